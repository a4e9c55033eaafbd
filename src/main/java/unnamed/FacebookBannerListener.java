/*
 * Handles Facebook banner errors in the same way as the AdMob banner listener: one retry with the
 * secondary banner id, then the container is hidden.
 */
package unnamed;

import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

class FacebookBannerListener implements AdListener  {
	final FacebookBannerLoader loader;
	
	private final LinearLayout container;
	private final AdView adView;
	
	FacebookBannerListener(FacebookBannerLoader loader, LinearLayout container, AdView adView) {
		this.loader = loader;
		this.container = container;
		this.adView = adView;
	}
	
	/**
	 * Clicks and successful loads need no action, since the view is already in the container.
	 */
	@Override
	public void onAdClicked(Ad ad) {
		
	}

	@Override
	public void onAdLoaded(Ad ad) {
		
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// The failed view is removed before any fallback banner is added.
		container.removeAllViews();
		// The flag is shared with the AdMob banner listener, so one retry in total happens per
		// loadBanner.
		if(!loader.owner.bannerFellBack) {
			loader.owner.bannerFellBack = true;
			if("ca-app-pub-0000000000000000/1111111111" != null && !"ca-app-pub-0000000000000000/1111111111".equals("")) {
				if("ca-app-pub-0000000000000000/1111111111".startsWith("ca-app-pub-"))
					loader.owner.admobBannerLoader.loadAd("ca-app-pub-0000000000000000/1111111111");
				else
					loader.owner.facebookBannerLoader.loadAd("ca-app-pub-0000000000000000/1111111111");
			}
		} else {
			container.setVisibility(LinearLayout.GONE);
		}
		// Destroyed in both branches, once it is out of the container.
		adView.destroy();
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		// Nothing	
	}
}
