package com.zalnelin;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that reports a successful load to an optional Handler as message 143; every other
 * event is ignored.
 */
public class HandlerAdListener extends AdListener {

	private Context context;
	Handler handler;

	public HandlerAdListener(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/** Called when a ad is loaded successfully. */
	@Override
	public void onAdLoaded() {
		Message msg = new Message();
		msg.what = 143;
		// With a null handler, as BannerAd passes, loads go unreported.
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	/** Called when a ad cannot be loaded successfully. */
	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

	/** Called when the user exits an application. */
	@Override
	public void onAdLeftApplication() {
	}

	/** Called when an Activity is created in front of the app. */
	@Override
	public void onAdOpened() {
	}

	/** Called when user is about to return to the application. */
	@Override
	public void onAdClosed() {
	}
}
