/*
 * Robolectric tests that press MainActivity's buttons and drive its lifecycle, then check results
 * through shadows: the video view's URI and state, the play button's visibility, the window's
 * keep-screen-on flag, logged ads and started intents. JUnit builds a new instance for each test,
 * so every test gets a fresh activity that setup() has already created, started and resumed.
 */
package com.lorsalin.birthday;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowVideoView.*;

import android.content.Intent;
import android.view.*;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final String store = "https://play.google.com/store/apps/details?id=com.lorsalin.birthday";
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();
	private final VideoView video = activity.findViewById(R.id.video);
	private final View play = activity.findViewById(R.id.play);

	private boolean keepsScreenOn()
	{
		// Reads the flag from the shadow window, which reports whether playback asks to keep the
		// screen awake.
		return shadowOf(activity.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void play()
	{
		play.performClick();
		// The expected URI is built from the package name and the raw resource id.
		assertEquals("android.resource://com.lorsalin.birthday/" + R.raw.birthday, shadowOf(video).getVideoURIString());
		assertEquals(START, shadowOf(video).getCurrentVideoState());
		assertEquals(View.INVISIBLE, play.getVisibility());
		assertTrue(keepsScreenOn());
	}

	@Test
	public void endOfVideo()
	{
		play.performClick();
		// Calling the completion listener directly stands in for the end of playback.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertEquals(View.INVISIBLE, video.getVisibility());
		assertEquals(View.VISIBLE, play.getVisibility());
		// The InterstitialAd class in use logs one line under this tag for each show(), so a count
		// of 1 means one interstitial was shown.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertFalse(keepsScreenOn());
	}

	@Test
	public void pauseAndResume()
	{
		play.performClick();
		video.seekTo(1200);
		controller.pause();
		assertEquals(PAUSE, shadowOf(video).getCurrentVideoState());
		assertFalse(keepsScreenOn());
		// Moving back to 0 proves that resume seeks to the position saved on pause, not to the
		// view's current one.
		video.seekTo(0);
		controller.resume();
		assertEquals(START, shadowOf(video).getCurrentVideoState());
		assertEquals(1200, video.getCurrentPosition());
		assertTrue(keepsScreenOn());
	}

	@Test
	public void share()
	{
		activity.findViewById(R.id.share).performClick();
		// The SEND intent arrives wrapped as EXTRA_INTENT of the started intent, as with a
		// chooser.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Try Birthday for Android now!", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
	}

	@Test
	public void rate()
	{
		activity.findViewById(R.id.rate).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(store, view.getDataString());
	}
}
