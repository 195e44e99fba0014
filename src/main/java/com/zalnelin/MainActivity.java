/*
 * Launcher screen that shows ads and offers two buttons: one opens the system live-wallpaper
 * preview for WallService, the other closes the activity. A banner is placed in the adBar frame,
 * which stays hidden until HandlerAdListener reports a load through the handler built in
 * setupAdBar. That handler must exist before loadBanner runs, because the listener captures the
 * handler field when it is constructed.
 */
package com.zalnelin;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends Activity {

	FrameLayout adBar;
	Handler handler;
	
	AdManager adManager = AdManager.getInstance();

	private Button wallButton;
	private Button closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

		// find the banner control view.
		adBar = findViewById(R.id.adBar);
		
		// adManager.showAd is called both at startup and again after each wallpaper preview
		// launch.
		adManager.showAd(this.getApplicationContext());

		setupAdBar();
		StartAppAd.showAd(this.getApplicationContext());

		wallButton = findViewById(R.id.btnGoToWall);
		closeButton = findViewById(R.id.btnClose);

		wallButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				// The component extra names WallService, so the system opens the preview for this
				// wallpaper instead of the general list.
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getApplicationContext(),
						WallService.class));

				startActivity(intent);	
				adManager.showAd(MainActivity.this.getApplicationContext());
			}
		});

		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	private void setupAdBar() {
		// Keep the ad bar hidden until an ad has loaded.
		adBar.setVisibility(View.GONE);

		// The callback runs on the main thread; returning false lets the Handler go on to its own
		// handleMessage, which does nothing by default.
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 143) {
					// A message with code 143 means an ad has loaded.
					adBar.setVisibility(View.VISIBLE);

				}
				return false;
			}
		});

		// Start loading ads.
		loadBanner(adBar);

	}

	/** Load a banner ad. */
	private void loadBanner(FrameLayout adBar) {
		AdView bannerView = new AdView(this);
		bannerView.setAdUnitId(getResources().getString(R.string.banner));
		bannerView.setAdSize(AdSize.SMART_BANNER);
		bannerView.setAdListener(new HandlerAdListener(this, handler));
		// WRAP_CONTENT with CENTER_HORIZONTAL keeps the banner at its natural size, centered
		// across the frame.
		adBar.addView(bannerView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
		bannerView.loadAd(new AdRequest.Builder().build());
	}
}
