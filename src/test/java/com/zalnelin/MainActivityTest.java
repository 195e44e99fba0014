/*
 * Drives MainActivity against the ad stubs, which post their load reports to the main looper and
 * only log their shows. So each test idles the looper before checking ad effects, and counts shows
 * from log lines.
 */
package com.zalnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Counts the Ads-tagged lines that the interstitial stub writes in show, one per interstitial
	 * shown.
	 */
	private static long interstitialsShown() {
		return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith("interstitial shown")).count();
	}

	@Test
	public void mainScreenShowsTheBarOnceTheBannerHasLoadedAndAnInterstitial() {
		// Only create has run and the looper has not been idled, so no ad load report has arrived
		// yet and the bar is still hidden.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		MainActivity activity = controller.get();
		FrameLayout adBar = activity.findViewById(R.id.adBar);
		assertEquals(View.GONE, adBar.getVisibility());
		assertTrue(adBar.getChildAt(0) instanceof AdView);
		assertEquals("Set wallpaper", ((Button) activity.findViewById(R.id.btnGoToWall)).getText().toString());
		assertEquals("Close", ((Button) activity.findViewById(R.id.btnClose)).getText().toString());

		// Idling delivers the posted reports: the banner's report makes the bar visible, the
		// interstitial's report shows one ad, and one StartApp show is logged.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, adBar.getVisibility());
		assertEquals(1, interstitialsShown());
		assertEquals(1, ShadowLog.getLogsForTag("StartApp").size());
	}

	@Test
	public void setWallpaperOpensThePickerOnWallServiceThenShowsAnInterstitial() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// This idle shows the first interstitial, so the one that follows the click brings the
		// count to 2.
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.btnGoToWall).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Reads back the picker intent the click started, from Robolectric's record of started
		// activities.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(activity, WallService.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertEquals(2, interstitialsShown());
	}

	@Test
	public void closeFinishesTheMainScreen() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.btnClose).performClick();
		assertTrue(activity.isFinishing());
	}
}
