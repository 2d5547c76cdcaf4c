package com.lorsalin.birthday;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class BaseActivity extends Activity{
	
	/** Controles para la publicidad */
	private InterstitialAd interstitialAd;
	private AdRequest adRequest;

	/** Se encarga de ejecutar el video seleccionado.
	 * El parametro autoStop indica que al terminar el video se oculta el reproductor y se muestra la publicidad.
	 * El parametro playButton hace referencia al botón que debe hacerse desaparecer y restituirse despues.
	 * @param videoPlayer
	 * @param rawFile
	 * @param autoStop
	 */
	protected void playVideo(final VideoView videoPlayer, int rawFile, final ImageButton playButton, boolean autoStop)
	{
		// Any failure while setting up playback is only logged.
		try {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// A new interstitial is created and starts loading on every play, replacing the
			// previous one, so the ad has the length of the video to finish loading before
			// completion shows it.
			prepareAds();
			playButton.setVisibility(View.INVISIBLE);
			// Builds an android.resource URI from the package name and the raw resource id.
			Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + rawFile);
			videoPlayer.setVisibility(View.VISIBLE);
			videoPlayer.setVideoURI(video);
			MediaController mc = new MediaController(this);
			videoPlayer.setMediaController(mc);
			videoPlayer.requestFocus();
			videoPlayer.postInvalidateDelayed(2000);
			
			// Without autoStop no completion listener is set here, so the player stays visible
			// after the video ends.
			if(autoStop)
			{
				videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mediaPlayer) {
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						videoPlayer.setVisibility(View.INVISIBLE);
						playButton.setVisibility(View.VISIBLE);
						showInterstitialAds();
					}
				});
			}
			videoPlayer.start();
		} catch (Exception e) {
			Log.e("TEST", "Error tocando video..");
		}

	}

	/** Detiene la reproducción del video.
	 * @param videoPlayer
	 */
	protected void pauseVideo(final VideoView videoPlayer)
	{
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		videoPlayer.pause();
	}

	/** Da continuidad con el video previamente detenido.
	 * @param videoPlayer
	 * @param stopPosition
	 */
	protected void resumeVideo(final VideoView videoPlayer, int stopPosition)
	{
		// stopPosition is in milliseconds, as VideoView.seekTo expects.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		videoPlayer.seekTo(stopPosition);
		videoPlayer.start(); 
	}

	/** Envia al usuario hacia otra página. */
	protected void launchToURL(String url)
	{
		Uri uri = Uri.parse(url);
		Intent goToURL = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(goToURL);
	}

	/* 
	 * Metodos para la Publicidad
	 */

	/** Realiza los preparativos para cargar un bloque de publicidad. */
	private void prepareAds()
	{
		try {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
			adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);	  
		} catch (Exception e) {
			Log.e("ERROR", "Ha ocurrido un error cargando la publicidad..:", e);
		}
	}

	/** Se encarga de mostrar la publicidad Interstitial AdMob. */
	private void showInterstitialAds()
	{
		try {
			// If loading has not finished when the video ends, no ad is shown and nothing is
			// retried.
			if(interstitialAd.isLoaded())
			{
				interstitialAd.show();  
			}
		} catch (Exception e) {
			Log.e("ERROR", "Ha ocurrido un error cargando la publicidad..:", e);
		}

	}

	public void shareApp()
	{
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("Try %s for Android now!", getString(R.string.app_name)));
		// The store link is built from the package name.
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download this app at >> https://play.google.com/store/apps/details?id=" + getPackageName());
		sharingIntent.putExtra(Intent.EXTRA_TITLE, String.format("Try %s for Android now!", getString(R.string.app_name)));
		startActivity(Intent.createChooser(sharingIntent, "Share via:"));
	}
}
