/*
 * Callback after a details page loads, flagging whether it is the current tracking.
 */
package com.galberio.mobile.android.interfaces;

public interface OnTrackingPageLoadListener {
	public void onDetailsPageLoaded(boolean isCurrentTracking);
}
