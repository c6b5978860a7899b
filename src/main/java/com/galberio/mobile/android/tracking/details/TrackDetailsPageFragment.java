/*
 * A base page for the tracking details screen: it joins the presenter's set of detail pages for
 * its lifetime and passes each track response it receives on to updateDetails. updateDetails does
 * nothing here and is left for subclasses to fill in. setPresenter has to be called before
 * onCreate, or the page is never added and so never removed.
 */
package com.galberio.mobile.android.tracking.details;

import android.os.Bundle;

import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import unnamed.TrackDetailsPage;
import unnamed.TrackingDetailsCallback;
import unnamed.TrackingDetailsListener;

public class TrackDetailsPageFragment extends UPSFragment implements TrackDetailsPage {
	
	protected TrackingDetailsListener model = null;
	protected TrackingDetailsCallback presenter = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (presenter != null)
			presenter.addDetailPage(this);
	}
	
	@Override
	public void onDestroy() {
		if (presenter != null)
			presenter.removeDetailPage(this);
		super.onDestroy();
	}

	public void setPresenter(TrackingDetailsCallback presenter) {
		this.presenter = presenter;
	}

	public void setModel(TrackingDetailsListener model) {
		this.model = model;
	}
	
	@Override
	public void onVisibilityChanged(boolean visible) {
	}

	@Override
	public void onTrackResponse(TrackResponse track) {
		updateDetails(track);
	}

	protected void updateDetails(TrackResponse track ) {
	}
}
