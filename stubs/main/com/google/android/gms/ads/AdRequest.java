// Stand-in for the Google Mobile Ads SDK (no registry reached here serves it): the members this project calls.
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
