// Stand-in for the ads library's banner AdView: a plain view that a layout inflates. No ad ever
// arrives, so it only keeps the last request it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		// Only stores it; the real view fetches an ad.
		this.request = request;
	}
}
