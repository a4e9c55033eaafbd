/*
 * Runs on a background thread from the Facebook interstitial listener, sleeps about one second,
 * then posts the show step to the UI thread.
 */
package unnamed;

import android.app.Activity;

class FacebookDelayedShowTask implements Runnable {
	final FacebookInterstitialListener listener;

	private final Activity activity;

	FacebookDelayedShowTask(FacebookInterstitialListener listener,
			Activity activity) {
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public void run() {
		// An interrupt only ends the wait early; the show still happens.
		try {
			// Wait a second before showing the interstitial
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		activity.runOnUiThread(new FacebookShowTask(this));
	}
}
