// Stand-in for the Google Mobile Ads SDK (no registry reached here serves it): an interstitial that
// serves no ad; loadAd reports a load on the main thread, and show logs that it was shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private AdListener listener;
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Never fails here; the SDK may call onAdFailedToLoad instead.
	 */
	public void loadAd(AdRequest request) {
		AdView.reportLoaded(listener);
	}

	public void show() {
		Log.i("Ads", "interstitial shown: " + adUnitId);
	}
}
