/*
 * Turns light readings into the prank's charging state. Every reading restarts the charge
 * animation and shows the lux value. At 300 lux or more it shows the day look and starts
 * ChargeTickRunnable, and anything darker stops ticking and shows the night look with the hand for
 * the current level. brightCount marks the start of a bright streak, and fullCount makes the full
 * dialog appear once.
 */
package com.gartelor.solarbatteryprankcharger;

import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

//sensor light change
class BrightnessListener implements SensorEventListener {
	final MainActivity	activity;
	/**
	 * brightCount is 1 at start and after each dark reading, and 2 or more during a bright streak;
	 * fullCount counts the readings seen after full was set.
	 */
	int					brightCount, fullCount;

	BrightnessListener (MainActivity mainActivity) {
		activity = mainActivity;
		brightCount = 1;
		fullCount = 0;
	}

	@Override
	public void onAccuracyChanged (Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged (SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
			float lux = event.values[0];
			activity.statusText = "Current brightness \n " + String.valueOf(lux);
			activity.imgPin.setBackgroundResource(R.drawable.animation);
			activity.frameAnimation = (AnimationDrawable) activity.imgPin.getBackground();
			activity.frameAnimation.start();

			// At the start of a streak the tick delay is reset to 5000 ms, before startTicking
			// below posts with it.
			if (brightCount == 1) {
				activity.mDelayTick = 5000;
				activity.chargeTickRunnable.run();
			}
			if (lux >= 300) {
				brightCount++;
				int level = activity.getLevel();
				activity.txtPin.setText("CHARGING \n" + level + "%");
				// After the increment the count is 2 only on the first bright reading of a streak,
				// so ticking and the day look start once; later bright readings only refresh the
				// percent.
				if (brightCount == 1 || brightCount == 2) {
					activity.startTicking();
					activity.bg.setBackgroundResource(R.drawable.bg_day);
					activity.imgMatTroi.setBackgroundResource(R.drawable.sun_day);

					Animation animRotate = AnimationUtils.loadAnimation(activity.getApplicationContext(),
						R.anim.rotate);
					activity.imgMatTroi.startAnimation(animRotate);
					activity.txtTime.setBackgroundResource(R.drawable.time_day);
					activity.txtTime.setTextColor(activity.getResources().getColor(
						R.color.color_time));
					activity.txtPin.setTextColor(activity.getResources().getColor(R.color.red));
				}

			} else {
				brightCount = 1;
				activity.stopTicking();
				activity.frameAnimation.stop();
				activity.imgMatTroi.clearAnimation();
				activity.imgMatTroi.setBackgroundResource(R.drawable.sun_night);
				activity.bg.setBackgroundResource(R.drawable.bg_night);
				activity.txtTime.setBackgroundResource(R.drawable.time_night);
				activity.txtTime.setTextColor(activity.getResources().getColor(R.color.white));
				activity.txtPin.setTextColor(activity.getResources().getColor(R.color.green));
				activity.txtPin.setText("Battery Level \n" + activity.getLevel() + "%");
				activity.updateHandImage(activity.getLevel());

			}
			activity.txtDoSang.setText(activity.statusText);

			// full is set by ChargeTickRunnable at 100; the dialog shows on the first such reading
			// only, but every later reading stops the animation restarted above and stops ticking
			// again.
			if (activity.full) {
				fullCount++;
				if (fullCount == 1) {
					activity.showFullDialog();
				}
				activity.frameAnimation.stop();
				activity.imgMatTroi.clearAnimation();
				activity.imgPin.setBackgroundResource(R.drawable.hand6);
				activity.txtPin.setText("100%.\n BATTERY FULL. \nSTOP CHARGING");
				activity.stopTicking();
			}
		}
	}
}
