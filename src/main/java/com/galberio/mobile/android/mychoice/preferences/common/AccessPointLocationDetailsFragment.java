/*
 * Shows one access point's details (title, distance, address, phone, email, opening hours and
 * extra instructions) in a fragment, and lets the user get directions, dial the phone, email the
 * location or select it. One shared instance is reused: getInstance swaps in the location and
 * clears preview mode, so setPreview must be called after it to hide the select footer. When the
 * view is created, the fragment requests location updates, or uses the access point's own geocode
 * as the start point when no provider is enabled. The first fix replaces currentLocation and stops
 * updates, and the directions button then starts from that point. Selecting returns the location
 * to the host activity as a serialized extra with RESULT_OK.
 */
package com.galberio.mobile.android.mychoice.preferences.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.android.util.AlertListener;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.enrollment.type.OperatingSchedule;

import java.util.ArrayList;
import java.util.Locale;

public class AccessPointLocationDetailsFragment extends UPSFragment implements
		LocationListener {

	public static Locale locale = null;

	/**
	 * Single cached instance returned by getInstance; its fields carry over between uses, so each
	 * caller's location overwrites the previous one.
	 */
	private static AccessPointLocationDetailsFragment instance = null;

	private View vwDetails = null;
	/**
	 * Start point for directions: the device fix from onLocationChanged or, when no provider is
	 * enabled, the access point's own geocode; it stays null until a fix arrives if updates were
	 * requested.
	 */
	private LatLng currentLocation = null;
	private TableLayout hoursInfoTable = null;
	private TableLayout pickupDetailsTable = null;
	private AccessPointLocation location = null;
	private LocationManager locmgr = null;
	/**
	 * When true, the select footer is hidden at the end of populateLocationDetailsView; each
	 * getInstance call resets it to false.
	 */
	private boolean previewDetails = false;
	/**
	 * Notified once, at the end of onViewCreated, after the view has been filled.
	 */
	private AccessPointListFragment.AccessPointDetailLoadListener detailLoadListener = null;
	private TextView lockerInstructionNotes = null;

	private AccessPointLocationDetailsFragment() {

	}

	public static AccessPointLocationDetailsFragment getInstance(
			AccessPointLocation locationObj) {
		// Creates the instance lazily on first use; later calls reuse it rather than building a
		// new fragment.
		if (instance == null) {
			instance = new AccessPointLocationDetailsFragment();
		}
		instance.location = locationObj;
		instance.previewDetails = false;
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(
				R.layout.locationdetails, container, false);
	}

	public void setPreview(boolean value) {
		previewDetails = value;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The location manager must exist before onViewCreated runs startGPSListener;
		// callingActivity comes from the base fragment.
		locmgr = (LocationManager) callingActivity.getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		vwDetails = getView();
		// When neither GPS nor network location is enabled, the access point's geocode strings are
		// parsed as the start point, so directions then start and end at the same place; a
		// non-numeric geocode throws NumberFormatException here.
		if (!startGPSListener()) {
			Double lat = Double.parseDouble(location.getLocation().getGeocode()
					.getLatitude());
			Double lng = Double.parseDouble(location.getLocation().getGeocode()
					.getLongitude());
			currentLocation = new LatLng(lat, lng);
		}

		// Directions and call listeners are attached here; the email and select listeners are set
		// inside populateLocationDetailsView.
		setListeners();

		populateLocationDetailsView();
		super.onViewCreated(view, savedInstanceState);

		if (detailLoadListener != null) {
			detailLoadListener.onLoadCompleted();
		}
	}

	private void populateLocationDetailsView() {
		// The title is set only when the classification code equals "039" ignoring case, so the
		// inner conditional always takes its first branch: the trimmed location name, a newline,
		// then the parcel_locker_caps string.
		if (location.getLocationDetails().getRetailLocation()
				.getBusinessClassificationTypeCode()
				.equalsIgnoreCase("039")) {
			((TextView) vwDetails.findViewById(R.id.txtTitle))
					.setText(location
							.getLocationDetails()
							.getRetailLocation()
							.getBusinessClassificationTypeCode()
							.equalsIgnoreCase("039") ? location.getLocationDetails().getRetailLocation().getLocationName().trim() + "\n" + getString(R.string.parcel_locker_caps) : location.getLocationDetails().getRetailLocation().getLocationName().trim().replace("-", "").trim());
		}

		// Distance and unit are stacked on two lines, so "1.2" and "MI" become "1.2\nMI"; an empty
		// distance leaves the layout's own text.
		if (!Utils.isNullOrEmpty(location.getLocation().getDistance())) {
			((TextView) vwDetails.findViewById(R.id.txtDistance))
					.setText(location.getLocation().getDistance() + "\n"
							+ location.getLocation().getDistanceUOM());
		}
		hoursInfoTable = (TableLayout) getView().findViewById(
				R.id.hoursTableLayout);

		pickupDetailsTable = (TableLayout) getView().findViewById(
				R.id.pickupDetailsTableLayout);

		lockerInstructionNotes = (TextView) getView().findViewById(
				R.id.locker_instruction_note);

		Address address = location.getLocationDetails().getRetailLocation().getAddress();

		((TextView) vwDetails.findViewById(R.id.txtAddress)).setText(Utils.formatAddress(address, false, callingActivity));

		// The phone row is shown only for a non-empty phone number, otherwise it is removed from
		// the layout.
		if (!Utils.isNullOrEmpty(location.getLocationDetails().getRetailLocation().getPhone())) {
			vwDetails.findViewById(R.id.layout_phone_details).setVisibility(
					View.VISIBLE);
			((TextView) vwDetails.findViewById(R.id.txtPhone)).setText(location
					.getLocationDetails().getRetailLocation().getPhone());
		} else {
			vwDetails.findViewById(R.id.layout_phone_details).setVisibility(
					View.GONE);
		}

		// This match is case-sensitive; with code "039" and every schedule entry running "0000" to
		// "2355", a fixed two-line all-hours message replaces the table, otherwise any schedule
		// entries become table rows and an empty schedule hides the hours section.
		if (location
				.getLocationDetails()
				.getRetailLocation()
				.getBusinessClassificationTypeCode()
				.equals("039")
				&& isOpen24Hours()) {
			vwDetails.findViewById(R.id.layoutHours)
					.setVisibility(View.VISIBLE);
			vwDetails.findViewById(R.id.allDayWorkingHoursInfo)
					.setVisibility(View.VISIBLE);
			((TextView)vwDetails.findViewById(R.id.allDayWorkingHoursInfo))
					.setText(getString(R.string.all_hours_a_day) + "\n" + getString(R.string.all_days_week));

		} else if (location.getLocationDetails().getRetailLocation()
				.getStandardHoursOfOperation()
				.getOperationSchedule().size() > 0) {
			vwDetails.findViewById(R.id.layoutHours)
					.setVisibility(View.VISIBLE);
			displayTimeDetails();
		} else {
			vwDetails.findViewById(R.id.layoutHours).setVisibility(View.GONE);
		}

		// The instruction section and its note text appear only for code "039".
		if (location
				.getLocationDetails()
				.getRetailLocation()
				.getBusinessClassificationTypeCode()
				.equals("039")) {
			getView().findViewById(R.id.parcelLockerInstructionLayout)
					.setVisibility(View.VISIBLE);
			lockerInstructionNotes
					.setText(R.string.locker_instruction_notes);
		} else {
			getView().findViewById(R.id.parcelLockerInstructionLayout)
					.setVisibility(View.GONE);
		}

		// The email text and button listener are set up only for a non-empty address; an empty one
		// hides just the text view.
		if (!Utils.isNullOrEmpty(location.getLocationDetails().getRetailLocation().getEmailAddress())) {
			
			TextView emailAddress = ((TextView) vwDetails.findViewById(R.id.txtEmailId));
			emailAddress.setVisibility(View.VISIBLE);
			emailAddress.setText(location.getLocationDetails().getRetailLocation().getEmailAddress().trim());

			Button btnEmail = ((Button) vwDetails
					.findViewById(R.id.btnemail));
			btnEmail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// ACTION_SEND with type text/plain and the address in EXTRA_EMAIL opens a
					// chooser of sending apps; the address is read again from location at click
					// time.
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { location.getLocationDetails()
									.getRetailLocation().getEmailAddress()
									.trim() });
					startActivity(Intent.createChooser(intent, "Send Email"));	
				}
			});
		} else {
			vwDetails.findViewById(R.id.txtEmailId).setVisibility(
					View.GONE);
		}

		// Code "039" shows the pickup-info text; any other code hides the whole layoutGroundPickup
		// section instead.
		if(location.getLocationDetails().getRetailLocation().getBusinessClassificationTypeCode().equalsIgnoreCase("039")){
			vwDetails.findViewById(R.id.lockerPickupnfoText).setVisibility(View.VISIBLE);
			 ((TextView)vwDetails.findViewById(R.id.lockerPickupnfoText)).setText(R.string.locker_pickup_info_text);
		}else{
			vwDetails.findViewById(R.id.layoutGroundPickup).setVisibility(View.GONE);
		}
		
		// Show the select footer and set the click listener for the select button
		vwDetails.findViewById(R.id.selectFooter).setVisibility(View.VISIBLE);
		Button btnSelectAP = (Button) vwDetails.findViewById(R.id.btnSelectAP);
		if (btnSelectAP != null) {
			// The chosen location goes back as the Serializable "LOCATION" extra, and finishing
			// the host activity delivers RESULT_OK to the activity that started it for a result.
			btnSelectAP.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle data = new Bundle();
					data.putSerializable("LOCATION", location);
					Intent result = new Intent();
					result.putExtras(data);
					callingActivity.setResult(Activity.RESULT_OK, result);
					callingActivity.finish();
				}
			});
		}
		// Preview hides the footer after it was made visible; the select listener stays attached,
		// but a GONE button cannot be tapped.
		if (previewDetails) {
			vwDetails.findViewById(R.id.selectFooter).setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true only when the schedule is non-empty and every entry opens at "0000" and closes
	 * at "2355": seven matching entries give daysCount 7, equal to size 7, while six of seven give
	 * false. A null location or an empty schedule yields false.
	 */
	private boolean isOpen24Hours() {
		boolean open24hrsIndicator = false;
		int daysCount = 0;
		if (null != this.location && this.location.getLocationDetails().getRetailLocation().getStandardHoursOfOperation().
				getOperationSchedule().size() > 0) {
			ArrayList<OperatingSchedule> opgScheduleList = this.location.getLocationDetails()
					.getRetailLocation().getStandardHoursOfOperation().
					getOperationSchedule();
			
			for (int index = 0; index < opgScheduleList.size(); index++) {
				if (opgScheduleList.get(index).getOpenTime().equalsIgnoreCase("0000") &&
						opgScheduleList.get(index).getCloseTime().
						equalsIgnoreCase("2355")) {
					++daysCount;
				}
			}
			
			if( daysCount == opgScheduleList.size()){
				open24hrsIndicator = true;
			}
			
		}
		return open24hrsIndicator;
	}

	/**
	 * Helper method to build a text view for the hours table
	 */
	private UPSTextView getTableText(TableRow.LayoutParams params, int gravity) {
		UPSTextView text = new UPSTextView(callingActivity);
		text.setGravity(gravity);
		text.setLayoutParams(params);
		text.setTextColor(getResources().getColor(R.color.app_text_color));
		text.setFontSize(16);
		return text;
	}

	/**
	 * Adds one TableRow per "day=hours" string from DateTimeUtils; any exception is printed, and
	 * rows added before it stay in the table.
	 */
	private void displayTimeDetails() {
		try {
			TableLayout detailsTable = (TableLayout) getView().findViewById(
					R.id.hoursTableLayout);

			ArrayList<String> data = DateTimeUtils.GetHoursOfOperationAsString(
					callingActivity, location.getLocationDetails()
							.getRetailLocation().getStandardHoursOfOperation()
							.getOperationSchedule());

			if (data != null && data.size() > 0) {
				for (String s : data) {
					// For example "Mon=9:00 AM - 1:00 PM;2:00 PM - 6:00 PM" gives a left cell
					// "Mon" and a right cell with the two ranges on separate lines; a string
					// without "=" splits into one part and is skipped by the length check.
					String[] hoursData = s.split("=");

					if (hoursData.length == 2) {
						TableRow tablerow = new TableRow(callingActivity);
						// Width 0 with weight 1 splits the row evenly between day and time cells;
						// both cells share this one params object.
						TableRow.LayoutParams tvPar = new TableRow.LayoutParams(
								0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

						UPSTextView txtDay = getTableText(tvPar,
								Gravity.LEFT);
						UPSTextView txtTime = getTableText(tvPar,
								Gravity.RIGHT);
						txtDay.setText(hoursData[0]);
						if (hoursData[1].contains(";")) {
							txtTime.setText(hoursData[1].replace(";", "\n"));
						} else {
							txtTime.setText(hoursData[1]);
						}

						tablerow.addView(txtDay);
						tablerow.addView(txtTime);

						detailsTable
								.addView(tablerow, new TableLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.WRAP_CONTENT));
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * This method is used to register the Button Listeners
	 */
	private void setListeners() {

		Button btnDirection = (Button) getView().findViewById(R.id.btnDirections);
		if (btnDirection != null) {
			btnDirection.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Does nothing until currentLocation is set, which happens once a fix arrives
					// or when no provider was enabled.
					if (currentLocation != null) {
						StringBuffer mapURI = new StringBuffer();
						// Builds a directions URL with the device position as saddr and the access
						// point geocode as daddr, then opens it with whatever app handles
						// ACTION_VIEW.
						mapURI.append("http://maps.google.com/maps?f=d&saddr="
								+ Double.toString(currentLocation.latitude)
								+ ","
								+ Double.toString(currentLocation.longitude)
								+ "&daddr="
								+ location.getLocation().getGeocode()
										.getLatitude()
								+ ","
								+ location.getLocation().getGeocode()
										.getLongitude() + "&hl=en");

						Intent map = new Intent(Intent.ACTION_VIEW,
								Uri.parse(mapURI.toString()));
						startActivity(map);
					}
				}
			});
		}

		Button btnPhone = (Button) getView().findViewById(R.id.btnCall);
		if (btnPhone != null) {
			btnPhone.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					callLocationPhone();
				}
			});
		}
	}

	public void callLocationPhone() {
		// Devices without telephony get a toast; with telephony, an empty phone number or any
		// failure to start the dialer shows the same error dialog.
		if (callingActivity.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_TELEPHONY)) {
			if (!Utils.isNullOrEmpty(location.getLocationDetails()
					.getRetailLocation().getPhone())) {
				try {
					String phoneNumberURI = "tel:"
							+ location.getLocationDetails().getRetailLocation()
									.getPhone();
					// ACTION_DIAL only opens the dialer with the number filled in and places no
					// call.
					Intent callPhoneNumIntent = new Intent(
							Intent.ACTION_DIAL, Uri.parse(phoneNumberURI));

					callPhoneNumIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(callPhoneNumIntent);
				} catch (Throwable e) {
					new AlertDialog.Builder(callingActivity)
							.setMessage(getString(R.string.location_feature_error))
							.setNeutralButton(
									getString(R.string.close_button_text),
									new AlertListener()).show();
				}
			} else {
				new AlertDialog.Builder(callingActivity)
						.setMessage(getString(R.string.location_feature_error))
						.setNeutralButton(
								getString(R.string.close_button_text),
								new AlertListener()).show();
			}
		} else {
			Utils.showToast(callingActivity, R.string.featureNotSupportedOnDevice);
		}
	}

	/**
	 * Registers this fragment with each enabled provider, with no minimum time and a 10-meter
	 * minimum distance. Returns false only when both providers are disabled; if a check or request
	 * throws, the exception is printed and true is returned, so no fallback position is set.
	 */
	private boolean startGPSListener() {
		boolean locationServicesSupported = true;
		try {
			boolean gpsEnabled = locmgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
			boolean networkLocationEnabled = locmgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			if (gpsEnabled) {
				locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER,
						0, 10, this);
			}

			if (networkLocationEnabled) {
				locmgr.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, 0, 10, this);
			}

			if (!gpsEnabled && !networkLocationEnabled) {
				locationServicesSupported = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return locationServicesSupported;
	}

	private void stopGPSListener() {
		try {
			// Detaches this listener from every provider it was registered with, GPS and network
			// alike.
			locmgr.removeUpdates(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// Keeps only the first fix, because updates are stopped right after it is stored.
		currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
		stopGPSListener();		
	}

	@Override
	public void onDestroyView() {
		// Updates are stopped before the view goes away so no fix arrives for a destroyed view.
		stopGPSListener();
		super.onDestroyView();
	}

	/**
	 * Required by LocationListener; provider status changes are ignored, as are the enable and
	 * disable callbacks below.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	public void setDetailLoadListener(
			AccessPointListFragment.AccessPointDetailLoadListener detailLoadListener) {
		this.detailLoadListener = detailLoadListener;
	}

}
