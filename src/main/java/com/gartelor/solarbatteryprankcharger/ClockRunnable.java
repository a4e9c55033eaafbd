/*
 * Writes the current time as hours and minutes to the time view, then reposts itself on the
 * activity's handler every 60000 ms, so one call keeps it going.
 */
package com.gartelor.solarbatteryprankcharger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

//TXT time change, repeated every minute
class ClockRunnable implements Runnable {
	final MainActivity	activity;
	ClockRunnable (MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run () {
		DateFormat df = new SimpleDateFormat("HH : mm");// formatter
		Calendar mCal = Calendar.getInstance();
		activity.txtTime.setText(df.format(mCal.getTime()));
		activity.handler.postDelayed(activity.clockRunnable, 60000);

	}
}
