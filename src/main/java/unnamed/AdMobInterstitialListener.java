/*
 * Handles the AdMob interstitial lifecycle: a load failure gets one retry with the secondary id,
 * loading can trigger a delayed show, and closing either notifies the caller or loads the next ad.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

class AdMobInterstitialListener extends AdListener {
	final AdMobInterstitialLoader loader;
	
	private final Activity activity;
	
	AdMobInterstitialListener(AdMobInterstitialLoader loader, Activity activity) {
		this.loader = loader;
		this.activity = activity;
	}
	
	@Override
	public void onAdClosed() {
		// With no stored callback, as after showInterstitial(null) from the show-on-load path, a
		// fresh interstitial is requested. Otherwise the caller is told the ad finished.
		if(loader.owner.callback == null)
			loader.owner.loadInterstitial(activity);
		else
			loader.owner.callback.onAdFinished();
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// A failure after the fallback is ignored; the unloaded ad stays in AdManager, so
		// showInterstitial reports it finished without showing.
		if(!loader.owner.interstitialFellBack) {
			loader.owner.interstitialFellBack = true;
			if("ca-app-pub-0000000000000000/0000000000" != null && !"ca-app-pub-0000000000000000/0000000000".equals("")) {
				if("ca-app-pub-0000000000000000/0000000000".startsWith("ca-app-pub-"))
					loader.owner.admobInterstitialLoader.loadAd("ca-app-pub-0000000000000000/0000000000");
				else
					loader.owner.facebookInterstitialLoader.loadAd("ca-app-pub-0000000000000000/0000000000");
			}
		}
	}
	
	@Override
	public void onAdLoaded() {
		// The delay thread ends by calling show on the UI thread.
		if(loader.owner.admobShowOnLoad) {
			(new Thread(new AdMobDelayedShowTask(this, activity))).start();
		}
		super.onAdLoaded();
	}
}
