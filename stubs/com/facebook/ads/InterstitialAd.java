// Stand-in for the Facebook Audience Network SDK (no ad network here): each load succeeds on the
// main thread; show() reports it displayed and puts up a plain dialog with the word "Ad", and
// closing it reports onInterstitialDismissed.
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private final Context context;
	private InterstitialAdListener listener;
	private boolean loaded;

	/**
	 * The placement id is ignored here; the SDK uses it to choose which ad to load.
	 */
	public InterstitialAd(Context context, String placementId) {
		this.context = context;
	}

	public void setAdListener(InterstitialAdListener adListener) {
		listener = adListener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener == null)
				return;
			loaded = true;
			listener.onAdLoaded(this);
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (listener != null)
			listener.onInterstitialDisplayed(this);
		AlertDialog dialog = new AlertDialog.Builder(context).setMessage("Ad")
				.setPositiveButton("Close", null).create();
		dialog.setOnDismissListener(d -> {
			if (listener != null)
				listener.onInterstitialDismissed(this);
		});
		dialog.show();
	}

	public void destroy() {
		listener = null;
		loaded = false;
	}
}
