/*
 * Creates a Facebook banner for one placement id, adds it to the host layout and starts loading;
 * errors go to FacebookBannerListener.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

class FacebookBannerLoader implements AdLoader {
	final AdManager owner;
	
	private final Context context;
	private final LinearLayout container;
	private final LinearLayout.LayoutParams params;
	
	FacebookBannerLoader(AdManager owner, Context context, LinearLayout container, LinearLayout.LayoutParams params) {
		this.owner = owner;
		this.context = context;
		this.container = container;
		this.params = params;
	}
	
	@Override
	public void loadAd(String id) {
		// A null or empty id leaves the container untouched.
		if(id == null || id.equals(""))
			return;
		
		// Uses the fixed 50-height banner size, unlike the AdMob loader's smart banner.
		final AdView adView = new AdView(context, id, AdSize.BANNER_HEIGHT_50);
		adView.setAdListener(new FacebookBannerListener(this, container, adView));

		container.addView(adView, params);
		adView.loadAd();
	}
}
