// Stand-in for the AdMob SDK (no ad network here): a banner that shows the word "Ad" and
// reports each load as a success on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setText("Ad");
	}

	// No ad server here: the size and the id choose nothing.
	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String id) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/**
	 * Loads even with no size or unit id set, unlike the SDK, which throws IllegalStateException
	 * then.
	 */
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
