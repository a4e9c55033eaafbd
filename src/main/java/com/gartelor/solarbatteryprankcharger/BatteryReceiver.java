package com.gartelor.solarbatteryprankcharger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

//charge event: takes the battery level from the first broadcast only
class BatteryReceiver extends BroadcastReceiver {
	final MainActivity	activity;
	BatteryReceiver (MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onReceive (Context context, Intent intent) {
		// ACTION_BATTERY_CHANGED is sticky, so the first call carries the current level. Later
		// real changes are ignored.
		activity.receiverCount++;
		if (activity.receiverCount == 1) {
			// A missing level extra gives 0.
			activity.setLevel(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
		}

	}
}
