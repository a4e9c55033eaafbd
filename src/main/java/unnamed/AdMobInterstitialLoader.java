/*
 * Replaces whatever interstitial AdManager holds with a new AdMob one for the given id and starts
 * its request.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class AdMobInterstitialLoader implements AdLoader {
	final AdManager owner;
	
	private final Activity activity;
	
	AdMobInterstitialLoader(AdManager owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void loadAd(String id) {
		// The Facebook ad is released and nulled so showInterstitial picks the new AdMob ad.
		if(owner.facebookInterstitial != null)
			owner.facebookInterstitial.destroy();
		
		owner.facebookInterstitial = null;
		owner.admobInterstitial = new InterstitialAd(activity);
		owner.admobInterstitial.setAdUnitId(id);
		// Each load gets a new listener, which reaches back through owner for the fallback, the
		// reload and the show-on-load step.
		owner.admobInterstitial.setAdListener(new AdMobInterstitialListener(this, activity));
		
		owner.admobInterstitial.loadAd(new AdRequest.Builder().build());
	}
}
