// Stand-in for the AdMob SDK (no ad network here): a banner that shows the word "Ad" and
// reports each load as a success on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
	private AdListener listener;
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
		setText("Ad");
	}

	public void setAdSize(AdSize size) {
		adSize = size;
	}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onAdLoaded();
		});
	}

	public void destroy() {
		listener = null;
	}
}
