/*
 * Settings screen backed by the "ROseWallpaperPrefs" store, whose background list writes the
 * chosen index into Data, where WallService reads it on every frame. The activity registers itself
 * as a shared-preference listener in onCreate and unregisters in onDestroy, though the callback
 * itself does nothing.
 */
package com.zalnelin;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import java.util.Random;

public class PrefsData extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	public ListPreference backgroundPref;
	AdManager adManager = AdManager.getInstance();

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The name has to be set before addPreferencesFromResource so the inflated preferences
		// read and write this file instead of the default one.
		getPreferenceManager().setSharedPreferencesName("ROseWallpaperPrefs");

		addPreferencesFromResource(R.xml.prefs);
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		backgroundPref = (ListPreference) findPreference("bakground_images");
		
		backgroundPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// Each entry value must parse as an integer, or parseInt throws
				// NumberFormatException; for example "3" stores 3, and WallService then plays r4.
				// Returning true also lets the list save its own value.
				Data.setCoin(Integer.parseInt(newValue.toString()));

				maybeShowAd();
				return true;

			}
		});
	
	}

	public void maybeShowAd(){   	
	    // nextInt(2) returns 0 or 1, so an ad is requested on roughly half of the changes.
	    if (new Random().nextInt(2) == 0)
	    	{
	    		adManager.showAd(this);
	    	}	    
	    }
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Unregister the preference change listener
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}
}
