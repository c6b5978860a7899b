/*
 * Callback returning the results of a package action in a Bundle.
 */
package com.galberio.mobile.android.interfaces;

import android.os.Bundle;

public interface OnPackageActionListener {
	public void OnActionCompleted(Bundle returnBundle);
}
