/*
 * Activity that lets the user pick an access point location from a list, or shows the details of
 * one given location. onCreate reads the location ID, load type, access point type and location
 * request from the intent extras. It keeps the request in shared app data and clears the cached
 * location lists when the request changes or when a preferred point is being selected. DISPLAY_UAP
 * with an ID finds the location in the cache, or through two chained service calls (locations,
 * then details), before adding the details fragment. SELECT_UAP adds the list fragment, which
 * reports loaded lists back through onLocationsLoaded. Back presses pop fragments first, and at
 * the root may ask for confirmation before closing.
 */
package com.galberio.mobile.android.common.mychoice.preferences;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.common.LoadingFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.response.GetLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetLocationsResponse;
import com.galberio.mobile.webservices.enrollment.type.RetailLocation;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.util.ArrayList;
import java.util.Iterator;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import unnamed.MyChoiceEligibility2;

public class AccessPointLocationSelectionActivity extends AppBase
		implements AccessPointListFragment.LocationsListener {
	
	/**
	 * ID of the location to display, matched against cached lists and service responses in
	 * loadSelectedLocation.
	 */
	private String locationId = "";
	/**
	 * Set by loadSelectedLocation, from the cache or from a service response; the details fragment
	 * is shown only once both this and selectedDetails are non-null.
	 */
	private RetailLocation selectedLocation = null;
	private RetailLocationDetails selectedDetails = null;
	/**
	 * Stays NONE when the intent has no extras, and then onCreate adds no fragment; a missing
	 * "UAP_LOAD_TYPE" key gives null, which finishes the activity.
	 */
	private AccessPointLoadType loadType = AccessPointLoadType.NONE;
	private AccessPointType accessPointType = AccessPointType.NONE;
	/**
	 * Kept so onBackPressed can read "UAP_TYPE" again, and so SELECT_UAP can add cached data to it
	 * before handing it to the list fragment.
	 */
	private Bundle extras = null;

	/**
	 * Read from "FROM_ADL"; it turns on screen tracking when backing out of details and is
	 * returned by openSocialShare.
	 */
	private boolean fromAdl = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_loader_frame_layout);

		initLayout();

		extras = getIntent().getExtras();

		if (extras != null) {
			locationId = extras.getString("UAP_LOCATION_ID");
			loadType = (AccessPointLoadType) extras.getSerializable("UAP_LOAD_TYPE");
			accessPointType = (AccessPointType) extras.getSerializable("UAP_TYPE");

			UPSLocationRequestType request = (UPSLocationRequestType) extras.getSerializable("UAP_LOCATIONS_REQUEST");

			// finish() only schedules the close, so the rest of onCreate still runs without a
			// request.
			if(request == null){
				finish();
			} else {
				// A different request invalidates the cached locations
				if(getAppData().getLocationRequestType() != null &&
						!getAppData().getLocationRequestType().equals(request)){
					getAppData().setRetailLocations(null);
					getAppData().setRetailLocationDetails(null);
				}

				// Stored so loadSelectedLocation can pass it to the service and onBackPressed can
				// check its state.
				getAppData().setLocationRequestType(request);
			}

			// Selecting a preferred point drops any cached lists, so the list fragment gets no
			// cached lists to reuse.
			if (accessPointType == AccessPointType.PREFERRED
					&& loadType == AccessPointLoadType.SELECT_UAP) {
				getAppData().setRetailLocations(null);
				getAppData().setRetailLocationDetails(null);
			}

			fromAdl = extras.getBoolean("FROM_ADL");
		}

		if (loadType != null ) {
			if(loadType == AccessPointLoadType.DISPLAY_UAP
					&& !Utils.isNullOrEmpty(locationId)){
				addFragment(new LoadingFragment(), R.id.content_frame, false, false);
				loadSelectedLocation();
			} else if(loadType == AccessPointLoadType.SELECT_UAP){
				// The intent may have had no extras; a fresh bundle lets cached data be attached.
				if(extras == null){
					extras = new Bundle();
				}

				// Cached data is passed only when the address and both lists are all present;
				// otherwise the list fragment gets the bundle without them.
				if(getAppData().getPostalAddress() != null &&
						getAppData().getRetailLocations() != null &&
						getAppData().getRetailLocationDetails() != null){
					extras.putSerializable("SERIALIZED_ADDRESS", getAppData().getPostalAddress());
					extras.putSerializable("locationListResponse", getAppData().getRetailLocations());
					extras.putSerializable("locationDetailsListResponse", getAppData().getRetailLocationDetails());
				}
				showAccessPointList(extras);
			}
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// This local shadows the field and is read again from the extras.
		AccessPointType accessPointType = extras != null
				? (AccessPointType) extras.getSerializable("UAP_TYPE") : null;
		// Fragments on the back stack are popped first; only at the root does the activity close.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

			// When launched from ADL and leaving the details fragment, logs a screen view for the
			// preferred or alternate selection screen.
			if (fromAdl
					&& currentFragment instanceof AccessPointLocationDetailsFragment) {
				if (extras != null) {


					if (accessPointType == AccessPointType.PREFERRED) {
						Utils.trackEvent("onScreenView",
								"settings/preference/destination/location~Destination Preference Selection~view~settings; preferences",
								this, null);
					} else if (accessPointType == AccessPointType.ALTERNATE) {
						Utils.trackEvent("onScreenView",
								"settings/preference/destination/altlocation~Destination Preference Alternative Selection~view~settings; preferences",
								this, null);
					}

				}
			}
			popBackStack();
		} else {
			// For an alternate selection whose request state is "02", a dialog asks for
			// confirmation; yes finishes the activity, no has a null listener and only dismisses.
			if(getAppData().getLocationRequestType() != null
					&& getAppData().getLocationRequestType().getState().equals("02")
					&& accessPointType != null && accessPointType == AccessPointType.ALTERNATE
					&& AccessPointLoadType.SELECT_UAP.equals(loadType)){

				Utils.trackEvent("onScreenView",
						"settings/preference/destination/preference/cancel~Cancel ADL Location Preference~view~settings; preferences",
						this, null);
				new AlertDialog.Builder(this)
					.setTitle(R.string.cancel_alt_location_selection_header)
					.setMessage(R.string.cancel_alt_location_selection_desc)
					.setPositiveButton(R.string.confirm_yes,
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								DialogInterface dialog,
								int which) {
							AccessPointLocationSelectionActivity.this.finish();
						}
					}).setNegativeButton(R.string.confirm_no, null).create().show();
			} else {
				finish();
			}
		}
	}

	@Override
	public void onLoginServiceEvent(Intent serviceIntent) {

		// Logging out closes the activity.
		if(!AppValues.loggedIn){
			finish();
		}
	}

	@Override
	public void onLocationsLoaded(ArrayList<RetailLocation> retailLocations,
			ArrayList<RetailLocationDetails> retailLocationDetails) {
		// Fills the cache in app data so a later DISPLAY_UAP can find the location without a
		// service call; together with the delivery address these are the three values onCreate
		// checks before passing cached data.
		getAppData().setRetailLocations(retailLocations);
		getAppData().setRetailLocationDetails(retailLocationDetails);
		getAppData().setPostalAddress(getEnrollmentResponse()
				.getEnrollmentInfo().getDeliveryAddress());

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home/up goes through onBackPressed, so the same pop and confirmation logic applies.
		boolean handled = false;
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				handled = true;
				break;
		}

		if(!handled){
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	private void showAccessPointList(Bundle extras) {
		try {
			// Any existing fragments are removed before the list is added; failures are only
			// printed.
			popAllFragments();
		} catch (Exception e) {
			e.printStackTrace();
		}

		AccessPointListFragment listFragment = new AccessPointListFragment();
		listFragment.setArguments(extras);
		listFragment.setListener(this);
		addFragment(listFragment, R.id.content_frame, false, false);
	}

	private void showLocationDetails(AccessPointLocation uapLocation) {
		AccessPointLocationDetailsFragment detailsFragment = new AccessPointLocationDetailsFragment();
		detailsFragment.setAccessPoint(uapLocation);
		// Gets the original intent extras, not the bundle onCreate may have added cached data to.
		detailsFragment.setArguments(getIntent().getExtras());
		detailsFragment.setFooterHidden(true);
		addFragment(detailsFragment, R.id.content_frame, true, false);
	}

	private void loadSelectedLocation() {
		// Uses the cached list when one exists; otherwise requests locations from the service.
		if(getAppData().getRetailLocations() != null){

			// The first location whose ID matches wins.
			for(RetailLocation location : getAppData().getRetailLocations()){
				if(location.getLocationID().equals(locationId)){
					selectedLocation = location;
					break;
				}
			}

			if(selectedLocation != null){
				for(RetailLocationDetails details : getAppData().getRetailLocationDetails()){
					if(details.getLocationID().equals(locationId)){
						selectedDetails = details;
						break;
					}
				}

				// Example: the cached list has the ID but the details list does not.
				// selectedLocation is set and selectedDetails stays null. The cache is cleared,
				// and the recursive call takes the service branch. The check below is skipped, and
				// the service callback later shows the details.
				if(selectedDetails == null){
					// Details not cached: drop the cache and fetch from the service
					getAppData().setRetailLocations(null);
					loadSelectedLocation();
				}
			} else {
				// Not in the cached list: drop the cache and fetch from the service
				getAppData().setRetailLocations(null);
				// Clearing the cache makes the recursive call fetch from the service;
				// selectedLocation stays null, so the check below is skipped.
				loadSelectedLocation();
			}

			if(selectedLocation != null && selectedDetails != null){
				AccessPointLocation location = new AccessPointLocation(selectedLocation, selectedDetails);
				showLocationDetails(location);
			}

		} else {
			// Uses the request type stored in onCreate; the result comes back asynchronously in
			// the callback.
			MyChoiceEligibility2.requestLocations(AccessPointLocationSelectionActivity.this, getAppData().getLocationRequestType(), "",
					(new WebServiceHandlerFragment.ResponseCallback() {
				@Override
				public void onWebServiceResponse(
						WebServiceResponse response) {
					// A null or fault response closes the activity instead of showing details.
					if(response == null || response.isFaultResponse()){
						finish();
					} else {
						GetLocationsResponse locationsResponse = (GetLocationsResponse) response;

						// An ID missing from the response closes the activity at the else branch
						// below.
						selectedLocation = locationsResponse.getLocation(locationId);

						if(selectedLocation != null){
							// Details are requested only for this one location ID.
							ArrayList<String>  locationIds = new ArrayList<String>();
							locationIds.add(locationId);

							MyChoiceUtils.retrieveLocationDetails(AccessPointLocationSelectionActivity.this, locationIds, "",
									(new WebServiceHandlerFragment.ResponseCallback() {
								@Override
								public void onWebServiceResponse(
										WebServiceResponse response) {
									if(response == null || response.isFaultResponse()){
										finish();
									} else {
										GetLocationDetailsResponse detailsResponse = (GetLocationDetailsResponse) response;

										selectedDetails = detailsResponse.getLocationDetail(locationId);

										if(selectedDetails != null){
											AccessPointLocation location = new AccessPointLocation(selectedLocation, selectedDetails);
											showLocationDetails(location);
										} else {
											finish();
										}
									}
								}
							}));
						} else {
							finish();
						}
					}
				}
			}));

		}
	}
	
	/**
	 * True only when the activity was launched with "FROM_ADL" set.
	 */
	public boolean openSocialShare(){
		return fromAdl;
	}
}
