// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest)
	{
		// This stub loads at once, unlike the asynchronous SDK.
		loaded = adUnitId != null;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		Log.i("InterstitialAd", "Showing interstitial " + adUnitId);
		loaded = false;
	}
}
