/*
 * Positive button of the exit dialog: ends the whole process through System.exit(0).
 */
package com.gartelor.solarbatteryprankcharger;

import android.content.DialogInterface;

//Exit OK
class ExitClickListener implements DialogInterface.OnClickListener {
	final MainActivity	activity;
	ExitClickListener (MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void onClick (DialogInterface dialog, int which) {
		System.exit(0);

	}
}
