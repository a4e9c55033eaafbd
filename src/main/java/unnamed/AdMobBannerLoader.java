/*
 * Creates an AdMob smart banner for one unit id, adds it to the host layout with the given params,
 * and starts the request; failures go to AdMobBannerListener.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

class AdMobBannerLoader implements AdLoader {
	final AdManager owner;
	
	private final Context context;
	private final LinearLayout container;
	private final LinearLayout.LayoutParams params;
	
	AdMobBannerLoader(AdManager owner, Context context, LinearLayout container, LinearLayout.LayoutParams params) {
		this.owner = owner;
		this.context = context;
		this.container = container;
		this.params = params;
	}

	@Override
	public void loadAd(String id) {
		// A null or empty id leaves the container unchanged.
		if(id == null || id.equals(""))
			return;
		
		final AdView adView = new AdView(context);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(id);
		adView.setAdListener(new AdMobBannerListener(this, container, adView));
		
		// The view joins the container before the request starts; the listener removes it again if
		// loading fails.
		container.addView(adView, params);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
