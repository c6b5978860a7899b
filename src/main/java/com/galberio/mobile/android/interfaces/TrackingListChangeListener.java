/*
 * Argument-free callback signalling that the list of tracked items has changed.
 */
package com.galberio.mobile.android.interfaces;

public interface TrackingListChangeListener {
	public void trackingListChanged();
}
