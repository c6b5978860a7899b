/*
 * Dialog click listener that finishes the activity passed to its constructor, whichever button is
 * pressed.
 */
package com.galberio.mobile.android.util;

import android.app.Activity;
import android.content.DialogInterface;

public class AppExitAlertListener implements DialogInterface.OnClickListener {

	Activity alertActivity;

	public AppExitAlertListener(Activity parent) {
		alertActivity = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		alertActivity.finish();
	}
}
