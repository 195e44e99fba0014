// Stand-in for the StartApp SDK (no registry reached here serves it): the members this project calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
	/**
	 * Ignores all its arguments; the SDK initializes itself with them.
	 */
	public static void init(Context context, String appId, boolean returnAdsEnabled) {
	}
}
