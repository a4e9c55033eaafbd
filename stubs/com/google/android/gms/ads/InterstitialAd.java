// Stand-in for the AdMob SDK (no ad network here): each load succeeds on the main thread; show()
// puts up a plain dialog with the word "Ad", and closing it reports onAdClosed.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Context context;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	// No ad server here: the id chooses nothing.
	public void setAdUnitId(String id) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null)
				listener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Shows a dialog even when nothing has loaded; the SDK's show does nothing until a load has
	 * finished.
	 */
	public void show() {
		loaded = false;
		AlertDialog dialog = new AlertDialog.Builder(context).setMessage("Ad")
				.setPositiveButton("Close", null).create();
		dialog.setOnDismissListener(d -> {
			if (listener != null)
				listener.onAdClosed();
		});
		dialog.show();
	}
}
