/*
 * Runs on a background thread from the AdMob interstitial listener, waits about one second, then
 * posts the show step to the activity's UI thread.
 */
package unnamed;

import android.app.Activity;

class AdMobDelayedShowTask implements Runnable {
	final AdMobInterstitialListener listener;

	private final Activity activity;

	AdMobDelayedShowTask(AdMobInterstitialListener listener, Activity activity) {
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public void run() {
		// An interrupt only cuts the wait short; the show is still posted.
		try {
			// Wait a second before showing the interstitial
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		activity.runOnUiThread(new AdMobShowTask(this));
	}
}
