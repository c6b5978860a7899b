/*
 * Coordinates tracking data with TrackingDataListener observers, which register and unregister
 * themselves. Through the controller, a caller can request a data refresh, a page scroll, a scroll
 * to a details fragment, or the closing of a fragment.
 */
package com.galberio.mobile.android.interfaces;

import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.tracking.details.TrackDetailsPageFragment;

public interface TrackingDataController {
	public void registerForTrackingDataChanged(TrackingDataListener listener);
	public void unregisterFromController(TrackingDataListener listener);
	public void requestDataRefresh();
	public void requestPageScroll();
	public void scrollToView(TrackDetailsPageFragment fragment);
	public void requestCloseFragment(UPSFragment fragment);
}
