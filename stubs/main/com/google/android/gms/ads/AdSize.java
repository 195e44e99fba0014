// Stand-in for the Google Mobile Ads SDK (no registry reached here serves it): the members this project calls.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
