/*
 * Hosts one call-to-action screen chosen by the serialized CALL_TO_ACTION intent extra. Each value
 * other than NONE maps to one fragment placed in callToActionContainer, while a missing extra or
 * NONE finishes the activity. The activity also closes on back press, and when a login-service
 * event arrives while the user is logged out.
 */
package com.galberio.mobile.android.calltoaction;

import android.content.Intent;
import android.os.Bundle;

import com.galberio.mobile.android.base.AppBase;

import com.galberio.mobile.constants.AppValues;

public class CallToActionMainActivity extends AppBase {

	private CallToActionEnum callToAction = CallToActionEnum.NONE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(com.galberio.mobile.android.R.layout.call_to_action_main);
		initToolbar();

		callToAction = (CallToActionEnum) getIntent().getSerializableExtra("CALL_TO_ACTION");

		// finish() does not end onCreate; with null or NONE none of the checks below match, so no
		// fragment is added.
		if(callToAction == null || callToAction == CallToActionEnum.NONE) {
			finish();
		}

		if(callToAction == CallToActionEnum.ACTION_UNAVAILABLE) {
			addFragment(new ActionUnavailableFragment(), com.galberio.mobile.android.R.id.callToActionContainer, false, false);
		}

		if(callToAction == CallToActionEnum.RESTRICTED_ACTION) {
			addFragment(new RestrictedActionFragment(), com.galberio.mobile.android.R.id.callToActionContainer, false, false);
		}

		if(callToAction == CallToActionEnum.CHANGE_DELIVERY) {
			addFragment(new CallToActionWelviNixUpsellFragment(), com.galberio.mobile.android.R.id.callToActionContainer, false, false);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onLoginServiceEvent(Intent intent) {
		if(!AppValues.loggedIn) {
			finish();
		}
		super.onLoginServiceEvent(intent);
	}
}
