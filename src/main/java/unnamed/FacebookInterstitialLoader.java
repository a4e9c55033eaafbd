/*
 * Installs a new Facebook interstitial for the given id as AdManager's current interstitial and
 * starts loading it.
 */
package unnamed;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

class FacebookInterstitialLoader implements AdLoader {
	final AdManager owner;
	
	private final Activity activity;
	
	FacebookInterstitialLoader(AdManager owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void loadAd(String id) {
		// Nulling the AdMob field makes showInterstitial pick this Facebook ad.
		owner.admobInterstitial =  null;
		owner.facebookInterstitial = new InterstitialAd(activity, id);
		owner.facebookInterstitial.setAdListener(new FacebookInterstitialListener(this, activity));
		owner.facebookInterstitial.loadAd();
	}
}
