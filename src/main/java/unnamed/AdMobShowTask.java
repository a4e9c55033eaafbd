/*
 * Runs on the UI thread and shows the interstitial with a null callback, so closing the ad loads a
 * new one.
 */
package unnamed;

class AdMobShowTask implements Runnable {
	final AdMobDelayedShowTask task;

	AdMobShowTask(AdMobDelayedShowTask task) {
		this.task = task;
	}

	public void run() {
		task.listener.loader.owner.showInterstitial(null);
	}
}
