/*
 * Runs on the UI thread and shows the loaded interstitial with a null callback, so dismissal
 * starts a reload.
 */
package unnamed;

class FacebookShowTask implements Runnable {
	final FacebookDelayedShowTask task;

	FacebookShowTask(FacebookDelayedShowTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.listener.loader.owner.showInterstitial(null);
	}
}
