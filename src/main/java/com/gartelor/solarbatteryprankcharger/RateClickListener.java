/*
 * Opens the app's own store page when the rating dialog's OK button is pressed, and does nothing
 * on a device where no app can handle the market link.
 */
package com.gartelor.solarbatteryprankcharger;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

//Rate OK: opens the app's store page
class RateClickListener implements DialogInterface.OnClickListener {
	final MainActivity	activity;

	RateClickListener (MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void onClick (DialogInterface dialog, int which) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
			// no store app on this device: there is no page to open
		}
	}
}
