/*
 * Callbacks for selecting or deleting a tracking entry, each keyed by tracking number.
 */
package com.galberio.mobile.android.interfaces;

public interface OnTrackingItemActionListener {
	public void onTrackingItemSelected(String trackingNumber);
	public void onTrackingItemDeleted(String trackingNumber);
}
