/*
 * Adds one percent per run when the device has no light sensor, reposting itself with a delay that
 * grows by 5000 ms per run up to 60000 ms; at 100 it shows the full state and dialog.
 */
package com.gartelor.solarbatteryprankcharger;

import android.graphics.drawable.AnimationDrawable;

//Charging steps when there is no light sensor
class ChargeRunnable implements Runnable {
	final MainActivity	activity;

	ChargeRunnable (MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run () {
		activity.runCount++;
		if (activity.runCount == 1 ||
				activity.runCount == 2 ||
				activity.runCount == 3) {

			activity.imgPin.setBackgroundResource(R.drawable.hand6);

			activity.imgPin.setBackgroundResource(R.drawable.animation);
			activity.frameAnimation = (AnimationDrawable) activity.imgPin.getBackground();
			activity.frameAnimation.start();
		}

		// startCharging zeroes the delay, so the gaps run 5000, 10000, 15000 ms and so on until
		// every gap is 60000.
		if (activity.mDelayCharge < 60000) {
			activity.mDelayCharge = activity.mDelayCharge + 5000;
		} else {
			activity.mDelayCharge = 60000;
		}

		int level = activity.getLevel();
		level++;
		activity.setLevel(level);

		if (level >= 100) {
			activity.txtPin.setText("100%.\n BATTERY FULL. \nSTOP CHARGING");
			activity.txtPin.setTextColor(activity.getResources().getColor(R.color.color_time));
			activity.frameAnimation.stop();
			activity.imgPin.setBackgroundResource(R.drawable.hand6);
			activity.imgMatTroi.clearAnimation();
			activity.showFullDialog();
		} else {
			activity.txtPin.setText("CHARGING \n" + level + "%");
		}
		// At 100 the post made here is removed at once, which ends the loop.
		activity.handler.postDelayed(activity.chargeRunnable, activity.mDelayCharge);

		if (level >= 100) {
			activity.handler.removeCallbacks(activity.chargeRunnable);
		}

	}
}
