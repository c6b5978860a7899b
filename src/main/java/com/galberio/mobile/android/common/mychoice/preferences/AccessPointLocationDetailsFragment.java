/*
 * Shows one access point's details and lets the user pick it: the title, distance, address, phone
 * or email, opening hours, locker notes, any fee and a store photo that loads on demand.
 * setAccessPoint (and setFooterHidden, if used) must be called before the view is created, because
 * onViewCreated reads accessPoint without a null check. onAttach takes the host selection activity
 * and its LocationManager. onViewCreated then asks for a device location, uses the access point's
 * own coordinates when no provider is enabled, and wires the buttons and details. The photo
 * arrives through onImageLoaded, and location updates stop on the first fix or when the view is
 * destroyed.
 */
package com.galberio.mobile.android.common.mychoice.preferences;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.tracking.details.FullscreenActivity;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.enrollment.type.ChargeResponse;
import com.galberio.mobile.webservices.enrollment.type.OperatingSchedule;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.CloseDialogListener;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import unnamed.ImageLoadTask;

/**
 * AccessPointLocationDetailsFragement is the fragement class to represent the access point location details.
 */
public class AccessPointLocationDetailsFragment extends UPSFragment implements LocationListener, ImageLoadTask.ImageLoadListener {

	/**
	 * Set from getView() in onViewCreated; bindDetails finds all its child views through it.
	 */
	private View rootView = null;
	private TableLayout hoursTable = null;
	private TableLayout pickupDetailsTable = null;
	/**
	 * Read only in bindDetails, so a change after the view is created has no effect.
	 */
	private boolean footerHidden = false;
	public static Locale locale = null;
	/**
	 * Start point for directions. It comes from the first location fix or, when no provider is
	 * enabled, from the access point's geocode; until then the directions button does nothing.
	 */
	private LatLng latLng = null;
	/**
	 * Must be set before onViewCreated runs; most methods dereference it directly.
	 */
	private AccessPointLocation accessPoint = null;
	private AccessPointLocationSelectionActivity selectionActivity;
	private AccessPointListFragment.DetailsClosedListener detailsListener = null;
	/**
	 * Filled only when the location has a non-empty secure image URL; the photo link is shown only
	 * when this is non-empty.
	 */
	private String imageUrl;
	/**
	 * Set by onImageLoaded; while null, tapping the photo link starts a load instead of toggling
	 * the image.
	 */
	private Bitmap imageBitmap;
	/**
	 * PNG encoding of imageBitmap that is passed to the full-screen screen.
	 */
	private byte[] imageBytes;
	private TextView imagePlaceholderText;
	private ImageView imagePlaceholder;
	/**
	 * Set true when the full-screen image is opened; onResume resets it to false only when no
	 * bitmap is loaded.
	 */
	private boolean fullscreenLaunched;

	private TextView lockerInstructionText = null;

	private LocationManager locationManager = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.locationdetails, container, false);

		// Returning true consumes every touch on this layout, so touches don't fall through to
		// views drawn beneath the fragment.
		view.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		return view;
	}

	/**
	 * This method hides the bottom navigation bar from the Location Details
	 * Screen
	 * 
	 * @param isFooterHidden
	 * @return none
	 */
	public void setFooterHidden(boolean isFooterHidden) {
		// Takes effect only if called before the view is created, since bindDetails reads the flag
		// once.
		footerHidden = isFooterHidden;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The host must be an AccessPointLocationSelectionActivity, or this cast throws
		// ClassCastException.
		selectionActivity = (AccessPointLocationSelectionActivity) getActivity();

		// Initialize LocationManager
		locationManager = (LocationManager) selectionActivity.getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		rootView = getView();

		// Get the location
		boolean hasLocation = requestLocation();
		// No provider is enabled, or the request threw, so the directions origin falls back to the
		// access point's own coordinates; parseDouble throws if the geocode text is not numeric.
		if (!hasLocation) {

			// store the lat/lng coordinates
			Double latitude = Double.parseDouble(accessPoint.getLocation().getGeocode().getLatitude());
			Double longitude = Double.parseDouble(accessPoint.getLocation().getGeocode().getLongitude());
			latLng = new LatLng(latitude, longitude);
		}
		bindButtons();
		bindDetails();

		super.onViewCreated(view, savedInstanceState);

		// The listener is told only after every view has been bound.
		if (detailsListener != null)
			detailsListener.onDetailsClosed();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers this fragment with the host as the current one on every resume.
		selectionActivity.setCurrentFragment(this);

		// Re-encodes an already loaded photo so that imageBytes is current. PNG is lossless, so
		// the quality value 50 is ignored.
		if (imageBitmap != null) {
			Bitmap slectedImage = imageBitmap;
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			slectedImage.compress(Bitmap.CompressFormat.PNG, 50, stream);
			imageBytes = stream.toByteArray();
		} else
			fullscreenLaunched = false;

		// The screen view is tracked only when the host's openSocialShare returns true.
		if (selectionActivity.openSocialShare())
			Utils.trackEvent("onScreenView", "settings/preference/destination/location/details~Destination Preference Selection Details~view~settings; preferences", selectionActivity, null);

	}

	/**
	 * Populate the details.
	 * 
	 * @returnnone
	 */
	private void bindDetails() {

		// set the title of the activity to store name
		((TextView) rootView.findViewById(R.id.txtTitle)).setText(accessPoint.getDetails().getRetailLocation().getLocationName().trim().replace("-", "").trim());

		// Code "039" marks a parcel locker. Its title keeps dashes and adds a locker label on a
		// second line, replacing the dash-stripped title set just above.
		if (accessPoint.getDetails().getRetailLocation().getBusinessClassificationTypeCode().equalsIgnoreCase("039"))
			((TextView) rootView.findViewById(R.id.txtTitle)).setText(accessPoint.getDetails().getRetailLocation().getLocationName().trim() + "\n" + getString(R.string.parcel_locker_caps));

		// The distance shows as value and unit on two lines, for example "1.2" above "MI".
		if (!Utils.isNullOrEmpty(accessPoint.getLocation().getDistance()))
			((TextView) rootView.findViewById(R.id.txtDistance)).setText(accessPoint.getLocation().getDistance() + "\n" + accessPoint.getLocation().getDistanceUOM());

		hoursTable = (TableLayout) getView().findViewById(R.id.hoursTableLayout);
		pickupDetailsTable = (TableLayout) getView().findViewById(R.id.pickupDetailsTableLayout);

		lockerInstructionText = (TextView) getView().findViewById(R.id.locker_instruction_note);

		// build and set the address
		Address a = accessPoint.getDetails().getRetailLocation().getAddress();
		((TextView) rootView.findViewById(R.id.txtAddress)).setText(Utils.formatAddress(a, false, selectionActivity));

		// populate the phone if it's available
		if (!Utils.isNullOrEmpty(accessPoint.getDetails().getRetailLocation().getPhone()) && Utils.canMakeCalls(selectionActivity)) {
			// There are three cases. A phone number on a device that can call shows the whole
			// phone row. With neither phone nor email the row is hidden. With only an email, just
			// the phone text and call button are hidden, so the email in the same row stays
			// visible.
			rootView.findViewById(R.id.layout_phone_details).setVisibility(View.VISIBLE);
			((TextView) rootView.findViewById(R.id.txtPhone)).setText(accessPoint.getDetails().getRetailLocation().getPhone());
		} else if (Utils.isNullOrEmpty(accessPoint.getDetails().getRetailLocation().getEmailAddress()))
			rootView.findViewById(R.id.layout_phone_details).setVisibility(View.GONE);
		else {
			rootView.findViewById(R.id.txtPhone).setVisibility(View.GONE);
			rootView.findViewById(R.id.btnCall).setVisibility(View.GONE);
		}

		// if the store is Parcel Locker and return "Open 24 hours
		if (accessPoint.getDetails().getRetailLocation().getBusinessClassificationTypeCode().equals("039") && isOpen24Hours()) {
			// A locker open all day, every day, shows one summary text instead of the hours table.
			rootView.findViewById(R.id.layoutHours).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.allDayWorkingHoursInfo).setVisibility(View.VISIBLE);
			((TextView) rootView.findViewById(R.id.allDayWorkingHoursInfo)).setText(getString(R.string.all_hours_a_day) + "\n" + getString(R.string.all_days_week));
		}

		// Set hours and days of the week
		else if (accessPoint.getDetails().getRetailLocation().getStandardHoursOfOperation().getOperationSchedule().size() > 0) {
			// Otherwise the hours are shown as a table whenever the schedule has at least one
			// entry.
			rootView.findViewById(R.id.layoutHours).setVisibility(View.VISIBLE);
			populateHours();
		} else
			rootView.findViewById(R.id.layoutHours).setVisibility(View.GONE);

		if (accessPoint.getDetails().getRetailLocation().getBusinessClassificationTypeCode().equals("039")) {
			// The locker instruction note appears only for code "039".
			getView().findViewById(R.id.parcelLockerInstructionLayout).setVisibility(View.VISIBLE);
			lockerInstructionText.setText(R.string.locker_instruction_notes);
		} else
			getView().findViewById(R.id.parcelLockerInstructionLayout).setVisibility(View.GONE);

		// populate email id if it's available
		if (!Utils.isNullOrEmpty(accessPoint.getDetails().getRetailLocation().getEmailAddress())) {

			// The email text is trimmed for both display and the email intent.
			final TextView emailId = (TextView) rootView.findViewById(R.id.txtEmailId);
			emailId.setVisibility(View.VISIBLE);
			emailId.setText(accessPoint.getDetails().getRetailLocation().getEmailAddress().trim());

			emailId.setOnClickListener(new View.OnClickListener() {

				/*
				 * Invokes email on clicking on the referenced email Id.
				 * @see android.view.View.OnClickListener#onClick(android.view.
				 * View)
				 */
				public void onClick(View v) {
					// ACTION_SEND with text/plain opens a chooser of mail apps. EXTRA_EMAIL takes
					// a String array of recipients.
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.setType("text/plain");
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { accessPoint.getDetails().getRetailLocation().getEmailAddress().trim() });
					startActivity(Intent.createChooser(emailIntent, "Send Email"));
				}
			});
		} else
			rootView.findViewById(R.id.txtEmailId).setVisibility(View.GONE);

		if (accessPoint.getDetails().getRetailLocation().getBusinessClassificationTypeCode().equalsIgnoreCase("039")) {

			// Lockers show the locker pickup text; all other locations hide the whole ground
			// pickup layout.
			rootView.findViewById(R.id.lockerPickupnfoText).setVisibility(View.VISIBLE);
			((TextView) rootView.findViewById(R.id.lockerPickupnfoText)).setText(R.string.locker_pickup_info_text);

		} else
			rootView.findViewById(R.id.layoutGroundPickup).setVisibility(View.GONE);
		// The footer is made visible here and hidden again below when footerHidden is set.
		rootView.findViewById(R.id.selectFooter).setVisibility(View.VISIBLE);

		// Set the Select button to return selected access point
		Button selectButton = (Button) rootView.findViewById(R.id.btnSelectAP);
		if (selectButton != null)
			selectButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The chosen access point returns to the caller as a Serializable under
					// "LOCATION" with RESULT_OK, and the host activity then finishes.
					Bundle bundle = new Bundle();
					bundle.putSerializable("LOCATION", accessPoint);
					Intent mIntent = new Intent();
					mIntent.putExtras(bundle);
					selectionActivity.setResult(Activity.RESULT_OK, mIntent);
					selectionActivity.finish();
				}
			});

		// hide the bottom navigation bar from the Location Details Screen
		if (footerHidden)
			rootView.findViewById(R.id.selectFooter).setVisibility(View.GONE);

		// A fee can appear only when the location type is not "001". Any exception here, such as a
		// null charge inside the response, is printed and the fee stays hidden.
		if (!accessPoint.getDetails().getRetailLocation().getLocationType().equals("001")) {
			try {

				Bundle bundle = getArguments();
				if (bundle != null) {
					ChargeResponse uapChargeResponse = (ChargeResponse) bundle.getSerializable("UAP_CHARGE_REQUEST");
					if (uapChargeResponse != null && uapChargeResponse.getCharge().getInterceptCharge() != null) {
						// The fee row appears only when the formatted intercept charge is above
						// zero. It shows as the charge, the currency code and the per-package
						// text.
						if (Utils.formatDouble(uapChargeResponse.getCharge().getInterceptCharge(), selectionActivity) > 0.0) {
							getView().findViewById(R.id.paymentFeeLayout).setVisibility(View.VISIBLE);
							TextView paymentFee = (TextView) getView().findViewById(R.id.paymentFee);
							if (paymentFee != null)
								paymentFee.setText(uapChargeResponse.getCharge().getInterceptCharge() + " " + uapChargeResponse.getCharge().getCurrencyCode() + " " + getString(R.string.per_package));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		imagePlaceholderText = (TextView) getView().findViewById(R.id.apImagePlaceHolderText);
		imagePlaceholder = (ImageView) getView().findViewById(R.id.apImagePlaceHolder);

		// An empty URL does not overwrite imageUrl, so the field keeps its earlier value, which is
		// null on first bind.
		if (!Utils.isNullOrEmpty(accessPoint.getDetails().getRetailLocation().getSecureImageURL()))
			imageUrl = accessPoint.getDetails().getRetailLocation().getSecureImageURL();
		if (!Utils.isNullOrEmpty(imageUrl)) {
			imagePlaceholderText.setVisibility(View.VISIBLE);
			// The first tap starts ImageLoadTask, whose result reaches onImageLoaded. Once a
			// bitmap exists, each tap toggles the image and swaps the link text between "view" and
			// "close".
			imagePlaceholderText.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					if (!Utils.isNullOrEmpty(imageUrl)) {
						if (imageBitmap != null) {
							if (imagePlaceholder.isShown()) {
								imagePlaceholder.setVisibility(View.GONE);
								imagePlaceholderText.setText(R.string.view_store_photo);
							} else {
								imagePlaceholder.setVisibility(View.VISIBLE);
								imagePlaceholderText.setText(R.string.close_image);
							}
						} else
							new ImageLoadTask(selectionActivity, AccessPointLocationDetailsFragment.this, getString(R.string.loading)).execute(imageUrl);
					} else
						Utils.showToast(selectionActivity, R.string.imagenotavailable);
				}
			});
			imagePlaceholder.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {

					// Each tap re-encodes the bitmap and opens FullscreenActivity through the host
					// with request code 1300, so the host receives the result.
					Bitmap slectedImage = imageBitmap;
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					slectedImage.compress(Bitmap.CompressFormat.PNG, 50, stream);
					imageBytes = stream.toByteArray();

					Intent fullscreenImgActivity = new Intent(selectionActivity, FullscreenActivity.class);
					fullscreenImgActivity.putExtra("byteArray", imageBytes);
					fullscreenImgActivity.putExtra("AP_DATA", accessPoint);
					fullscreenLaunched = true;
					selectionActivity.startActivityForResult(fullscreenImgActivity, 1300);
				}
			});
		} else
			imagePlaceholderText.setVisibility(View.GONE);

	}

	/**
	 * If the operating schedule of the retail location is open 24 hours a day.
	 * 
	 * @return
	 */
	private boolean isOpen24Hours() {
		// Counts the schedule entries that open at "0000" and close at "2355". The result is true
		// only when every entry matches: 7 entries with 6 matches gives false, and an empty
		// schedule gives false.
		boolean is24Hours = false;
		int noOfDaysOpen24Hrs = 0;
		if (accessPoint != null && accessPoint.getDetails().getRetailLocation().getStandardHoursOfOperation().getOperationSchedule().size() > 0) {
			ArrayList<OperatingSchedule> operationScheduleList = accessPoint.getDetails().getRetailLocation().getStandardHoursOfOperation().getOperationSchedule();
			for (int i = 0; i < operationScheduleList.size(); i++) {
				if (operationScheduleList.get(i).getOpenTime().equalsIgnoreCase("0000") && operationScheduleList.get(i).getCloseTime().equalsIgnoreCase("2355"))
					noOfDaysOpen24Hrs++;
			}

			// if all days return "open a 24 hours"
			if (noOfDaysOpen24Hrs == operationScheduleList.size())
				is24Hours = true;
		}
		return is24Hours;
	}

	/**
	 * Creates a text view with the passed in parameters.
	 * 
	 * @param tableRowParams
	 * @param gravity
	 * @return The new text view.
	 */
	private UPSTextView createTextView(TableRow.LayoutParams tableRowParams, int gravity) {
		// Both hour columns use these views, with the app text colour and font size 16.
		UPSTextView textView = new UPSTextView(selectionActivity);
		textView.setGravity(gravity);
		textView.setLayoutParams(tableRowParams);
		textView.setTextColor(getResources().getColor(R.color.app_text_color));
		textView.setFontSize(16);
		return textView;
	}

	/**
	 * Dynamically populates the hours and days of operation.
	 * 
	 * @returnnone
	 */
	private void populateHours() {

		// Any exception is printed; rows already added stay in the table.
		try {
			TableLayout hoursTableLayout = (TableLayout) getView().findViewById(R.id.hoursTableLayout);

			// Each string should have the form "day=hours". Entries that don't split into exactly
			// two parts on "=" are skipped.
			ArrayList<String> daysAndTimes = DateTimeUtils.GetHoursOfOperationAsString(selectionActivity, accessPoint.getDetails().getRetailLocation().getStandardHoursOfOperation().getOperationSchedule());

			if (daysAndTimes != null && daysAndTimes.size() > 0) {

				int daysSize = daysAndTimes.size();
				for (int i = 0; i < daysSize; i++) {
					String[] dayAndHours = daysAndTimes.get(i).split("=");

					if (dayAndHours.length == 2) {
						TableRow row = new TableRow(selectionActivity);

						// A zero width with weight 1 gives the day and hours columns equal shares
						// of the row.
						TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, (float) 1.0);

						TextView day = createTextView(tableRowParams, Gravity.LEFT);
						TextView times = createTextView(tableRowParams, Gravity.RIGHT);

						day.setText(dayAndHours[0]);

						// Several time ranges separated by ";" go on separate lines, so
						// "9:00-12:00;13:00-17:00" shows as two lines.
						if (dayAndHours[1].contains(";"))
							times.setText(dayAndHours[1].replace(";", "\n"));
						else
							times.setText(dayAndHours[1]);

						row.addView(day);
						row.addView(times);

						hoursTableLayout.addView(row, new TableLayout.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds the buttons on the access point location details view to specific
	 * functionality.
	 */
	private void bindButtons() {
		// Missing buttons are skipped, so layouts without them still bind.
		Button directions = (Button) getView().findViewById(R.id.btnDirections);
		if (directions != null) {
			directions.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (latLng != null) {

						StringBuffer stringBuffer = new StringBuffer();
						// Builds a Google Maps directions URL from the current latLng (saddr) to
						// the access point's geocode text (daddr), with the language set to
						// English.
						stringBuffer.append("http://maps.google.com" + "/maps?f=d&saddr=" + Double.toString(latLng.latitude) + "," + Double.toString(latLng.longitude) + "&daddr=" + accessPoint.getLocation().getGeocode().getLatitude() + "," + accessPoint.getLocation().getGeocode().getLongitude() + "&hl=en");

						Intent intent2 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
						startActivity(intent2);
					}
				}
			});
		}

		Button call = (Button) getView().findViewById(R.id.btnCall);
		if (call != null) {
			call.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					callStore();
				}
			});
		}

	}

	/**
	 * Calls the store based on the phone number of store.
	 */
	public void callStore() {

		// There are three outcomes. A device without telephony gets a toast. A missing phone
		// number, or a failed dial, shows the same alert. ACTION_DIAL only opens the dialer with
		// the number filled in; it does not place the call.
		if (selectionActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {

			if (!Utils.isNullOrEmpty(accessPoint.getDetails().getRetailLocation().getPhone()))
				try {
					String phoneNumberText = "tel:" + accessPoint.getDetails().getRetailLocation().getPhone();
					Uri uri = Uri.parse(phoneNumberText);
					Intent intent = new Intent(Intent.ACTION_DIAL, uri);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (Throwable t) {

					new AlertDialog.Builder(selectionActivity).setMessage(getString(R.string.location_feature_error)).setNeutralButton(getString(R.string.close_button_text), new CloseDialogListener()).show();
				}
			else
				new AlertDialog.Builder(selectionActivity).setMessage(getString(R.string.location_feature_error)).setNeutralButton(getString(R.string.close_button_text), new CloseDialogListener()).show();
		} else
			Utils.showToast(selectionActivity, R.string.featureNotSupportedOnDevice);
	}

	/**
	 * Gets latitude and longitude of the location.
	 * 
	 * @return boolean
	 */
	private boolean requestLocation() {

		// exceptions will be thrown if provider is not permitted.
		try {
			// Requests updates from each enabled provider with no minimum time and a 10 metre
			// minimum distance. It returns true if at least one provider is enabled, and false on
			// any exception, such as a SecurityException when location permission is missing.
			boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			if (gpsEnabled)
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 10f, this);

			if (networkEnabled)
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 10f, this);

			if (!gpsEnabled && !networkEnabled)
				return false;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	private void stopLocationUpdates() {

		try {

			// Removes this listener from every provider it was registered with.
			locationManager.removeUpdates(this);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		// Stops updates before the view goes away, so no fix arrives for a destroyed view.
		stopLocationUpdates();
		super.onDestroyView();
	}

	@Override
	public void onLocationChanged(Location location) {
		// Whichever provider reports first sets the origin, and updates stop at once, so only one
		// fix is ever used.
		latLng = new LatLng(location.getLatitude(), location.getLongitude());
		stopLocationUpdates();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	public void setListener(AccessPointListFragment.DetailsClosedListener listener) {
		detailsListener = listener;
	}

	@Override
	public void onImageLoaded(Bitmap result) {
		try {
			// The result is ignored once the view is gone, because the placeholder views belong to
			// that view.
			if (this.getView() != null) {
				if (result != null) {
					imageBitmap = result;
					imagePlaceholderText.setText(R.string.close_image);
					// A recycled bitmap cannot be drawn, so it is kept but not shown.
					if (!imageBitmap.isRecycled())
						imagePlaceholder.setImageBitmap(imageBitmap);
				} else {
					// Clearing the bitmap means the next tap on the photo link retries the load.
					imageBitmap = null;
					Utils.showToast(selectionActivity, R.string.errorloadingimage);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must be called before the view is created; onViewCreated and bindDetails read it at once.
	 */
	public void setAccessPoint(AccessPointLocation location) {
		this.accessPoint = location;
	}

}
