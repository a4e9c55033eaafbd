/*
 * Coordinates banner and interstitial ads across two ad networks, where each load starts from a
 * primary id and may switch once to a secondary id on failure. loadBanner and loadInterstitial
 * build one loader per network and choose a loader by the id's prefix: ids starting with
 * "ca-app-pub-" go to the AdMob loader and all others go to the Facebook loader. Listeners of both
 * networks read and set the fell-back flags and call back into the loaders held here, so these
 * fields are shared state for each load cycle. showInterstitial shows whichever interstitial
 * object was created last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;

public class AdManager {

	/**
	 * After a load, at most one of these two fields is non-null, because each interstitial loader
	 * nulls the other network's field.
	 */
	InterstitialAd facebookInterstitial = null;
	com.google.android.gms.ads.InterstitialAd admobInterstitial = null;
	
	/**
	 * Becomes true once the secondary id has been chosen or tried. When a failure arrives with the
	 * flag already set, the listener hides the container instead of retrying.
	 */
	boolean bannerFellBack;
	boolean interstitialFellBack;
	
	AdLoader admobBannerLoader;
	AdLoader facebookBannerLoader;
	
	AdLoader admobInterstitialLoader = null;
	AdLoader facebookInterstitialLoader = null;
	
	AdCallback callback;
	
	/**
	 * Read by the interstitial listeners when an ad loads; when true, the ad is shown about one
	 * second later through a background thread.
	 */
	public boolean facebookShowOnLoad = false;
	public boolean admobShowOnLoad = false;
	
	private final boolean isBlank(String a) {
		return a == null || a.equals("");
	}
	
	public final void loadBanner(Context parent, View adView) {
		// Only a LinearLayout host is handled; null or any other view returns without loading.
		if(adView == null || !(adView instanceof LinearLayout))
			return;

		// Reset on each call, so every loadBanner gets exactly one fallback attempt.
		bannerFellBack = false;

		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout adLayout = (LinearLayout) adView;
		// Clears an earlier banner so that repeated calls don't stack ad views.
		if(adLayout.getChildCount() > 0)
			adLayout.removeAllViews();
		
		// Both loaders are built up front because a listener of either network may route the
		// secondary id to the other network.
		admobBannerLoader = new AdMobBannerLoader(this, parent, adLayout, lParams);
		facebookBannerLoader = new FacebookBannerLoader(this, parent, adLayout, lParams);
		
		// The primary id is tried first; the second one is the fallback
		if(isBlank("YOUR_FACEBOOK_BANNER_PLACEMENT_ID")) {
			bannerFellBack = true;
			if(!isBlank("ca-app-pub-0000000000000000/1111111111")) {
				if("ca-app-pub-0000000000000000/1111111111".startsWith("ca-app-pub-"))
					admobBannerLoader.loadAd("ca-app-pub-0000000000000000/1111111111");
				else
					facebookBannerLoader.loadAd("ca-app-pub-0000000000000000/1111111111");
			}
		} else {
			if("YOUR_FACEBOOK_BANNER_PLACEMENT_ID".startsWith("ca-app-pub-"))
				admobBannerLoader.loadAd("YOUR_FACEBOOK_BANNER_PLACEMENT_ID");
			else
				facebookBannerLoader.loadAd("YOUR_FACEBOOK_BANNER_PLACEMENT_ID");
		}
	}

	public void loadInterstitial(Activity activity) {
		// Returns early only when both ids are blank.
		if(isBlank("YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID") && isBlank("ca-app-pub-0000000000000000/0000000000"))
			return;
		
		interstitialFellBack = false;
		
		admobInterstitialLoader = new AdMobInterstitialLoader(this, activity);
		facebookInterstitialLoader = new FacebookInterstitialLoader(this, activity);
		
		if("YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID" == null
				|| "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID".equals("")) {
			interstitialFellBack = true;
			if("ca-app-pub-0000000000000000/0000000000" != null
					&& !"ca-app-pub-0000000000000000/0000000000".equals("")) {
				if("ca-app-pub-0000000000000000/0000000000".startsWith("ca-app-pub-"))
					admobInterstitialLoader.loadAd("ca-app-pub-0000000000000000/0000000000");
				else
					facebookInterstitialLoader.loadAd("ca-app-pub-0000000000000000/0000000000");
			}
		} else {
			if("YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID".startsWith("ca-app-pub-"))
				admobInterstitialLoader.loadAd("YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
			else
				facebookInterstitialLoader.loadAd("YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
		}
	}

	public void showInterstitial(AdCallback adCallback) {
		// Stored before showing; on dismissal the listeners call onAdFinished on it, or reload a
		// new interstitial when it is null.
		callback = adCallback;
		// AdMob is preferred when set. If the chosen ad hasn't loaded, the callback gets
		// onAdFinished right away; if neither ad exists, nothing is called.
		if(admobInterstitial == null) {
			if(facebookInterstitial != null) {
				if(facebookInterstitial.isAdLoaded())
					facebookInterstitial.show();
				else if(adCallback != null)
					adCallback.onAdFinished();
			}
		} else {
			if(admobInterstitial.isLoaded())
				admobInterstitial.show();
			else if(adCallback != null)
				adCallback.onAdFinished();
		}
	}
}
