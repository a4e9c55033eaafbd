/*
 * Negative button of the rate dialog: cancels the dialog, so it closes and nothing is rated or
 * opened.
 */
package com.gartelor.solarbatteryprankcharger;

import android.content.DialogInterface;

//Cancel Rate
class CancelClickListener implements DialogInterface.OnClickListener {
	final MainActivity	activity;

	CancelClickListener (MainActivity mainActivity) {
		activity = mainActivity;
	}

	public void onClick (DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
