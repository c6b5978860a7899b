/*
 * Dialog click listener whose handler does nothing for any button.
 */
package com.galberio.mobile.android.util;

import android.content.DialogInterface;

public class AlertListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
