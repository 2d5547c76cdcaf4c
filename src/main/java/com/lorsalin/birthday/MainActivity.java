package com.lorsalin.birthday;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

public class MainActivity extends BaseActivity{

	private VideoView videoView;
	/** Posición en la que se detuvo el video */
	private int stopPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		videoView = findViewById(R.id.video);
	}

	/** Reproduce el video al pulsar el botón de reproducción. */
	public void play(View view)
	{
		playVideo(videoView, R.raw.birthday, (ImageButton) view, true);
	}

	/** Comparte la aplicación. */
	public void share(View view)
	{
		shareApp();
	}

	/** Abre la página de la aplicación en la tienda. */
	public void rate(View view)
	{
		launchToURL("https://play.google.com/store/apps/details?id=" + getPackageName());
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		stopPosition = videoView.getCurrentPosition();
		pauseVideo(videoView);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if(videoView.getVisibility() == View.VISIBLE)
		{
			resumeVideo(videoView, stopPosition);
		}
	}
}
