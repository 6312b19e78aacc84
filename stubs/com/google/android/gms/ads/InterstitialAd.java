// Stand-in for the ads library's InterstitialAd. No ad service is reached and no ad ever arrives:
// loadAd only keeps the request, isLoaded is always false and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	String adUnitId;
	AdRequest request;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public boolean isLoaded() {
		// Always false, unlike the real ad once loaded.
		return false;
	}

	public void show() {
	}
}
