/*
 * A fragment showing one location from a LocationList passed in its arguments: title, distance,
 * address with phone, email link, an opening-hours table, locker-only sections, and buttons for
 * directions, calling and selecting the location. onAttach registers it with the AppBase host.
 * onViewCreated then reads the arguments, which also fills the views, and wires the buttons
 * afterwards, because setupButtons reads the locationList that readArguments stores. For the
 * access-point type it starts location updates so directions can start from the device position,
 * and it stops them after the first fix or when the view is destroyed. The select button passes
 * the track response and location to the hosting list activity.
 */
package com.galberio.mobile.android.locator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.changedelivery.locations.WelviNixLocationsListActivity;
import com.galberio.mobile.android.common.LocationDetailsType;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.DCO.type.DaysOfOperation;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.CloseDialogListener;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;

public class CompleteLocationDetails extends UPSFragment implements LocationListener
{
	public static Locale locale = null;

	private TextView distanceView;
	private TextView titleView;
	private AppBase appActivity = null;
	private View rootView = null;
	private Bundle arguments = null;
	private LatLng currentLatLng = null;
	private TableLayout hoursTable = null;
	/**
	 * readArguments overwrites this with the FROM_LOCATION_TYPE argument.
	 */
	private LocationDetailsType locationType = LocationDetailsType.FROM_LOCATIONS;
	/**
	 * True only while this fragment is registered with the LocationManager; onDestroyView uses it
	 * to decide whether to unregister.
	 */
	private boolean listeningForLocation = false;
	private LocationManager locationManager;
	private TrackResponse trackResponse = null;
	private boolean fromStaticList = false;
	private BCDNTrackResponse bcdnTrackResponse = null;
	private boolean fromDcoAccessPoints = false;
	private LocationList locationList = null;
	private TextView emailView = null;
	private Button directionsButton = null;
	/**
	 * Holds the number with formatting removed, set in populateViews and dialled by callPhone; it
	 * stays empty when no displayable phone exists.
	 */
	private String phoneNumber = "";
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.global_location_details, container, false);
        // Returning true consumes every touch on the root view, so touches do not fall through to
        // views beneath the fragment.
        view.setOnTouchListener(new OnTouchListener() {
    		@Override
    		public boolean onTouch(View v, MotionEvent event) {
    	        return true;
    		}
    	});
        return view;
	}

	
    @Override
    public void onAttach(Activity activity) // This gets called first
    {
		// The cast requires the host activity to be an AppBase; any other activity throws
		// ClassCastException here.
		appActivity = (AppBase) activity;
		appActivity.pushFragment(this);
		super.onAttach(activity);
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) { // This gets called after onAttach
    	super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) // This gets called after onCreate
    {
		// By now getView() returns the layout inflated in onCreateView, so the later lookups by id
		// find their views.
		rootView = getView();
		
    	// readArguments must run first: it sets locationList, which both populateViews and
    	// setupButtons read.
    	readArguments(getArguments());
    	setupButtons();
    	
    	// Needed for onPrepareOptionsMenu to be called for this fragment.
    	setHasOptionsMenu(true);
        super.onViewCreated(view, savedInstanceState);
    }
    
    private void readArguments(Bundle bundle) {
    	arguments = bundle;
    	if(arguments != null) {
    		this.fromDcoAccessPoints = arguments.getBoolean("FROM_DCO_AP");
    		// Missing coordinate keys read as 0.0, which the directions button treats as an
    		// unknown start.
    		this.currentLatLng = new LatLng(arguments.getDouble("CURRENT_LATITUDE"),
				arguments.getDouble("CURRENT_LONGITUDE"));
    		locationType = (LocationDetailsType) arguments.getSerializable("FROM_LOCATION_TYPE");
			// Only the access-point type loads the location, starts location updates and reads the
			// track responses; for other types locationList stays null and populateViews fills
			// nothing.
			if(locationType == LocationDetailsType.FROM_UPS_ACCESS_POINTS) {
				locationList = (LocationList) arguments.getSerializable("DCO_LOCATION");
				startLocationUpdates();
				trackResponse = (TrackResponse) arguments.getSerializable("trackResponse");
				fromStaticList = bundle.getBoolean("FROM_STATIC_LIST");
				if(!fromStaticList) {
					bcdnTrackResponse = (BCDNTrackResponse) bundle.getSerializable("BCDN_TRACK_RESPONSE");
				}
			}

    		populateViews();
    	}

    }
    


    
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    	// The menu items are hidden only for the access-point type and only while the host reports
    	// this fragment as current.
    	if (locationType == LocationDetailsType.FROM_UPS_ACCESS_POINTS)
			if(appActivity.getCurrentFragment() instanceof CompleteLocationDetails)
				{     		
					MenuItem listResultsItem = menu.findItem(R.id.menu_list);
					MenuItem mapResultsItem = menu.findItem(R.id.menu_maps);
					MenuItem saveResultsItem = menu.findItem(R.id.save_item);
					if(listResultsItem != null) {
						listResultsItem.setVisible(false);
					}
					if(mapResultsItem != null) {
						mapResultsItem.setVisible(false);
					}
					if(saveResultsItem != null) {
						saveResultsItem.setVisible(false);
					}
				}
    	super.onPrepareOptionsMenu(menu);
    }

	

    private void startLocationUpdates() 
    {
    	locationManager = (LocationManager)appActivity.getSystemService(Context.LOCATION_SERVICE);
    	// Silent mode shows no alert when both providers are off; listeningForLocation is then
    	// false.
    	listeningForLocation = requestLocationUpdates(true);
    }
    
    /**
     * Registers this listener with GPS and/or network updates, with no minimum time and a minimum
     * distance of 10 m. It returns false only when both providers are disabled. An exception is
     * printed and still returns true.
     */
    private boolean requestLocationUpdates(boolean silent) {
		try {
			boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			if(gpsEnabled) {
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 10, this);
			}
			if(networkEnabled) {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 10, this);
			}
			if(!gpsEnabled && !networkEnabled) {
				if(!silent) {
					new AlertDialog.Builder(appActivity)
					.setMessage(getString(R.string.location_service_not_enabled_alert))
					.setNeutralButton(getString(R.string.close_button_text), new CloseDialogListener())
					.show();
				}
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
    
	private void populateViews() 
	{		
		
		// Every view update below depends on a location having been passed in.
		if(this.locationList != null) {
    		distanceView = (TextView) rootView.findViewById(R.id.txtDistance);
			titleView = (TextView) rootView.findViewById(R.id.txtTitle);
			emailView = (TextView) getView().findViewById(R.id.btnemail);
    		hoursTable = (TableLayout) getView().findViewById(R.id.hoursTableLayout);
    		directionsButton = (Button) getView().findViewById(R.id.btnDirections);
    		
    		if(locationType == LocationDetailsType.FROM_UPS_ACCESS_POINTS) {
				rootView.findViewById(R.id.selectFooter).setVisibility(View.VISIBLE);
				Button selectApButton = (Button) rootView.findViewById(R.id.btnSelectAP);
				if(selectApButton != null) {
					selectApButton.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Bundle bundle = new Bundle();
							// Uses the first package of the first shipment. Only when
							// fromDcoAccessPoints is set does the click add the extra keys and
							// hand the bundle to the host; otherwise it just builds the bundle.
							String trackingNumber = trackResponse.getShipments().get(0).getPackages().get(0).getTrackingNumber();
							bundle.putString("trackingNumber", trackingNumber);
							bundle.putSerializable("trackResponse", trackResponse);
							bundle.putSerializable("trackPackage", trackResponse.getShipments().get(0).getPackages().get(0));
							if(fromDcoAccessPoints) {
								bundle.putString("TRACK_NUMBER", trackResponse.getShipments().get(0).getPackages().get(0).getTrackingNumber());
								bundle.putSerializable("trackPackage", trackResponse.getShipments().get(0).getPackages().get(0));
								bundle.putSerializable("DCO_LOCATION", locationList);
								// Requests rates from the list that hosts the fragment: the older
								// request's list (DCRLocationsListActivity) names it displayDCOpages.
								if (appActivity instanceof com.galberio.mobile.android.DCR.DCRLocationsListActivity) {
									((com.galberio.mobile.android.DCR.DCRLocationsListActivity) appActivity).displayDCOpages(bundle);
									return;
								}
								// The cast requires the host to be a WelviNixLocationsListActivity
								// whenever it is not the DCR list.
								WelviNixLocationsListActivity activity = (WelviNixLocationsListActivity) appActivity;
								activity.requestRates(bundle);
							}
						}
					});
				}
    		}

    		// The name is trimmed and a single trailing "-" is dropped, so "Store 12-" shows as
    		// "Store 12" and "Store--" as "Store-".
    		if(!Utils.isNullOrEmpty(locationList.getName().trim())) {
    			String name = locationList.getName().trim();
    			if(name.substring(name.length() - 1).equals("-")) {
    				name = name.substring(0, name.length() - 1);
    			}
    			if(isUpsLocker()) {
    				name += "\n" + getString(R.string.parcel_locker_caps);
    			}
    			titleView.setText(name);
    		} else {
    			titleView.setText(R.string.location_details);
    		}
    		// Distance shows only when both value and unit exist, on two lines, as in "1.2" above
    		// "mi".
    		if (!Utils.isNullOrEmpty(locationList.getDistance())
					&& !Utils.isNullOrEmpty(locationList.getDistanceUOM())) {
				distanceView.setText(locationList.getDistance() + "\n" + locationList.getDistanceUOM());
			}
			
			// The address is set here and again after the phone is appended, so the text shows
			// either the address alone or the address plus a phone line.
			StringBuffer addressBuf = new StringBuffer();
			addressBuf.append(Utils.formatAddress(locationList.getAddress(), true, appActivity));
			if(!Utils.isNullOrEmpty(addressBuf.toString())) {
				((TextView) rootView.findViewById(R.id.txtAddress)).setText(addressBuf.toString());
			}
    		
    		// These phone conditions match the ones in setupButtons, so the call button appears
    		// only when the phone line is shown.
    		if (locationList.getStoreContactInformation() != null 
					&& locationList.getStoreContactInformation().getPhone() != null 
					&& !Utils.isNullOrEmpty(locationList.getStoreContactInformation().getPhone().getNumber())
					&& locationList.getStoreContactInformation().isDispalyPhoneNumberIndicator()) {
				
				phoneNumber = locationList.getStoreContactInformation().getPhone().getNumber();
				// The unformatted digits are kept for dialling. Display formatting is applied only
				// when the country is "US", compared case-insensitively.
				phoneNumber = Utils.removePhoneFormatting(phoneNumber);
				addressBuf.append("\n");
				if(locationList.getAddress().getCountry().equalsIgnoreCase("US"))
					addressBuf.append(formatPhoneNumber(phoneNumber.toString()));
				else
					addressBuf.append(phoneNumber);
			}
			
			if(!Utils.isNullOrEmpty(addressBuf.toString())) {
				((TextView) rootView.findViewById(R.id.txtAddress)).setText(addressBuf.toString());
			}
			
			if (locationList.getStoreContactInformation() != null
					&& !Utils.isNullOrEmpty(locationList.getStoreContactInformation().getEmailAddress())) {
				emailView.setVisibility(View.VISIBLE);
				emailView.setText(locationList.getStoreContactInformation().getEmailAddress());
				emailView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
				emailView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						sendEmail();
					}
				});
			} 
			rootView.findViewById(R.id.locationNew).setVisibility(View.GONE);
			rootView.findViewById(R.id.locationFeat).setVisibility(View.GONE);
			((TextView)rootView.findViewById(R.id.apImagePlaceHolderText)).setVisibility(View.GONE);
			((TextView)rootView.findViewById(R.id.last50FeetInfo)).setVisibility(View.GONE);

			// The latest-pickup row and its separator show only for lockers.
			if(isUpsLocker()) {
				getView().findViewById(R.id.layoutLatestPickup).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.latestPickupInfoSeparator).setVisibility(View.VISIBLE);
			} else {
				getView().findViewById(R.id.layoutLatestPickup).setVisibility(View.GONE);
				getView().findViewById(R.id.latestPickupInfoSeparator).setVisibility(View.GONE);
			}
			
			if(isUpsLocker()) {
				((TextView) rootView.findViewById(R.id.additionalInfoText)).setText(R.string.locker_instruction_notes);
			} else {
				getView().findViewById(R.id.additionalInfoText).setVisibility(View.GONE);
				getView().findViewById(R.id.additionalInfoTitle).setVisibility(View.GONE);
			}

			// The promotion row and separator show only when promotion text exists; the text goes
			// through Utils.formatHtml first.
			if(!Utils.isNullOrEmpty(locationList.getPromotionText())) {

				getView().findViewById(R.id.promotionText).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.promotionText)).setText(Utils.formatHtml(locationList.getPromotionText(), appActivity, null, false));
				getView().findViewById(R.id.promotionTextSeperator).setVisibility(View.VISIBLE);
			} else {
				getView().findViewById(R.id.promotionText).setVisibility(View.GONE);
				getView().findViewById(R.id.promotionTextSeperator).setVisibility(View.GONE);
			}
			getView().findViewById(R.id.promotionInfo).setVisibility(View.GONE);
			getView().findViewById(R.id.promotionInfoSeparator).setVisibility(View.GONE);

			try
			{

					// Hours take one of three forms. If all seven days are open 24 hours, a single
					// label shows and the table is hidden. If all seven are closed, one row reads
					// Monday to Sunday as closed. Otherwise there is one row per entry. With no
					// days the whole hours section is hidden. Any exception is printed and the
					// remaining sections are still set.
					if(locationList.getDaysOfOperations() != null
							&& locationList.getDaysOfOperations().size() > 0) {
						if(isOpen24HoursAllWeek(locationList)) {
							getView().findViewById(R.id.allDayWorkingHoursInfo).setVisibility(View.VISIBLE);
							((TextView)rootView.findViewById(R.id.allDayWorkingHoursInfo)).
							setText(R.string.open_24_hours);
							getView().findViewById(R.id.hoursTableLayout).setVisibility(View.GONE);
						} else if(isClosedAllWeek(locationList)) {
							TableLayout table = (TableLayout) getView().findViewWithTag(hoursTable.getTag());
							TableRow tr = new TableRow(appActivity);
							// Width 0 with weight 1 gives the day cell and the timings cell equal
							// halves of the row.
							TableRow.LayoutParams layoutParam = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
							UPSTextView dayEntry = createHoursCell(layoutParam,Gravity.LEFT);
							UPSTextView timingsEntry = createHoursCell(layoutParam,Gravity.RIGHT);
							dayEntry.setText(getString(R.string.monday) + " - " + getString(R.string.sunday));
							timingsEntry.setText(getString(R.string.closed));
							tr.addView(dayEntry);
							tr.addView(timingsEntry);
							table.addView(tr, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
						} else {
							// entries are "day=timings", multiple timings separated by ';'
							ArrayList<String> operationDaysAndTimings = DateTimeUtils.GetDaysOfOperationAsString(appActivity, locationList.getDaysOfOperations());
							if(operationDaysAndTimings != null && operationDaysAndTimings.size() > 0) {
								TableLayout table = (TableLayout) getView().findViewWithTag(hoursTable.getTag());
								for(String dayAndTimingEntry: operationDaysAndTimings) {
									// For example, "Mon=9-12;13-17" gives day "Mon" and timings on
									// two lines, "9-12" and "13-17". An entry that does not split
									// into exactly two parts adds no row.
									String[] valuesArray = dayAndTimingEntry.split("=");
									if(valuesArray.length == 2) {
										TableRow tr = new TableRow(appActivity);
										TableRow.LayoutParams layoutParam = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
										UPSTextView dayEntry = createHoursCell(layoutParam,Gravity.LEFT);
										UPSTextView timingsEntry = createHoursCell(layoutParam,Gravity.RIGHT);
										dayEntry.setText(valuesArray[0]);
										if(valuesArray[1].contains(";")) {
											timingsEntry.setText(valuesArray[1].replace(";", "\n"));
										} else {
											timingsEntry.setText(valuesArray[1]);
										}
										tr.addView(dayEntry);
										tr.addView(timingsEntry);
										table.addView(tr, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
									}
								}
							}
						}
					}
					else {
						getView().findViewById(R.id.layoutHours).setVisibility(View.GONE);
						getView().findViewById(R.id.hoursSeparator).setVisibility(View.GONE);
					}


			} catch (Exception e) {
				e.printStackTrace();
			}

			// These sections are hidden for every location shown here.
			getView().findViewById(R.id.layoutDropOffHours).setVisibility(View.GONE);
			getView().findViewById(R.id.dropOffSeperator).setVisibility(View.GONE);
			getView().findViewById(R.id.servicesTitle).setVisibility(View.GONE);
			getView().findViewById(R.id.feedbackLayout).setVisibility(View.GONE);
    	}
	}
	
	/**
	 * True only with exactly seven entries that are all closed; six closed entries give false.
	 */
	private boolean isClosedAllWeek(LocationList locationDetails) {
		int count=0;
		if(locationDetails.getDaysOfOperations().size() == 7) {
			for(DaysOfOperation days: locationDetails.getDaysOfOperations()) {
				if(days.getIsClosedIndicator()) {
					count++;
				}
			}
		}
		return count == 7;
	}

	/**
	 * Same seven-entry rule, using the 24-hour indicator. populateViews checks it before the
	 * closed case, so it wins when both hold.
	 */
	private boolean isOpen24HoursAllWeek(LocationList locationDetails) {
		int count = 0;
		if(locationDetails.getDaysOfOperations().size() == 7) {
			for(DaysOfOperation days: locationDetails.getDaysOfOperations()) {
				if(days.isOpen24HoursIndicator()) {
					count++;
				}
			}
		}
		return count == 7;

	}

	/**
	 * Opens a chooser for a plain-text message addressed to the location's email, with an empty
	 * subject.
	 */
	private void sendEmail() {
        final StringBuffer subject = new StringBuffer();
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.setType("text/plain");
        mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{locationList.getStoreContactInformation().getEmailAddress()});
        mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject.toString());
		appActivity.startActivity(android.content.Intent.createChooser(mailIntent, "Sending "));
    }
	
	/**
	 * If formatNumber yields "555-123-4567", the result is "(555) 123-4567": the first three
	 * characters go in parentheses and character 3, the separator, is dropped. Results of five
	 * characters or fewer are returned as they are.
	 */
	private String formatPhoneNumber(String phone) {
		 String ph = PhoneNumberUtils.formatNumber(phone);
		 if(ph.length() > 5)
		   return "("+ph.substring(0, 3)+") "+ph.substring(4);
		 else
			 return ph;
	}
	
	/**
	 * Returns false when no location was passed in.
	 */
	private boolean isUpsLocker(){	
		if(this.locationList != null){
			return locationList.isUpsLockerIndicator();
		}
		return false;    	
    }
	
	/**
	 * Both cells of a row share the given layout params; each cell gets the app text color and
	 * font size 16.
	 */
	private UPSTextView createHoursCell(LayoutParams layoutParam, int alignment) {
		UPSTextView view = new UPSTextView(appActivity);
		view.setGravity(alignment);
		view.setLayoutParams(layoutParam);
		view.setTextColor(getResources().getColor(R.color.app_text_color));
		view.setFontSize(16);
		return view;
	}
	
	private void setupButtons() 
	{
		// Starts from the device position only when both coordinates are nonzero, otherwise from
		// "Your Location", and ends at the location's coordinates, opened as a Google Maps
		// directions URL through ACTION_VIEW.
		Button directionsBtn = (Button) getView().findViewById(R.id.btnDirections);
		if (directionsBtn != null)
		{
			directionsBtn.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					StringBuffer mapUrl = new StringBuffer();
					if(currentLatLng != null && currentLatLng.latitude != 0.0 && currentLatLng.longitude != 0.0) {
						mapUrl.append("http://maps.google.com/maps?f=d&saddr=" + Double.toString(currentLatLng.latitude) + "," + Double.toString(currentLatLng.longitude) + "&daddr=" + locationList.getLatitude() + "," + locationList.getLongitude() + "&hl=en");
					} else {
						mapUrl.append("http://maps.google.com/maps?f=d&saddr=Your Location" + "&daddr=" + locationList.getLatitude() + "," + locationList.getLongitude() + "&hl=en");
					}
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl.toString()));
					startActivity(intent);
				}
			});
		}
		
		// The call button is hidden unless the device can make calls and the location has a
		// displayable phone number.
		if(!Utils.canMakeCalls(appActivity) 
				|| locationList.getStoreContactInformation() == null 
				|| locationList.getStoreContactInformation().getPhone() == null
				|| Utils.isNullOrEmpty(locationList.getStoreContactInformation().getPhone().getNumber())
				|| !locationList.getStoreContactInformation().isDispalyPhoneNumberIndicator()
				|| !Utils.canMakeCalls(appActivity)
				) {
			getView().findViewById(R.id.btnCall).setVisibility(View.GONE);
		} else {
			Button callBtn = (Button) getView().findViewById(R.id.btnCall);
			if (callBtn != null)
			{
				callBtn.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						callPhone();
					}
				});
			}
		}
	}
	
 	public void callPhone()
 	{
 		// Needs the telephony feature. ACTION_DIAL opens the dialer with the number filled in
 		// rather than placing the call. An empty number or any Throwable shows the same error
 		// alert.
 		PackageManager pm = appActivity.getPackageManager();
 		boolean hasFeature = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
 		if(hasFeature) {
 			if(!Utils.isNullOrEmpty(phoneNumber)) {
 				try {
					String url = "tel:" + phoneNumber;
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (Throwable e) {
	 				new AlertDialog.Builder(appActivity)
					.setMessage(getString(R.string.location_feature_error))
					.setNeutralButton(getString(R.string.close_button_text), new CloseDialogListener())
					.show();
				}
 			} else {
 				new AlertDialog.Builder(appActivity)
				.setMessage(getString(R.string.location_feature_error))
				.setNeutralButton(getString(R.string.close_button_text), new CloseDialogListener())
				.show();
 			}
 		} else {
 			Utils.showToast(appActivity, R.string.featureNotSupportedOnDevice);
 		}
 	}
	

	
@Override
	public void onResume() {
		super.onResume();		
		
		// Logs a screen-view event on every resume, not only the first.
		Utils.trackEvent("onScreenView", "locator/results/detail~Locator Results Details~view~locator", appActivity, null);		
	}

	@Override
	public void onDestroyView() {
		// Unregisters only if still listening, since onLocationChanged may already have stopped
		// updates.
		if(listeningForLocation) {
			stopLocationUpdates();
		}
		super.onDestroyView();
	}
	private void stopLocationUpdates() 
	{
		try {
			// The flag is cleared before removeUpdates, so even if the call throws, onDestroyView
			// will not try again.
			listeningForLocation = false;
			locationManager.removeUpdates(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onLocationChanged(Location location) 
	{
		// Only the first fix is used: it is stored for the directions button and updates stop
		// right away.
		currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
		stopLocationUpdates();
	}
	
	
	/**
	 * This and the two provider callbacks below do nothing; LocationListener requires them.
	 */
	@Override
	public void onProviderDisabled(String arg0) 
	{
		
	}

	@Override
	public void onProviderEnabled(String arg0) 
	{
		
	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) 
	{
		/* called when the status of the provider changes out of service or available */
	} 
	
	
}
