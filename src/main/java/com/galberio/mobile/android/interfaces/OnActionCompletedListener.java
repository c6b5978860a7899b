/*
 * Callback reporting whether an action finished, as one success flag.
 */
package com.galberio.mobile.android.interfaces;

public interface OnActionCompletedListener{
	public void onActionCompleted(boolean success);
}
