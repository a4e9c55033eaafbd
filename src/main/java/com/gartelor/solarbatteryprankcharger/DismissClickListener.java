/*
 * OK button of the battery-full dialog: dismisses the dialog and changes nothing else.
 */
package com.gartelor.solarbatteryprankcharger;

import android.content.DialogInterface;

//Close Dialog
class DismissClickListener implements DialogInterface.OnClickListener {
	final MainActivity	activity;

	DismissClickListener (MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void onClick (DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
