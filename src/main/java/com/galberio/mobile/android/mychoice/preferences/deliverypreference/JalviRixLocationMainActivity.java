/*
 * Hosts the delivery preference screens in one content frame and sets RESULT_OK before closing
 * when back is pressed on the last fragment. initialize requires a SUBCATEGORIES extra and an
 * enrollment response. With no stored delivery options it starts on the selection fragment;
 * otherwise it starts on DeliveryPreferencesFragment. It caches location details reported by that
 * fragment, so a rebuilt one receives them before display, and it forwards activity results to the
 * current fragment.
 */
package com.galberio.mobile.android.mychoice.preferences.deliverypreference;

import android.content.Intent;
import android.os.Bundle;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.webservices.enrollment.response.GetLocationDetailsResponse;

import java.util.ArrayList;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;

public class JalviRixLocationMainActivity extends AppBase implements DeliveryPreferencesFragment.LocationDetailsListener {
	private GetLocationDetailsResponse locationDetailsResponse = null;
	private ArrayList<String> subcategories = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_loader_frame_layout);

		configureOrientation();

		initialize();
	}

	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			// If there are multiple fragments in the stack then normal back pressing should function.
			popBackStack();
		} else {
			// If there's only one fragment on the stack, the back press acts as a cancel button.
			setResult(RESULT_OK);
			finish();
		}
	}

	private void initialize() {
		// This is an unchecked cast. A missing extra yields null, and the activity then finishes.
		subcategories = (ArrayList<String>) getIntent().getSerializableExtra("SUBCATEGORIES");

		if (subcategories != null && getEnrollmentResponse() != null) {
			if (getEnrollmentResponse() != null && getEnrollmentResponse().getEnrollmentInfo().getPackageDeliveryOptions() != null) {
				getEnrollmentResponse().getEnrollmentInfo().getPackageDeliveryOptions().getDeliveryPreference();
			}

			if (getEnrollmentResponse() != null && getEnrollmentResponse().getEnrollmentInfo().getPackageDeliveryOptions() == null) {
				// If no preferences are already selected, prompt user to select a preference.
				showSelectDestination();
			} else {
				// If the user has a previous delivery preference, load that instead.
				showDeliveryPreferences();
			}
		} else {
			finish();
		}
	}



	@Override
	public void onLocationDetailsLoaded(GetLocationDetailsResponse locationDetailsResponse) {
		this.locationDetailsResponse = locationDetailsResponse;
	}

	private void showSelectDestination() {
		SelectDestinationPreferenceFragment fragment = new SelectDestinationPreferenceFragment();
		fragment.setListener(new SelectDestinationPreferenceFragment.PreferenceSavedListener() {
			@Override
			public void onPreferenceSaved(String selectedPreference) {
				// An empty selection on the first screen closes the activity; any other selection
				// replaces it with the preferences screen.
				if (Utils.isNullOrEmpty(selectedPreference)) {
					finish();
				} else {
					showDeliveryPreferences();
				}
			}
		});
		addFragment(fragment, R.id.content_frame, false, true);
	}

	private void showDeliveryPreferences() {
		// All fragments are popped first, so the preferences fragment becomes the only entry and
		// back then finishes the activity.
		popAllFragments();

		DeliveryPreferencesFragment fragment = new DeliveryPreferencesFragment();

		// Details cached from an earlier preferences fragment are handed on, so its updateDisplay
		// can skip the fetch.
		if (locationDetailsResponse != null) {
			fragment.setLocationDetails(locationDetailsResponse);
		}

		addFragment(fragment, R.id.content_frame, false, true);
	}

	@Override
	public void onLoginServiceEvent(Intent intent) {
		// Destroy the activity upon being logged out.
		if (!AppValues.loggedIn) {
			finish();
		}
	}

	public ArrayList<String> getSubcategories() {
		return subcategories;
	}

	@Override
	public void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
		// When a current fragment exists, only it receives the result, and its own request-code
		// checks decide what to handle.
		if (currentFragment != null) {
			currentFragment.onActivityResult(aRequestCode, aResultCode, aData);
		} else {
			super.onActivityResult(aRequestCode, aResultCode, aData);
		}
	}
}
