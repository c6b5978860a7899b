/*
 * Shows a fixed action-unavailable screen: it inflates the layout, clears the hosting activity's
 * session data once the view exists, and records a screen-view event.
 */
package com.galberio.mobile.android.calltoaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;

import com.galberio.mobile.android.util.Utils;

public class ActionUnavailableFragment extends UPSFragment {

	public ActionUnavailableFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.action_unavailable_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Clearing runs in onViewCreated, so it repeats whenever the view is recreated.
		activity.clearSessionData();
		Utils.trackEvent("onScreenView","edge/unavailable~Action Unavailable~view~edge", activity, null);

	}
}
