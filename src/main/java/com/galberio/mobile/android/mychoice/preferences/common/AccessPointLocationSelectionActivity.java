/*
 * Hosts the access point screens in one content frame: in SELECT_UAP mode a list fragment for
 * choosing a location, and in DISPLAY_UAP mode a read-only preview of one location found by its
 * ID. Static fields cache the loaded locations, their details and the delivery address across
 * activity instances. The list fragment fills them through OnLocationsLoaded, and later SELECT_UAP
 * launches pass them back as arguments unless a PREFERRED selection clears them.
 * loadLocationDetails first searches that cache and otherwise chains a locations request and a
 * details request, finishing the activity on any fault or missing ID.
 */
package com.galberio.mobile.android.mychoice.preferences.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.common.LoadingFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.enrollment.response.GetLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetLocationsResponse;
import com.galberio.mobile.webservices.enrollment.type.RetailLocation;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.util.ArrayList;

public class AccessPointLocationSelectionActivity extends AppBase implements
		AccessPointListFragment.LoadUAPLocationsListener {

	private String accessPointID = "";
	private RetailLocation locationObj = null;
	private RetailLocationDetails detailsObj = null;
	/**
	 * Static, so the cache outlives this activity; OnLocationsLoaded fills it, and onCreate and
	 * loadLocationDetails set it back to null.
	 */
	private static ArrayList<RetailLocation> locations = null;
	private boolean closeProximity = false;
	private AccessPointLoadType loadType = AccessPointLoadType.NONE;
	private AccessPointType accessPointType = AccessPointType.NONE;
	private static ArrayList<RetailLocationDetails> locationDetails = null;
	private static Address deliveryAddress = null;
	private boolean includeRetail = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_loader_frame_layout);
		showHomeUpButton();

		Bundle data = getIntent().getExtras();

		if (data != null) {
			accessPointID = data.getString("UAP_LOCATION_ID");

			closeProximity = getIntent().getExtras().getBoolean(
					"UAP_CLOSE_PROXIMITY", false);

			loadType = (AccessPointLoadType) getIntent().getExtras()
					.getSerializable("UAP_LOAD_TYPE");

			accessPointType = (AccessPointType) getIntent().getExtras()
					.getSerializable("UAP_TYPE");
			
			includeRetail = getIntent().getExtras().getBoolean(
					"REQUEST_RETAIL", false);
			
			// A PREFERRED selection drops the cached results, so no cached data is put into the
			// list fragment's arguments.
			if (accessPointType == AccessPointType.PREFERRED
					&& loadType == AccessPointLoadType.SELECT_UAP) {
				locations = null;
				locationDetails = null;
			}
		}

		// A missing UAP_LOAD_TYPE extra leaves loadType null and closes the activity; without any
		// extras it stays NONE, which matches neither branch.
		if (loadType != null) {

			if (loadType == AccessPointLoadType.DISPLAY_UAP && 
					!Utils.isNullOrEmpty(accessPointID)) {

				// Placeholder shown in the frame while the details are looked up, until
				// loadDetailsFragment loads the details fragment there.
				loadFragment(new LoadingFragment(), R.id.content_frame, false,
						false);
				loadLocationDetails();
			} else if (loadType == AccessPointLoadType.SELECT_UAP) {
				if (data == null) {
					data = new Bundle();
				}
				// Cached data is added to the arguments only when all three caches are set.
				if(deliveryAddress != null && locations != null && locationDetails != null){
					data.putSerializable("SERIALIZED_ADDRESS", deliveryAddress);
					data.putSerializable("locationListResponse", locations);
					data.putSerializable("locationDetailsListResponse", locationDetails);
				}
				loadListFragment(data);
			}
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back pops a stacked fragment when there is one; otherwise the activity closes.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			popStack();
		} else {
			finish();
		}
	}

	@Override
	public void onLoggedIn(Intent intent) {
		// Closes the activity when the login callback arrives without a logged-in user.
		if (!AppValues.loggedIn) {
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean wasHandled = false;
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			wasHandled = true;
		} else {
			wasHandled = super.onOptionsItemSelected(item);
		}
		return wasHandled;
	}

	@Override
	public void OnLocationsLoaded(ArrayList<RetailLocation> locationIds,
			ArrayList<RetailLocationDetails> locationDetailsObj) {

		// Storing the list fragment's results lets a later DISPLAY_UAP or SELECT_UAP launch use
		// them without a web service call.
		locations = locationIds;
		locationDetails = locationDetailsObj;
		deliveryAddress = getEnrollmentData().getEnrollmentInfo()
				.getDeliveryAddress();
	}

	private void loadListFragment(Bundle data) {
		try {
			// Clears fragments left on the back stack before the list is shown; a failure is
			// printed and the list still loads.
			clearBackStack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		AccessPointListFragment listFragment = new AccessPointListFragment();
		listFragment.setArguments(data);
		listFragment.setLoadUAPLocationsListener(this);
		loadFragment(listFragment, R.id.content_frame, false, false);
	}

	private void loadDetailsFragment(AccessPointLocation locationData) {
		AccessPointLocationDetailsFragment detailsFragment = AccessPointLocationDetailsFragment
				.getInstance(locationData);
		// getInstance resets preview to false, so it must be set after that call; preview hides
		// the select footer in this read-only mode.
		detailsFragment.setPreview(true);
		loadFragment(detailsFragment, R.id.content_frame, true, false);
	}

	private void loadLocationDetails() {

		// Cache path: IDs are compared with equals, and the first entry with the wanted ID is
		// taken.
		if (locations != null) {
			for (RetailLocation location : locations) {
				if (location.getLocationID().equals(accessPointID)) {
					locationObj = location;
					break;
				}
			}

			if (locationObj != null) {
				for (RetailLocationDetails rld : locationDetails) {
					if (rld.getLocationID().equals(accessPointID)) {
						detailsObj = rld;
						break;
					}
				}
			} else {
				// ID not in the cache: clearing it makes the recursive call take the web service
				// branch.
				locations = null;
				loadLocationDetails();
			}

			if (locationObj != null && detailsObj != null) {
				loadDetailsFragment(new AccessPointLocation(locationObj,
						detailsObj));
			} else if (locationObj != null) {
				// Details not cached: clearing the cache makes the recursive call fetch them from
				// the web service.
				locations = null;
				loadLocationDetails();
			}
		} else {
			// Fetches the locations with the stored proximity and retail flags; a null or fault
			// response closes the activity.
			MyChoiceUtils.retrieveUAPLocations(this, closeProximity,
					includeRetail, "", new WebServiceHandlerFragment.ResponseCallback() {

						@Override
						public void onWebServiceResponse(
								WebServiceResponse responseObj) {
							if (responseObj != null
									&& !(responseObj.isFaultResponse())) {
								GetLocationsResponse locationResponse = (GetLocationsResponse) responseObj;
								locationObj = locationResponse
										.getLocation(accessPointID);

								// When the location ID is not in the response, the activity
								// closes.
								if (locationObj != null) {
									// The details request takes a list of IDs, and only the one
									// being displayed is sent.
									ArrayList<String> locationIds = new ArrayList<String>();
									locationIds.add(accessPointID);
									MyChoiceUtils.retrieveLocationDetails(
											AccessPointLocationSelectionActivity.this,
											locationIds, "",
											new WebServiceHandlerFragment.ResponseCallback() {
												@Override
												public void onWebServiceResponse(
														WebServiceResponse responseObj) {
													if (responseObj != null
															&& !(responseObj
																	.isFaultResponse())) {
														GetLocationDetailsResponse detailsResponse = (GetLocationDetailsResponse) responseObj;
														detailsObj = detailsResponse
																.getLocationDetail(accessPointID);

														// Both lookups must succeed before the preview is
														// shown; a missing detail for the ID closes the
														// activity.
														if (detailsObj != null) {
															loadDetailsFragment(new AccessPointLocation(
																	locationObj,
																	detailsObj));
														} else {
															finish();
														}
													} else {
														finish();
													}
												}
											});
								} else {
									finish();
								}
							} else {
								finish();
							}
						}
					});

		}
	}

}
