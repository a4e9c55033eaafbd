/*
 * One charge step while bright light lasts: acts only while running is true, adds one percent,
 * grows the delay by 5000 ms up to 60000, and reposts through startTicking until 100, where it
 * sets full and stops.
 */
package com.gartelor.solarbatteryprankcharger;

//Charging steps while the light is bright enough
class ChargeTickRunnable implements Runnable {
	final MainActivity	activity;
	ChargeTickRunnable (MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run () {

		if (activity.running) {
			int level = activity.getLevel();
			level++;
			activity.setLevel(level);
			if (activity.mDelayTick < 60000) {
				activity.mDelayTick = activity.mDelayTick + 5000;
			} else {
				activity.mDelayTick = 60000;
			}

			if (level >= 100) {
				activity.txtPin.setText("100%.\n BATTERY FULL. \nSTOP CHARGING");
				activity.full = true;
				activity.frameAnimation.stop();
				activity.imgMatTroi.clearAnimation();
				activity.imgPin.setBackgroundResource(R.drawable.hand6);
				activity.stopTicking();

			} else {
				activity.txtPin.setText("CHARGING \n" + level + "%");
				activity.startTicking();
			}
		}

	}
}
