// Stand-in for the ads library's AdRequest: a request that the stand-in ad views accept. No ad
// service is reached from here.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
