// Stand-in for the Google Mobile Ads SDK (no registry reached here serves it): a banner view that
// serves no ad; loadAd reports a load to its listener on the main thread, as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always reports a load, unlike the SDK, which throws unless the ad size and unit ID were set
	 * first.
	 */
	public void loadAd(AdRequest request) {
		reportLoaded(listener);
	}

	static void reportLoaded(final AdListener listener) {
		if (listener == null) return;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdLoaded();
			}
		});
	}
}
