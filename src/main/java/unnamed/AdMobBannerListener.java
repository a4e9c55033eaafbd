/*
 * Reacts to AdMob banner failures by retrying once with the secondary banner id, and hides the
 * container when a later failure arrives.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdMobBannerListener extends AdListener {
	final AdMobBannerLoader bannerLoader;
	
	private final LinearLayout container;
	private final AdView adView;
	
	AdMobBannerListener(AdMobBannerLoader loader, LinearLayout container, AdView adView) {
		this.bannerLoader = loader;
		this.container = container;
		this.adView = adView;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// The failed view is removed first so that a fallback banner, if one loads, is the only
		// child.
		container.removeAllViews();
		// The flag lives on the shared AdManager, so only one retry happens per loadBanner,
		// whichever network failed first.
		if(!bannerLoader.owner.bannerFellBack) {
			bannerLoader.owner.bannerFellBack = true;
			if("ca-app-pub-0000000000000000/1111111111" != null && !"ca-app-pub-0000000000000000/1111111111".equals("")) {
				if("ca-app-pub-0000000000000000/1111111111".startsWith("ca-app-pub-"))
					bannerLoader.owner.admobBannerLoader.loadAd("ca-app-pub-0000000000000000/1111111111");
				else
					bannerLoader.owner.facebookBannerLoader.loadAd("ca-app-pub-0000000000000000/1111111111");
			}
		} else {
			container.setVisibility(LinearLayout.GONE);
		}
		// Destroyed in both branches, after any fallback load has started.
		adView.destroy();
	}

	@Override
	public void onAdLoaded() {
		// Nothing
	}
}
