// Stand-in for the StartApp SDK (no registry reached here serves it): serves no ad, and logs that one was shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public final class StartAppAd {
	public static void showAd(Context context) {
		Log.i("StartApp", "ad shown");
	}
}
