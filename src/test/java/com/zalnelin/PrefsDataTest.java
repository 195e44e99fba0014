/*
 * Opens PrefsData under Robolectric and works its preferences as a user would. It picks from the
 * background list's dialog and checks each pick in both Data and the shared preferences file, then
 * builds the banner row's view.
 */
package com.zalnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrefsDataTest {

	@Test
	public void choosingABackgroundStoresItsIndexThroughData() {
		PrefsData activity = Robolectric.setupActivity(PrefsData.class);
		PreferenceScreen screen = activity.getPreferenceScreen();
		assertEquals(3, screen.getPreferenceCount());
		ListPreference list = activity.backgroundPref;
		assertEquals(10, list.getEntries().length);

		// Two different picks in turn, so the second must overwrite what the first stored.
		for (int k : new int[] { 3, 7 }) {
			list.performClick(screen);
			// Idling lets the list's dialog appear before an item is clicked; the later idle runs
			// the change listener the click sets off.
			shadowOf(Looper.getMainLooper()).idle();
			shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(k);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(k, Data.getCoin());
			// The index is stored as text under this key, so pick 7 is kept as "7".
			assertEquals(String.valueOf(k), activity.getSharedPreferences("ROseWallpaperPrefs", Context.MODE_PRIVATE)
					.getString("bakground_images", null));
		}
	}

	@Test
	public void bannerRowAppendsABannerToItsView() {
		PrefsData activity = Robolectric.setupActivity(PrefsData.class);
		LinearLayout row = (LinearLayout) activity.findPreference("BannerAd").getView(null, activity.getListView());
		assertTrue(row.getChildAt(row.getChildCount() - 1) instanceof AdView);
		assertTrue(activity.findPreference("StartAd") instanceof StartAd);
	}
}
