/*
 * Shows a restricted-action screen and reveals an extra error description only for a logged-in
 * user with hasMyChoice set. It then clears the host activity's session data and records a screen
 * view.
 */
package com.galberio.mobile.android.calltoaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;

public class RestrictedActionFragment extends UPSFragment {

	public RestrictedActionFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.restricted_action_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Both flags are read at view creation; otherwise the description keeps the visibility set
		// in the layout.
		if(AppValues.loggedIn && AppValues.hasMyChoice) {
			getView().findViewById(R.id.my_choice_error_desc).setVisibility(View.VISIBLE);
		}

		activity.clearSessionData();
		Utils.trackEvent("onScreenView","edge/restricted~Package Not Addressed to You~view~edge", activity, null);
	}
}
