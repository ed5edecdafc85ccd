/*
 * Robolectric tests of WatchTV_extra, each beginning with start(), which builds and resumes the
 * activity from an intent. Results are read through Robolectric shadows: the URI set on the
 * VideoView, the dialogs recorded as shown, the gallery adapter, and the lines that the ad classes
 * log. The subscription tests also write a start time into the "MY_PREFS" preferences. Within one
 * test several start() calls add to the same recorded dialogs and logs, which is why
 * loadingDialog() takes the newest ProgressDialog and logged() searches the whole tag history.
 */
package com.melriro.russkoeHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class WatchTV_extraTest {
	/**
	 * These are the stream addresses the activity is expected to set for channels 0, 3 and 5; they
	 * must change whenever its channel table does.
	 */
	private static final String CHANNEL_0 = "http://hls.cn.ru/streaming/1kanal/tvrec/playlist.m3u8";
	private static final String CHANNEL_3 = "http://cdn-live3.rt.bradburylab.tv/live/_definst_/smil:rossia24_sd/playlist.m3u8";
	private static final String CHANNEL_5 = "http://cdn-live2.rt.bradburylab.tv/live/_definst_/smil:ntv_sd/playlist.m3u8";

	/** Starts WatchTV_extra as the channel list does: extras with "name", or without that key when channel is null. */
	static ActivityController<WatchTV_extra> start(Integer channel) {
		Bundle extras = new Bundle();
		// The key is left out rather than set to a default, and noNameKeyPlaysChannelZero depends
		// on that difference.
		if (channel != null) {
			extras.putInt(WatchTV_extra.ID_TV, channel);
		}
		// setup() runs the whole start-up through resume, so the returned controller can be paused
		// at once, as the ad tests do.
		return Robolectric.buildActivity(WatchTV_extra.class, new Intent().putExtras(extras)).setup();
	}

	static String playing(WatchTV_extra activity) {
		return shadowOf((VideoView) activity.findViewById(R.id.videoView1)).getVideoURIString();
	}

	/**
	 * Shown dialogs are scanned in list order and the last ProgressDialog wins, so after a channel
	 * switch this returns the newer one; it returns null if none was shown.
	 */
	static ProgressDialog loadingDialog() {
		ProgressDialog last = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof ProgressDialog) {
				last = (ProgressDialog) dialog;
			}
		}
		return last;
	}

	/**
	 * Matching by prefix is needed because the ad classes append details: "init WatchTV_extra"
	 * matches "init WatchTV_extra banner ... space ...".
	 */
	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void watchChannelPlaysItsAddressUnderLoadingDialogWithAllThumbnails() {
		WatchTV_extra activity = start(5).get();

		assertEquals(CHANNEL_5, playing(activity));
		ProgressDialog loading = loadingDialog();
		assertTrue(loading.isShowing());
		assertEquals("Загрузка потока", shadowOf(loading).getTitle());
		assertEquals("Подождите пару секунд...\nИдет загрузка потока.", shadowOf(loading).getMessage());
		Gallery gallery = activity.findViewById(R.id.gallery);
		// 104 channels give positions 0 to 103, so the check at 103 covers the last thumbnail.
		assertEquals(104, gallery.getAdapter().getCount());
		assertNotNull(((ImageView) gallery.getAdapter().getView(103, null, gallery)).getDrawable());
	}

	@Test
	public void noNameKeyPlaysChannelZero() {
		assertEquals(CHANNEL_0, playing(start(null).get()));
	}

	@Test
	public void preparedStreamClosesLoadingDialog() {
		WatchTV_extra activity = start(5).get();
		VideoView videoView = activity.findViewById(R.id.videoView1);

		// The listener registered by the activity is called directly with a null player, so
		// passing requires that it never uses its MediaPlayer argument.
		shadowOf(videoView).getOnPreparedListener().onPrepared(null);

		assertFalse(loadingDialog().isShowing());
	}

	@Test
	public void thumbnailTapSwitchesToThatChannelWithNewLoadingDialog() {
		WatchTV_extra activity = start(5).get();
		ProgressDialog first = loadingDialog();
		Gallery gallery = activity.findViewById(R.id.gallery);

		// The id argument is set equal to the position, 3, and the tap goes through the gallery's
		// item-click listener.
		gallery.performItemClick(gallery.getAdapter().getView(3, null, gallery), 3, 3);

		assertEquals(CHANNEL_3, playing(activity));
		// A previous state of STOP shows that the old stream was stopped before the new address
		// was set.
		assertEquals(ShadowVideoView.STOP, shadowOf((VideoView) activity.findViewById(R.id.videoView1)).getPrevVideoState());
		assertNotSame(first, loadingDialog());
		assertTrue(loadingDialog().isShowing());

		// A channel thumbnail always has a stream; a tap with no address lands on the icon placeholder.
		for (int position = 0; position < gallery.getAdapter().getCount(); position++) {
			ImageView thumbnail = (ImageView) gallery.getAdapter().getView(position, null, gallery);
			gallery.performItemClick(thumbnail, position, position);
			if (playing(activity).isEmpty()) {
				assertEquals("position " + position, R.drawable.icon, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void touchOnVideoHidesThenShowsChannelStrip() {
		WatchTV_extra activity = start(5).get();
		View videoView = activity.findViewById(R.id.videoView1);
		Gallery gallery = activity.findViewById(R.id.gallery);

		// Each ACTION_DOWN toggles the strip, so the first hides it and the second shows it again.
		videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.INVISIBLE, gallery.getVisibility());
		videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, gallery.getVisibility());
	}

	@Test
	public void withoutSubscriptionAdsAreShownAndFullSizeAdAskedOnLeaving() {
		ActivityController<WatchTV_extra> controller = start(5);
		// setup() has already created the ad initializer and resumed it, and the log name comes
		// from the activity's simple class name.
		assertTrue(logged("AdInitializer", "init WatchTV_extra"));
		assertTrue(logged("AdInitializer", "resume"));

		controller.pause();
		assertTrue(logged("AdInitializer", "pause"));
		controller.stop().destroy();
		// The full-size request is checked only after both stop and destroy have run, so it may
		// come from either step.
		assertTrue(logged("MotilityAdRequester", "requestFullsizeBanner"));
	}

	@Test
	public void activeSubscriptionMakesNoAdCallAndExpiredOneBringsAdsBack() {
		// The preference holds a start time in Unix seconds; zero seconds ago means the
		// subscription started just now, and it must count as active.
		subscribedSecondsAgo(0);
		start(5).pause().resume().pause().stop().destroy();
		assertTrue(ShadowLog.getLogsForTag("AdInitializer").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("MotilityAdRequester").isEmpty());

		// The week runs out while the screen is open: leaving and coming back must not crash.
		ActivityController<WatchTV_extra> watching = start(5);
		// 604800 seconds is 7 × 24 × 3600, one week, so the start time is exactly a week old; the
		// last start then expects ads, meaning that boundary counts as expired.
		subscribedSecondsAgo(604800);
		// This activity was started while subscribed, so it never created an ad initializer, yet
		// it must pause and resume after expiry without failing.
		watching.pause().resume();

		start(5).pause().stop().destroy();
		assertTrue(logged("AdInitializer", "init WatchTV_extra"));
		assertTrue(logged("AdInitializer", "pause"));
		assertTrue(logged("MotilityAdRequester", "requestFullsizeBanner"));
	}

	private static void subscribedSecondsAgo(long seconds) {
		// commit() writes synchronously, so the next start() reads the new value.
		RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit()
				.putLong("subscribeIs", System.currentTimeMillis() / 1000 - seconds).commit();
	}

	@Test
	public void warningShowsUntilItsSecondButtonIsPressed() {
		start(5);
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Внимание", shadowOf(warning).getTitle());
		assertTrue(shadowOf(warning).getMessage().toString().startsWith("Каналы идут в прямом эфире"));
		assertFalse(shadowOf(warning).isCancelable());
		assertEquals("Закрыть", warning.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the queued dismissal finish before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(warning.isShowing());

		start(5);
		warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Больше не показывать", warning.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// This clears the recorded dialogs, so the latest one can only come from the next start.
		// That one is a ProgressDialog, which is a subclass of AlertDialog, which means the
		// warning was not shown again.
		ShadowDialog.reset();
		start(5);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
	}

	@Test
	public void linkStaysInsideTheWebView() {
		WatchTV_extra activity = start(5).get();
		WebView webView = new WebView(activity);

		// The return value true means the activity handles the URL itself, and it does so by
		// loading it into the WebView that it was given.
		assertTrue(activity.new HelloWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/page.html"));
		assertEquals("file:///android_asset/page.html", shadowOf(webView).getLastLoadedUrl());
	}
}
