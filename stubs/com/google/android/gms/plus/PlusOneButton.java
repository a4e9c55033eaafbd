// Stand-in for the +1 button of the sign-in service (not reachable here): shows "+1" and keeps,
// as its tag, the url it was initialized with.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PlusOneButton extends TextView {
	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
	}

	/**
	 * The request code is ignored in this stub.
	 */
	public void initialize(String url, int requestCode) {
		setTag(url);
	}
}
