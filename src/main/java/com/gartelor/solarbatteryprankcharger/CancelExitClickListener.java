/*
 * Negative button of the exit dialog: cancels the dialog, so the screen stays open and keeps
 * running.
 */
package com.gartelor.solarbatteryprankcharger;

import android.content.DialogInterface;

//Cancel Exit
class CancelExitClickListener implements DialogInterface.OnClickListener {
	final MainActivity	activity;
	CancelExitClickListener (MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void onClick (DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
