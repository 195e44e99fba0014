package com.zalnelin;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener whose callbacks all do nothing, so attaching it reacts to no ad event.
 */
public class ContextAdListener extends AdListener {

	private Context context;

	public ContextAdListener(Context context) {
		this.context = context;
	}

	/** Called when a ad is loaded successfully. */
	@Override
	public void onAdLoaded() {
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
