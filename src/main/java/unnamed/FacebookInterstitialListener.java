/*
 * Handles Facebook interstitial events: a load error gets one retry with the secondary
 * interstitial id, loading can schedule a delayed show, and dismissal either notifies the caller
 * or loads the next ad.
 */
package unnamed;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
	final FacebookInterstitialLoader loader;

	private final Activity activity;

	FacebookInterstitialListener(FacebookInterstitialLoader loader, Activity activity) {
		this.loader = loader;
		this.activity = activity;
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		// Nothing
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		// A null callback means no caller is waiting, as after showInterstitial(null), so the next
		// interstitial is loaded; otherwise the caller gets onAdFinished.
		if (loader.owner.callback == null)
			loader.owner.loadInterstitial(activity);
		else
			loader.owner.callback.onAdFinished();
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// Only the first error per loadInterstitial retries; later errors leave the unloaded ad in
		// place, and showInterstitial then reports it finished.
		if (!loader.owner.interstitialFellBack) {
			loader.owner.interstitialFellBack = true;
			if ("ca-app-pub-0000000000000000/0000000000" != null
					&& !"ca-app-pub-0000000000000000/0000000000".equals("")) {
				if ("ca-app-pub-0000000000000000/0000000000".startsWith("ca-app-pub-"))
					loader.owner.admobInterstitialLoader
							.loadAd("ca-app-pub-0000000000000000/0000000000");
				else
					loader.owner.facebookInterstitialLoader
							.loadAd("ca-app-pub-0000000000000000/0000000000");
			}
		}
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Showing is done one second later on the UI thread through FacebookDelayedShowTask.
		if (loader.owner.facebookShowOnLoad) {
			(new Thread(new FacebookDelayedShowTask(this, activity))).start();
		}
	}

	@Override
	public void onAdClicked(Ad ad) {
		// Nothing
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		// Nothing
	}
}
