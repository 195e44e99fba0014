/*
 * A preference row that, once its view is built, adds an AdMob smart banner to that view and
 * starts loading it. Its listener is given no handler, so load events change nothing on screen.
 */
package com.zalnelin;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAd extends Preference {

	public BannerAd(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BannerAd(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BannerAd(Context context) {
		super(context);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		// The view returned here is cast to LinearLayout below, so the preference layout's root
		// must be a LinearLayout or addView fails with ClassCastException.
		View view = super.onCreateView(parent);
		// The preference must be inflated with an Activity context; any other Context makes this
		// cast throw.
		final Activity act = (Activity) getContext();
		final AdView adView = new AdView(act);
		adView.setAdUnitId(act.getResources().getString(R.string.banner));
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new HandlerAdListener(act, null));
		
		((LinearLayout) view).addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		return view;
	}
}
