/*
 * Builds the list of delivery-change options for a tracked package from the string map in
 * DCR_STATIC_LIST_MAP, adding one tappable row for each non-empty label. Every row except the
 * location row opens a sub-screen through activity with its own request code and the shared
 * optionsBundle. That bundle carries the track response, the map and the BCDN response. The
 * location row instead builds a WelviNixRequest from package and shipment addresses and BCDN
 * eligibility data, and runs LocatorSearchTask. onLocatorResponse then opens the locations list.
 * populateOptions must run first, because it sets the fields the other methods read.
 */
package com.galberio.mobile.android.changedelivery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.DCR.DCRDeliverToAnotherAddressActivity;
import com.galberio.mobile.android.DCR.DCRReScheduleDeliveryActivity;
import com.galberio.mobile.android.DCR.DCRRedeliverToMyAddressActivity;
import com.galberio.mobile.android.DCR.DCRReturnToSenderActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.changedelivery.locations.WelviNixLocationsListActivity;
import com.galberio.mobile.android.common.LocatorType;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.locator.response.LocatorResponse;
import com.galberio.mobile.webservices.BCDN.type.EligiblityDetailsinfo;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.ArrayList;
import java.util.HashMap;

import com.galberio.mobile.android.util.Utils;
import unnamed.WelviNixRequest;
import unnamed.HoursUtil;
import unnamed.LocatorSearchTask;
import unnamed.MyChoiceEligibility2;

public class WelviNixRequestFragment extends UPSFragment implements
	LocatorSearchTask.ResultListener {

	View rootView = null;
	Bundle fragmentArguments = null;

	private TrackResponse trackResponse = null;
	private TrackShipment trackShipment = null;
	private TrackPackage trackPackage = null;
	/**
	 * Shown as the sub-header when no package could be resolved from the track response.
	 */
	private String subHeaderDefault = "";
	private HashMap<String, String> staticListMap = null;
	private ArrayList<String> optionLabels = null;
	private LinearLayout optionsList = null;
	private Button doneButton = null;
	private BCDNTrackResponse bcdnTrackResponse = null;
	/**
	 * Created in populateOptions and shared by every row's intent. onLocatorResponse adds LOCATION
	 * and FROM_LOCATION_TYPE to this same bundle, so any row opened afterwards carries them too.
	 */
	private Bundle optionsBundle = null;
	/**
	 * When true, no BCDN response is read or forwarded. bcdnTrackResponse then stays null, and
	 * requestLocations copies the package's "05" address itself.
	 */
	private boolean fromStaticList = false;
	private PageHeaderView headerView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Registering as the current fragment lets the onResume check pass until another fragment
		// replaces it.
		activity.setCurrentFragment(WelviNixRequestFragment.this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.track_delivery_change_request_layout,
				container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		fragmentArguments = getArguments();
		// Arguments are stored before populateOptions because it reads everything from
		// fragmentArguments.
		populateOptions();
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {

		super.onResume();
		if (activity.getCurrentFragment() instanceof WelviNixRequestFragment) {
			Utils.trackEvent("onScreenView", "track/availableDCR~Tracking-Available Delivery Options DCR~view~track",activity, null);
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {

		// Each item is looked up first because the menu may not contain it; when present, it is
		// hidden on this screen.
		if (menu.findItem(R.id.menu_delete) != null) {
			menu.findItem(R.id.menu_delete).setVisible(false);
		}

		if (menu.findItem(R.id.menu_refresh) != null) {
			menu.findItem(R.id.menu_refresh).setVisible(false);
		}

		super.onPrepareOptionsMenu(menu);
	}

	private void populateOptions() {

		doneButton = (Button) getView().findViewById(R.id.i_m_done);
		// When the applicationData flag is set, the button and its info text show, and a tap
		// starts MyChoiceEligibility2 enrollment with no listener. Otherwise both become
		// INVISIBLE, which keeps their layout space.
		if (applicationData.isJoinUpsAvailable()) {
			doneButton.setVisibility(View.VISIBLE);
			getView().findViewById(R.id.joinUPSInfoText).setVisibility(View.VISIBLE);
			doneButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					MyChoiceEligibility2.startEnrollment(activity, (MyChoiceEligibility2.Listener) null);
				}
			});
		} else {
			doneButton.setVisibility(View.INVISIBLE);
			getView().findViewById(R.id.joinUPSInfoText).setVisibility(View.INVISIBLE);
		}

		trackResponse = (TrackResponse) fragmentArguments
				.getSerializable("trackResponse");
		staticListMap = (HashMap<String, String>) fragmentArguments
				.getSerializable("DCR_STATIC_LIST_MAP");
		fromStaticList = fragmentArguments.getBoolean("FROM_STATIC_LIST");

		if (!fromStaticList) {
			bcdnTrackResponse = (BCDNTrackResponse) fragmentArguments
					.getSerializable("BCDN_TRACK_RESPONSE");
		}

		// staticListMap is used here and below without a null check, so the DCR_STATIC_LIST_MAP
		// argument is required; the later null check only guards its bundle entry.
		optionLabels = new ArrayList<String>(staticListMap.values());

		// Same package choice as WelviNixMainActivity: first shipment, then its only package, or
		// the lead-tracking package when there are several. With no trackResponse, no package is
		// resolved and subHeaderDefault shows.
		if (trackResponse != null) {
			trackShipment = (TrackShipment)trackResponse.getShipments().get(0);
			if(trackShipment.getPackages().size()==1 ) {
				trackPackage = (TrackPackage)trackShipment.getPackages().get(0);
			} else {
				trackPackage = trackShipment.getPackageForLeadTracking();
			}
		}

		headerView = (PageHeaderView)rootView.findViewById(R.id.dcrTitile);
		headerView.setSubHeaderTextValue(trackPackage == null ? subHeaderDefault : trackPackage.getTrackingNumber());

		optionsList = (LinearLayout) rootView.findViewById(R.id.welviNixOptionsList);
		optionsBundle = new Bundle();
		if (staticListMap != null) {
			optionsBundle.putSerializable("DCR_STATIC_LIST_MAP", staticListMap);
		}
		optionsBundle.putSerializable("trackResponse", trackResponse);
		optionsBundle.putBoolean("FROM_STATIC_LIST", fromStaticList);
		if (!fromStaticList) {
			optionsBundle.putSerializable("BCDN_TRACK_RESPONSE",bcdnTrackResponse);
		}

		// Location option, labelled by the first non-empty entry of W, S or U
		if (staticListMap.containsKey("W") || staticListMap.containsKey("S")
				|| staticListMap.containsKey("U")) {
			// Example: {W: "", S: "Pick up"} uses the S label. If all three labels are empty or
			// absent, no row is added even though a key exists.
			String value = staticListMap.get("W");
			if (Utils.isNullOrEmpty(value)) {
				value = staticListMap.get("S");
			}
			if (Utils.isNullOrEmpty(value)) {
				value = staticListMap.get("U");
			}

			if (!Utils.isNullOrEmpty(value)) {
				View child = activity.getLayoutInflater().inflate(R.layout.dcr_option_item,
						null);
				// Rows are appended in code order (location, A, then C or F, then R), so the map's
				// iteration order does not change the layout.
				optionsList.addView(child);
				((TextView) child.findViewById(R.id.deliveryOptionName))
						.setText(value);

				child.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						requestLocations();
					}
				});
			}
		}

		if (staticListMap.containsKey("A")) {
			String value = staticListMap.get("A");
			if (!Utils.isNullOrEmpty(value)) {
				View child = activity.getLayoutInflater().inflate(R.layout.dcr_option_item,
						null);
				optionsList.addView(child);
				((TextView) child.findViewById(R.id.deliveryOptionName))
						.setText(value);
				child.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Request code 225 is among the codes
						// WelviNixMainActivity.onActivityResult gives a label to.
						Intent intent = new Intent(activity.getApplicationContext(),
								DCRDeliverToAnotherAddressActivity.class);
						intent.putExtra("trackResponse", trackResponse);
						intent.putExtras(optionsBundle);
						activity.startActivityForResult(intent,
								225);
					}
				});
			}
		}

		// C and F are exclusive: whenever key C exists, F is skipped even if C's label is empty.
		// Example: {C: "", F: "Reschedule"} adds neither row.
		if (staticListMap.containsKey("C")) {
			String value = staticListMap.get("C");
			if (!Utils.isNullOrEmpty(value)) {
				View child = activity.getLayoutInflater().inflate(R.layout.dcr_option_item,
						null);
				optionsList.addView(child);
				((TextView) child.findViewById(R.id.deliveryOptionName))
						.setText(value);
				child.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(activity.getApplicationContext(),
								DCRRedeliverToMyAddressActivity.class);
						intent.putExtras(optionsBundle);
						activity.startActivityForResult(intent,
								222);
					}
				});
			}

		} else if (staticListMap.containsKey("F")) {
			String value = staticListMap.get("F");
			if (!Utils.isNullOrEmpty(value)) {
				View child = activity.getLayoutInflater().inflate(R.layout.dcr_option_item,
						null);
				optionsList.addView(child);
				((TextView) child.findViewById(R.id.deliveryOptionName))
						.setText(value);
				child.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(activity.getApplicationContext(),
								DCRReScheduleDeliveryActivity.class);
						intent.putExtra("trackResponse", trackResponse);
						intent.putExtras(optionsBundle);
						activity.startActivityForResult(intent,
								224);
					}
				});
			}
		}

		if (staticListMap.containsKey("R")) {
			String value = staticListMap.get("R");
			if (!Utils.isNullOrEmpty(value)) {
				View child = activity.getLayoutInflater().inflate(R.layout.dcr_option_item,
						null);
				optionsList.addView(child);
				((TextView) child.findViewById(R.id.deliveryOptionName))
						.setText(value);
				child.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(activity.getApplicationContext(),
								DCRReturnToSenderActivity.class);
						intent.putExtras(optionsBundle);
						// Codes 225, 222, 224 and 220 each have a label case in
						// WelviNixMainActivity.onActivityResult.
						activity.startActivityForResult(intent, 220);
					}
				});
			}
		}
	}

	/**
	 * Returns the postal code of the first package address whose type code is "05", or the
	 * shipment's delivery postal code when none matches or that code is empty. Example: addresses
	 * typed "01" and "05", the latter with "12345", give "12345". The fallback dereferences
	 * trackShipment, so a shipment must have been resolved.
	 */
	private String getDeliveryPostalCode() {

		String zip = "";
		if (trackPackage != null && trackPackage.getPackageAddress() != null
				&& trackPackage.getPackageAddress().size() > 0) {
			for (int i = 0; i < trackPackage.getPackageAddress().size(); i++) {
				if (trackPackage
						.getPackageAddress().get(i).getType().getCode()
						.equals("05")) {
					zip = trackPackage.getPackageAddress().get(i).getAddress()
							.getPostalCode();
					break;
				}
			}
		}

		if (Utils.isNullOrEmpty(zip)) {
			zip = trackShipment.getDeliveryAddress()
					.getPostalCode();
		}

		return zip;
	}

	private void requestLocations() {

		// Any exception while building the request or starting the task is printed and swallowed,
		// so the locations screen does not open for that tap.
		try {
			WelviNixRequest request = new WelviNixRequest();
			request.setWelviNixSearch(true);
			if (trackShipment != null) {
				// Country and postal code come from the shipment's delivery address; US codes pass
				// through Utils.formatPostalCode, and others are used as returned.
				request.setCountry(trackShipment.getDeliveryAddress()
						.getCountry());
				if (trackShipment.getDeliveryAddress().getCountry().equalsIgnoreCase("US")) {
					request.setPostalCode(Utils.formatPostalCode("US", getDeliveryPostalCode()));
				} else {
					request.setPostalCode(getDeliveryPostalCode());
				}
				// Without a BCDN response, fill in the package's address of type "05"

				for (int i = 0; i < trackPackage.getPackageAddress()
						.size(); i++) {
					if (trackPackage
							.getPackageAddress().get(i).getType().getCode()
							.equals("05")) {
						if (bcdnTrackResponse == null) {
							Address address = trackPackage
									.getPackageAddress().get(i).getAddress();
							if (address != null && !address.isEmpty()) {
								request.setAddressLine1(!Utils.isNullOrEmpty(address.getAddressLines().get(0)) ? address.getAddressLines().get(0) : "");
							}
							// Line 2 is copied when there are at least two lines, and line 3
							// when there are at least three.
							if (address.getAddressLines().size() > 1){
								request.setAddressLine2(address.getAddressLines().get(1));
							}

							if (address.getAddressLines().size() > 2){
								request.setAddressLine3(address.getAddressLines().get(2));
							}

							// Empty city or state leaves that request field unset.
							if (!Utils.isNullOrEmpty(address.getCity())) {
								request.setCity(address
										.getCity());
							}
							if (!Utils.isNullOrEmpty(address
									.getStateProvince())) {
								request
										.setStateProvince(address.getStateProvince());
							}

						}

						// Only the first "05" address is considered; the loop stops there whether
						// or not fields were copied.
						break;
					}
				}
			}

			// Apply the eligibility type derived from the BCDN response
			if (bcdnTrackResponse != null) {
				// HoursUtil's value picks the filter: 1 sets only the retail filter, 2 only the
				// residential one, and anything else clears both.
				int eligibility = HoursUtil.getBcdnLocationType(bcdnTrackResponse, activity);
				if (eligibility == 1) {
					request.setRetailFilter(true);
				} else if (eligibility == 2) {
					request.setResidentialFilter(true);
				} else {
					request.setResidentialFilter(false);
					request.setRetailFilter(false);
				}
			}

			// When the "U" eligibility applies, search around the shipment's address
			if (bcdnTrackResponse != null
					&& bcdnTrackResponse.getPackageInfoLists().get(0)
							.getEligiblityInfo() != null
					&& bcdnTrackResponse
							.getPackageInfoLists().get(0).getEligiblityInfo().getStatusInfo()
							.getDetailsList().size() > 0) {

				for (EligiblityDetailsinfo details : bcdnTrackResponse
						.getPackageInfoLists().get(0).getEligiblityInfo()
						.getStatusInfo().getDetailsList()) {
					// Every details entry with code "U" is checked, not just the first.
					if (details.getCode().equals("U")) {
						// The status code of the entry carrying code "U" is checked; a status of
						// "1" switches the search to the shipment address.
						if (details.getStatusTypeInfo()
								.getCode().equalsIgnoreCase("1")) {

							// This replaces any address copied from the package, including the
							// country, but keeps the postal code set from the shipment above.
							Address address = HoursUtil
									.getDeliveryAddress(trackShipment);
							if (address != null && !address.isEmpty()) {
								request.setAddressLine1(!Utils.isNullOrEmpty(address
										.getAddressLines().get(0)) ? address
										.getAddressLines().get(0) : "");

								if (address.getAddressLines().size() > 1){
									request.setAddressLine2(address.getAddressLines().get(1));

								}

								if (address.getAddressLines().size() > 2){
									request.setAddressLine3(address.getAddressLines().get(2));

								}

								request.setCity(address
										.getCity());
								request
										.setStateProvince(address.getStateProvince());
								request.setCountry(
										address.getCountry());
							}

							// The retail filter is set even when no address was available, and it
							// adds to any residential filter: eligibility 2 plus a "U" status of
							// "1" leaves both filters on.
							request.setRetailFilter(true);
						}

					}
				}
			}
			// The task reports back through onLocatorResponse because this fragment is passed as
			// its listener.
			new LocatorSearchTask(activity, this)
					.execute(request);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onLocatorResponse(LocatorResponse response,
			WelviNixRequest request) {

		// The list screen opens even when the search returns null or no drop locations. LOCATION
		// is added only for a non-empty result, while FROM_LOCATION_TYPE is always set to DCR
		// locations.
		if (response != null
				&& response.getSearchResults().getDropLocation().size() > 0) {
			optionsBundle.putSerializable("LOCATION",
					response.getSearchResults().getDropLocation());
		}
		optionsBundle.putSerializable("FROM_LOCATION_TYPE",
				LocatorType.FROM_DCR_LOCATIONS);

		Intent intent = new Intent(activity.getApplicationContext(),
				WelviNixLocationsListActivity.class);
		intent.putExtras(optionsBundle);
		// 223 is among the codes WelviNixMainActivity.onActivityResult gives a label to.
		activity.startActivityForResult(intent, 223);
	}
}
