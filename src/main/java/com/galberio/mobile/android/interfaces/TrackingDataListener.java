/*
 * Observer given a new TrackResponse when tracking data changes, and a success flag after a
 * refresh.
 */
package com.galberio.mobile.android.interfaces;

import com.galberio.mobile.webservices.track.response.TrackResponse;

public interface TrackingDataListener {
	public void OnTrackingDataChanged(TrackResponse trackingResponse);
	public void onDataRefreshed(boolean isSuccess);
}
