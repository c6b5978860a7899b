/*
 * Shows the shipment's tracking number and one tappable row per entry of the DCR_STATIC_LIST_MAP
 * argument. A tap stores the entry's key in selectedDCROption and builds dcrData. Then it either
 * starts an activity for that option right away (A, F, C, R) or, for U, S and W, runs
 * GetLocationData with a request built by getUPSAPlocations. onRetrieveLocations receives those
 * results and uses the same stored key and dcrData to pick the next activity, so a tap must
 * precede it. All activities are started through callingActivity, so their results are delivered
 * there.
 */
package com.galberio.mobile.android.DCR;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.backgroundtasks.GetLocationData;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.LocatorType;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.android.locator.common.LocationRequestObject;
import com.galberio.mobile.android.util.DCRUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.BCDN.type.BCDNPackageInfo;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * WelviNixRequestFragment will display a set of options and to supports the user.
 */
public class WelviNixRequestFragment extends UPSFragment implements GetLocationData.UPSLocationListener {

	View DCRview = null;
	Bundle fragmentData = null;
	private TrackResponse trackResponse = null;
	private TrackShipment trackShipment = null;
	private TrackPackage trackPackage = null;
	/**
	 * Stays empty, and the empty value is what gets shown when no package can be resolved.
	 */
	private String trackNumber = "";
	/**
	 * Keys are option codes matched in the click handler; values are the row labels.
	 */
	private HashMap<String, String> myMap = null;
	private ArrayList<String> dcrOptionsList = null;
	private String hashMapKey = "";
	private LinearLayout dcrOptionsView = null;
	/**
	 * Set by a row tap and read later by getUPSAPlocations and onRetrieveLocations.
	 */
	private String selectedDCROption = "";
	private Button joinUPSButton = null;
	private BCDNTrackResponse bcdnResponse = null;
	/**
	 * Recreated on every tap; onRetrieveLocations adds the location list to it before forwarding
	 * it.
	 */
	private Bundle dcrData = null;
	private boolean isStaticDCROption = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Registers this fragment as the host activity's current fragment as soon as it is
		// created.
		callingActivity.setCurrentFragment(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DCRview = (View) inflater.inflate(R.layout.track_delivery_change_request_layout, container, false);

		return DCRview;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Arguments must be read before initializeView, which dereferences fragmentData
		// throughout.
		fragmentData = this.getArguments();
		initializeView();
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {

		if (menu.findItem(R.id.menu_delete) != null) {
			((MenuItem) menu.findItem(R.id.menu_delete)).setVisible(false);
		}
		if (menu.findItem(R.id.menu_refresh) != null) {
			((MenuItem) menu.findItem(R.id.menu_refresh)).setVisible(false);
		}
		super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Initialize the view to display the DCR options list.
	 */
	private void initializeView() {

		joinUPSButton = (Button) getView().findViewById(R.id.continueButton);

		// The enrollment button and its text are shown only when the user is eligible. INVISIBLE
		// rather than GONE keeps their layout space.
		if (sharedAppData.isMyChoiceEligible()) {
			joinUPSButton.setVisibility(Button.VISIBLE);
			getView().findViewById(R.id.joinUPSInfoText).setVisibility(
					TextView.VISIBLE);
			joinUPSButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MyChoiceUtils.startBasicMyChoiceEnrollment(callingActivity,null);
				}
			});
		} else {
			joinUPSButton.setVisibility(Button.INVISIBLE);
			getView().findViewById(R.id.joinUPSInfoText).setVisibility(
					TextView.INVISIBLE);
		}

		trackResponse = (TrackResponse) fragmentData.getSerializable("trackResponse");
		// The map argument is required, since the lines below dereference it.
		myMap = (HashMap<String, String>) fragmentData.getSerializable("DCR_STATIC_LIST_MAP");
		isStaticDCROption = fragmentData.getBoolean("FROM_STATIC_LIST");

		// The BCDN response is loaded only for non-static lists and stays null otherwise.
		if (!isStaticDCROption) {
			bcdnResponse = (BCDNTrackResponse) fragmentData
					.getSerializable("BCDN_TRACK_RESPONSE");
		}
		dcrOptionsList = new ArrayList<String>(myMap.values());

		// Get the TrackShipment and TrackPackage details First
		if (trackResponse != null) {
			// Only the first shipment is used. A single package is taken directly; otherwise the
			// lead-tracking package is asked for.
			trackShipment = trackResponse.getShipments().get(0);
			if (trackShipment.getPackages().size() == 1)
				trackPackage = trackShipment.getPackages().get(0);
			else {
				trackPackage = trackShipment.getPackageForLeadTracking();
			}
		}
		TextView trackingNumber = (TextView) DCRview
				.findViewById(R.id.trackingNumber);
		trackingNumber.setText(trackPackage == null ? trackNumber
				: trackPackage.getTrackingNumber());

		dcrOptionsView = (LinearLayout) DCRview
				.findViewById(R.id.welviNixOptionsList);

		// Rows are added in the iteration order of the supplied map.
		for (final Map.Entry<String, String> entry : myMap.entrySet()) {
			View subView = callingActivity.getLayoutInflater().inflate(
					R.layout.dcr_option_item, null);

			TextView txtOptions = (TextView) subView
					.findViewById(R.id.deliveryOptionName);
			txtOptions.setText(entry.getValue());
			subView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each listener captures its own entry, so a tap always acts on the row that
					// was tapped.
					selectedDCROption = entry.getKey();
					dcrData = new Bundle();
					dcrData.putSerializable("trackResponse",
							trackResponse);
					dcrData.putBoolean("FROM_STATIC_LIST",
							isStaticDCROption);
					if (!isStaticDCROption) {
						dcrData.putSerializable(
								"BCDN_TRACK_RESPONSE", bcdnResponse);
					}
					// Keys compare case-insensitively. A, F, C and R start activities with codes
					// 225, 224, 222 and 220; U, S and W all fetch locations first. Any other key
					// only records the selection and builds dcrData.
					if (entry.getKey().equalsIgnoreCase("A")) {
						Intent changeDeliveryAddress = new Intent(
								callingActivity.getApplicationContext(),
								DCRDeliverToAnotherAddressActivity.class);
						changeDeliveryAddress.putExtra("trackResponse",
								trackResponse);
						changeDeliveryAddress.putExtras(dcrData);
						callingActivity
								.startActivityForResult(
										changeDeliveryAddress,
										225);
					} else if (entry.getKey().equalsIgnoreCase("U")) {
						getUPSAPlocations();
					} else if (entry.getKey().equalsIgnoreCase("F")) {
						Intent futureDeliveryDate = new Intent(
								callingActivity.getApplicationContext(),
								DCRReScheduleDeliveryActivity.class);
						futureDeliveryDate.putExtra("trackResponse",
								trackResponse);
						futureDeliveryDate.putExtras(dcrData);
						callingActivity
								.startActivityForResult(
										futureDeliveryDate,
										224);
					} else if (entry.getKey().equalsIgnoreCase("C")) {
						Intent leaveAtDoor = new Intent(
								callingActivity.getApplicationContext(),
								DCRRedeliverToMyAddressActivity.class);
						leaveAtDoor.putExtras(dcrData);
						callingActivity.startActivityForResult(leaveAtDoor,
								222);
					} else if (entry.getKey().equalsIgnoreCase("R")) {
						Intent returnToSender = new Intent(
								callingActivity.getApplicationContext(),
								DCRReturnToSenderActivity.class);
						returnToSender.putExtras(dcrData);
						callingActivity.startActivityForResult(returnToSender,
								220);
					} else if (entry.getKey().equalsIgnoreCase("S")) {
						getUPSAPlocations();
					} else if (entry.getKey().equalsIgnoreCase("W")) {
						getUPSAPlocations();
					}
				}
			});
			dcrOptionsView.addView(subView);
		}
	}

	/**
	 * Returns AccessPoint ZipCode
	 * 
	 * @return String accessPointZipCode
	 */
	private String getAccessPointZipCode() {
		// Scans the package addresses and takes the postal code of the first one whose type code
		// is "05". For example, with types "01" then "05", the second address's code is returned.
		String accessPointZipCode = "";

		if (trackPackage != null && trackPackage.getPackageAddress() != null
				&& trackPackage.getPackageAddress().size() > 0) {
			for (int i = 0; i < trackPackage.getPackageAddress().size(); i++) {
				if (trackPackage.getPackageAddress().get(i).getType()
						.getCode()
						.equals("05")) {
					accessPointZipCode = trackPackage.getPackageAddress()
							.get(i).getAddress().getPostalCode();
					break;
				}
			}
		}
		// If no address matched or its postal code was empty, the shipment's delivery postal code
		// is used, which needs trackShipment to be set.
		if (Utils.isNullOrEmpty(accessPointZipCode)) {
			accessPointZipCode = trackShipment.getDeliveryAddress()
					.getPostalCode();
		}
		return accessPointZipCode;
	}

	/**
	 * Fetch all the UPS Access Points/SLICs/Centers based on the location
	 * options selected.
	 */
	private void getUPSAPlocations() {
		try {

			LocationRequestObject locationOption = new LocationRequestObject();
			// Country and postal code are only set when a shipment was resolved.
			if (trackShipment != null) {
				locationOption.setCountryCode(trackShipment
						.getDeliveryAddress().getCountry());
				// For a US delivery the postal code goes through DCRUtils.getPrimaryPostalCode;
				// other countries use it as is.
				if (trackShipment.getDeliveryAddress().getCountry()
						.equalsIgnoreCase("US")) {
					locationOption.setZipString(DCRUtils.getPrimaryPostalCode(
							getAccessPointZipCode(), true));
				} else {
					locationOption.setZipString(getAccessPointZipCode());
				}

				for (int i = 0; trackPackage != null && trackPackage.getPackageAddress() != null
						&& i < trackPackage.getPackageAddress().size(); i++) {
					if (trackPackage.getPackageAddress().get(i).getType()
							.getCode().equals("05")) {

					}
				}
			}

			// S and W search for centers marked as coming from the DCR options. For a non-static
			// list, the SLIC comes from the first BCDN package's delivery-attempt info.
			if (selectedDCROption.equals("S")
					|| selectedDCROption.equals("W")) {
				locationOption.setFindUPSCenter(true);
				locationOption.setFromDCROptions(true);
				if (!isStaticDCROption) {
					locationOption
							.setSLICcode(((BCDNPackageInfo) bcdnResponse
									.getPackageInfoLists().get(0))
									.getEligiblityInfo().getDelAttemptInfo()
									.getSLIC());
				}
			} else {
				// All other options search for access points near the address that DCRUtils
				// derives from the shipment.
				Address address = DCRUtils.getLocationsNearaddress(trackShipment);

				if (address != null && !address.isEmpty()) {
					String addressLine1 = "";
					// The first address line is used only if it is non-empty; otherwise an empty
					// string is sent.
					if (!Utils.isNullOrEmpty(address.getAddressLines().get(0))) {
						addressLine1 = address.getAddressLines().get(0);
					}
					locationOption.setAddressLine(addressLine1);
					// Line 2 is set only when there are at least two address lines, and line 3
					// only when there are at least three.
					if (address.getAddressLines().size() > 1)
						locationOption.setAddressLine2(address.getAddressLines().get(1));
					if (address.getAddressLines().size() > 2)
						locationOption.setAddressLine3(address.getAddressLines().get(2));

					locationOption.setPoliticalDivision2(address.getCity());
					locationOption.setPoliticalDivision1(address.getStateProvince());
					locationOption.setCountryCode(address.getCountry());
				}
				locationOption.setFindUPSAccessPoint(true);
			}

			// This fragment is passed as the listener, so the results arrive in
			// onRetrieveLocations.
			new GetLocationData(callingActivity, this)
					.execute(new LocationRequestObject[] { locationOption });
		} catch (Exception errorpg) {
			errorpg.printStackTrace();
			Utils.showToast(callingActivity, getString(R.string.unable_to_process_request, ""));
		}
	}

	@Override
	public void onRetrieveLocations(ArrayList<DropLocation> locationsList,
			LocationRequestObject locationOption) {

		// The list is stored in dcrData even when it is null or empty.
		dcrData.putSerializable("LOCATION", locationsList);
		// With results, U opens the location list with code 223. S and W both open the hold
		// activity with code 221, differing only in WILL_CALL_AVAILABLE (false for S, true for W).
		if (locationsList != null && locationsList.size() > 0) {
			if (selectedDCROption.equalsIgnoreCase("U")) {

				dcrData.putSerializable("FROM_LOCATION_TYPE", LocatorType.FROM_DCR_LOCATIONS);
				Intent deliverAccessPoint = new Intent(
						callingActivity.getApplicationContext(),
						DCRLocationsListActivity.class);
				deliverAccessPoint.putExtras(dcrData);
				callingActivity.startActivityForResult(deliverAccessPoint,
						223);

			} else if (selectedDCROption.equalsIgnoreCase("S")) {
				Intent slicOrCenter = new Intent(
						callingActivity.getApplicationContext(),
						DCRHoldForWillCallActivity.class);

				dcrData.putBoolean("WILL_CALL_AVAILABLE", false);
				slicOrCenter.putExtras(dcrData);
				callingActivity.startActivityForResult(slicOrCenter,
						221);

			} else if (selectedDCROption.equalsIgnoreCase("W")) {

				Intent centerHolder = new Intent(
						callingActivity.getApplicationContext(),
						DCRHoldForWillCallActivity.class);
				dcrData.putBoolean("WILL_CALL_AVAILABLE", true);
				centerHolder.putExtras(dcrData);
				callingActivity.startActivityForResult(centerHolder,
						221);
			}
		} else if (selectedDCROption
				.equalsIgnoreCase("U")) {

			dcrData.putSerializable("FROM_LOCATION_TYPE", LocatorType.FROM_DCR_LOCATIONS);
			Intent deliverAccessPoint = new Intent(
					callingActivity.getApplicationContext(),
					DCRLocationsListActivity.class);
			deliverAccessPoint.putExtras(dcrData);
			callingActivity.startActivityForResult(deliverAccessPoint,
					223);

		} else {
			Utils.showToast(callingActivity, getString(R.string.unable_to_process_request, ""));
		}
	}
}
