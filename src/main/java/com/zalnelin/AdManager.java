/*
 * One eager static instance serves every caller, but showAd keeps no state: each call builds its
 * own interstitial, and that interstitial's listener shows exactly that ad.
 */
package com.zalnelin;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shared entry point for full-screen ads: each showAd loads an interstitial and shows it once it
 * has loaded.
 */
public class AdManager {

	private static final AdManager instance = new AdManager();

	public static AdManager getInstance() {
		return instance;
	}

	public void showAd(Context context) {
		final InterstitialAd interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(context.getResources().getString(R.string.interstitial));
		interstitial.setAdListener(new ContextAdListener(context) {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
		});
		// Loading comes after the listener is set, so the load report always finds it.
		interstitial.loadAd(new AdRequest.Builder().build());
	}
}
