/*
 * Lets the user look up locations either by a typed keyword or by the device's current position,
 * then opens a results screen with what the service returns. setupViews builds and filters the
 * country list and wires the search field and buttons. The options menu later sorts that list into
 * a spinner, and the spinner's selection sets countryCode and stores it app-wide as the pending
 * action. Both kinds of search reuse the app-wide pending LocatorFilter when one exists, build a
 * request through AddressFormatter and queue it on the activity's web service handler, whose
 * callback passes the reply to showResults. A current-location search starts in startLocating, and
 * the first location fix is reverse-geocoded, searched on and then unregistered.
 */
package com.galberio.mobile.android.locator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.UPSSpinner;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.locator.request.MasterLocatorRequest;
import com.galberio.mobile.locator.response.LocatorResponse;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AddressFormatter;
import com.galberio.mobile.constants.AppValues;
import unnamed.CloseDialogListener;
import com.galberio.mobile.android.util.Utils;
import unnamed.ItemListAdapter;
import unnamed.ItemNameComparator;
import unnamed.LanguageItem;
import unnamed.LocatorFilter;
import unnamed.LocatorServiceResponse;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Registers itself with the LocationManager as the listener; only onLocationChanged does any work,
 * the other callbacks are empty.
 */
public class GlobalLocatorFragment extends UPSFragment implements
		LocationListener {

	/**
	 * Set in onAttach; the progress dialog, soft keyboard, web service handler, search-type flag
	 * and results screen are all reached through it.
	 */
	private GlobalLocatorMainActivity activity = null;
	private Button findButton = null;
	private ImageButton currentLocationButton = null;
	private ProgressDialog progressDialog = null;
	private MenuItem countryMenuItem = null;
	private UPSSpinner countrySpinner = null;

    private ClearableEditText searchEditText;
	
	/**
	 * True while this fragment is registered for location updates, so onDetach knows whether it
	 * must unregister.
	 */
	private boolean locationUpdating = false;
	/**
	 * Position from the latest fix; searchByCurrentLocation puts it in the request and showResults
	 * copies it into the results extras.
	 */
	private LatLng currentLatLng = null;
	private LocationManager locationManager;
	
	private String searchKeyword = "";
	/**
	 * Country for keyword searches: restored from the pending action, else taken from the locale,
	 * else the default code string; afterwards it follows the spinner selection.
	 */
	private String countryCode = "";
	/**
	 * Country code from reverse geocoding; it is only put on the request when it is not empty.
	 */
	private String currentCountryCode = "";
	private ArrayList<LanguageItem> countries = null;
	
	public static Locale currentLocale = null;
	
	private ItemListAdapter countryAdapter = null;
	/**
	 * Set when either search reuses the pending request; showResults then opens the results screen
	 * even for an empty result with an unlisted error code.
	 */
	private boolean reusingRequest = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A retained instance keeps fields such as countries, countryCode and currentLatLng across
		// configuration changes.
		setRetainInstance(true);
	}
	
	@Override
	public void onAttach(Activity activity) {
		
		// Stored as the concrete activity type, so hosting this fragment in any other activity
		// throws ClassCastException here.
		this.activity = (GlobalLocatorMainActivity) getActivity();
		
		super.onAttach(activity);
	}
	
	@Override
	public void onDetach() {
		// Unregisters from the location manager so it stops calling this fragment after detach.
		if (locationUpdating) {
			stopLocationUpdates();
		}
		super.onDetach();
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View mainView = inflater.inflate(R.layout.global_locator_view, container, false);
		
		return mainView;
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupViews();
		// The options menu is requested only after setupViews has filled countries, which
		// onCreateOptionsMenu sorts and binds to the spinner.
		setHasOptionsMenu(true);
		Utils.trackEvent("onScreenView","locator~Locator~view~locator", activity, null);
	}
	
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.locator_countries_menu, menu);
		
		countryMenuItem = menu.findItem(R.id.selected_country);
		// The spinner is the action view of the country menu item.
		countrySpinner = (UPSSpinner) MenuItemCompat.getActionView(countryMenuItem);
		
		// Sorts in place, so the positions used by the selection listener and by findCountryIndex
		// refer to the sorted order.
		Collections.sort(countries, new ItemNameComparator("ITEM_NAMES"));            

		countryAdapter = new ItemListAdapter(activity, R.layout.simple_list_item_layout, "ITEM_NAMES", countries, true, true);

		countryAdapter.setDropDownViewResource(R.layout.simple_list_item_layout);
		countrySpinner.setAdapter(countryAdapter);
		
		countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				if (countries != null) {
					
					// The adapter is built over this same list, so the spinner position indexes
					// countries directly.
					countryCode = countries.get(position).getCode();
					
				} else {
					
					countryMenuItem.setTitle(countries.get(0).getCode());
					countryCode = countries.get(0).getCode();
					
				}
				
				// Storing the code app-wide lets setupViews restore the same country when the
				// screen is built again.
				UPSMobileApplicationData.getInstance().setPendingAction(countryCode);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		
		
		// Below API 11 the selection is set here; on later levels onPrepareOptionsMenu sets it.
		if (Build.VERSION.SDK_INT < 11) {
			countrySpinner.setSelection(findCountryIndex(countryCode));
		}
		
		
	}
	
	
	/**
	 * Returns the index of the first entry whose code matches, ignoring case, or 0 when none
	 * matches or the list is null. For example "us" matches an entry with code "US", and an
	 * unknown code selects the first sorted country.
	 */
	private int findCountryIndex(String countryCode) {
		
		int index = 0;
		
		if (countries != null) {
			
			for (int i = 0; i < countries.size(); i++) {
				
				if (countries.get(i).getCode().equalsIgnoreCase(countryCode)) {
					return i;
				}
			}
			
		} else {
			return index;
		}
		
		return index;
	}
	
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Runs each time the menu is prepared, so the spinner shows whatever countryCode currently
		// holds.
		countrySpinner.setSelection(findCountryIndex(countryCode));
		super.onPrepareOptionsMenu(menu);
	}
	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	
	private void setupViews() {
		
		currentLocale = AppValues.getLocale(activity);
		// Full country list from the string array resource, trimmed below.
		countries = Utils.toItemList(this.activity.getResources().getStringArray(R.array.countriesMap));
		
		//filter out any excluded countries
		int i = 0;
		// Removes excluded entries in place. i only advances when nothing is removed, so the entry
		// that shifts into slot i is also checked; if entries 0 and 1 are both excluded, both go
		// while i stays 0.
		do {
			if(Utils.isExcludedCountry(activity, countries.get(i).getCode()))
				countries.remove(i);
			else
				i++;
		} while (i < countries.size());
		
		//select the country based upon the previous pick from the drop down if a return is occuring
		countryCode = UPSMobileApplicationData.getInstance().getPendingAction();
		// Only when no earlier pick is stored: uses the locale's country if it appears in the
		// list, for example a locale country "DE" with a "DE" entry, otherwise the default code
		// string. The final else belongs to the null check on countries.
		if(Utils.isNullOrEmpty(countryCode))
			if (null!=countries) {
				for (LanguageItem item : countries)
					if (item.getCode().equalsIgnoreCase(currentLocale.getCountry())) {
						countryCode = currentLocale.getCountry();
						break;
					}
				// Still empty here means no entry matched the locale's country.
				if (Utils.isNullOrEmpty(countryCode))
					countryCode = getString(R.string.usa_country_code);
				
			} else countryCode = getString(R.string.usa_country_code);

		
		/* Lets the user press enter to trigger a search */
		searchEditText = (ClearableEditText) getView().findViewById(R.id.searchtxtView);
		searchEditText.setKeyListener(new View.OnKeyListener()
		{
		    public boolean onKey(View v, int keyCode, KeyEvent event)
		    {
		        //If the keyCode is equal to 66 it means that it is the enter key and
		        //if the event is same as action up(i.e to check if it was released).
		        if ((keyCode == 66) && (event.getAction() == 1))
		        {
		        	// The keyboard is hidden before searching, and returning true consumes the
		        	// Enter release.
		        	activity.hideSoftInput();
		            search();
		            return true;
		        }
		        	
		        return false;
		    }
		});

		currentLocationButton = (ImageButton) getView().findViewById(R.id.currentLocationbtn);
		currentLocationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only when location is available are the dialog shown and updates started;
				// otherwise a toast explains why. The click is tracked either way.
				if (Utils.isGPSAvailable(activity)) {
					activity.hideSoftInput();
					progressDialog = activity.showProgressDialog(getString(R.string.retrieve_ups_locations));
					progressDialog.setIndeterminate(true);
					progressDialog.setCancelable(true);
					progressDialog.show();
					// The progress dialog stays up until onLocationChanged dismisses it after the
					// first fix.
					startLocating();
					
				} else {
					Utils.showToast(activity, R.string.location_service_not_enabled_alert);
				}
				
				Utils.trackEvent("onButtonClick","locator~Current Location Search~click~locator", activity, null);
			}
		});

		findButton = (Button) getView().findViewById(R.id.findButton);
		findButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
				Utils.trackEvent("onButtonClick","locator~Manual Location Search~click~locator", activity, null);
			}
		});
	}

	
	/**
	 * Runs a keyword search; input that is empty after trimming shows an error toast and sends
	 * nothing.
	 */
	private void search() {
		activity.hideSoftInput();
		if (searchEditText.getText().toString().trim().length() == 0) {
			Utils.showToast(activity, R.string.locator_error_msg);
		} else {

			// Marks the search as keyword-based, so showResults leaves coordinates out of the
			// extras.
			activity.setCurrentLocationSearch(false);
			searchKeyword = searchEditText.getText().toString().trim();

			
			LocatorFilter locatorSearchRequest = null;
			
			// A reused pending filter keeps whatever else it already holds; only the fields set
			// below are overwritten.
			if (UPSMobileApplicationData.getInstance().getPendingRequest() != null) {
				locatorSearchRequest = UPSMobileApplicationData.getInstance().getPendingRequest();
				reusingRequest = true;
			} else {
				locatorSearchRequest = new LocatorFilter();
			}
			
			
			locatorSearchRequest.setCurrentLocationSearch(false);
			// Clears any position left on a reused filter by an earlier current-location search.
			locatorSearchRequest.setCurrentLatLng((LatLng) null);
			locatorSearchRequest.setCountry(countryCode);
			// The keyword is HTML-escaped before being placed in the request, for example "A&B"
			// becomes "A&amp;B".
			locatorSearchRequest.setAddress(TextUtils.htmlEncode(searchKeyword));
			
			MasterLocatorRequest request = AddressFormatter.buildLocatorRequest(activity, locatorSearchRequest);

			// When AddressFormatter returns null, nothing is queued and no message is shown.
			if (request != null) {
				WebServiceRequestObject webServiceRequest2 = new WebServiceRequestObject(request, AppValues.locatorUrl,
						LocatorServiceResponse.class, getString(R.string.loading));
				activity.getWebServiceHandler().queueRequest(webServiceRequest2, new WebServiceHandlerFragment.ExtResponseCallback() {

					@Override
					public void onResponse(WebserviceResponseExt webResponse) {
						// A null reply is treated as the service being unavailable.
						if (webResponse != null) {
							LocatorServiceResponse upsMobileResponse = (LocatorServiceResponse) webResponse;
							showResults(upsMobileResponse.getLocatorResponse());
						}else{
							Utils.showToast(activity, R.string.locator_service_unavailable);
						}						
					}
				});				
			}
			
		}
	}

	
	/**
	 * Opens the results screen when locations came back; otherwise maps the error code to a
	 * message. A null response shows the service-unavailable toast.
	 */
	private void showResults(LocatorResponse locatorResponse) {
		
		if (locatorResponse != null) {
            
			Bundle extras = new Bundle();
			extras.putString("SEARCH_KEYWORD", searchKeyword);
			extras.putBoolean("CURRENT_LOCATION_SEARCH", activity.isCurrentLocationSearch());
			// Coordinates and the geocoded country go in only for location searches; any exception
			// while reading them, such as a null currentLatLng, is printed and the extras go
			// without them.
			if(activity.isCurrentLocationSearch()){				
				try{
					extras.putDouble("CURRENT_LOCATION_LATITUDE", currentLatLng.latitude);
					extras.putDouble("CURRENT_LOCATION_LONGITUDE", currentLatLng.longitude);
					extras.putString("locationCountry", currentCountryCode);
				}catch(Exception e){
					e.printStackTrace();
				}
			}			
			

			// The location list is passed whole under "LOCATION" for the results screen to read.
			if (locatorResponse.getSearchResults().getDropLocation().size() > 0) {
                
				extras.putSerializable("LOCATION", locatorResponse.getSearchResults().getDropLocation());
				activity.openResults(extras);
			}
			else {
				
				// Code "355001" shows the service-unavailable message and "350205" the
				// invalid-search-key message. Any other code opens an empty results screen when
				// the pending request was reused, and otherwise shows the no-locations toast.
				if (locatorResponse.getResponse().getError()
						.getErrorCode().equalsIgnoreCase("355001")) {
					Utils.showToast(activity, R.string.locator_service_unavailable);
				} else if (locatorResponse.getResponse().getError()
						.getErrorCode().equalsIgnoreCase("350205")) {
					Utils.showToast(activity, R.string.locator_invalid_serach_key);
				} else {
					if (reusingRequest) {
						extras.putSerializable("LOCATION", null);
						activity.openResults(extras);
					} else {
						Utils.showToast(activity, R.string.no_locations_found);
					}
				}

			}
		} else{
			Utils.showToast(activity, R.string.locator_service_unavailable);
		}
	}
	
	
	/**
	 * Location-based counterpart of search, using currentLatLng and currentCountryCode from the
	 * latest fix. Any exception is printed and no message is shown.
	 */
	private void searchByCurrentLocation() {
		
		try {
			
			LocatorFilter locatorSearchRequest = null;
			
			if (UPSMobileApplicationData.getInstance().getPendingRequest() != null) {
				locatorSearchRequest = UPSMobileApplicationData.getInstance().getPendingRequest();
				reusingRequest = true;
			} else {
				locatorSearchRequest = new LocatorFilter();
			}
			
			locatorSearchRequest.setCurrentLocationSearch(true);
			// Sets the activity flag before queuing so showResults adds the coordinates to the
			// extras.
			activity.setCurrentLocationSearch(true);
			
			// With no geocoded country, the filter keeps whatever country it already had.
			if( !Utils.isNullOrEmpty(currentCountryCode) ) {
				locatorSearchRequest.setCountry(currentCountryCode);
			}
			
			locatorSearchRequest.setCurrentLatLng(currentLatLng);
			
			
			MasterLocatorRequest request = AddressFormatter.buildLocatorRequest(activity, locatorSearchRequest);
	
			if(request != null){
				WebServiceRequestObject webServiceRequest2 = new WebServiceRequestObject(request, AppValues.locatorUrl,
						LocatorServiceResponse.class, getString(R.string.loading));
				activity.getWebServiceHandler().queueRequest(webServiceRequest2, new WebServiceHandlerFragment.ExtResponseCallback() {
	
					@Override
					public void onResponse(WebserviceResponseExt webResponse) {
						if (webResponse != null) {
							LocatorServiceResponse upsMobileResponse = (LocatorServiceResponse) webResponse;
							showResults(upsMobileResponse.getLocatorResponse());
						}else{
							Utils.showToast(activity, R.string.locator_service_unavailable);
						}
					}
				});
			}
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * startLocationUpdates returns false only when neither provider is enabled, and that becomes
	 * locationUpdating.
	 */
	private void startLocating() {

		locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// Passing true skips the alert in startLocationUpdates; the button handler has already
		// checked availability.
		locationUpdating = startLocationUpdates(true);
	}
	
	
	/**
	 * Registers for GPS and network updates with no minimum time and a 10 metre minimum distance,
	 * so a fix from whichever provider answers first calls onLocationChanged. It returns false
	 * only when both providers are off; an exception is printed and it still returns true.
	 */
	private boolean startLocationUpdates(boolean process) {

		try {
			
			boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	
			if (isGPSEnabled) {			
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 10, this);			
			}
	
			if (isNetworkEnabled) {		
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 10, this);
			}
			
	
			// When process is false, the user also gets an alert and the progress dialog is
			// dismissed.
			if (!isNetworkEnabled && !isGPSEnabled) {
				if (!process) {
					new AlertDialog.Builder(activity).setMessage(getString(R.string.location_service_not_enabled_alert))
							.setNeutralButton(getString(R.string.close_button_text), new CloseDialogListener()).show();				
					activity.dismissProgressDialog();					
				}
				return false;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return true;
	}
	
	
	private void stopLocationUpdates() {

		try {		
			// The flag is cleared first, so it stays false even if removeUpdates throws.
			locationUpdating = false;
			locationManager.removeUpdates(this);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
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

	/**
	 * Handles a fix by reverse-geocoding it, running the location search and dismissing the
	 * progress dialog. It then unregisters, so each button press leads to one search.
	 */
	@Override
	public void onLocationChanged(Location location) {

		currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
		
		// Cleared so that a country from an earlier fix is not used if this geocode fails.
		currentCountryCode = new String( "" );
		
		Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
		
		try {
			
			// Asks for at most one address for the position.
			List<Address> results = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
			
			// When the geocoder returns no address, no search runs and the progress dialog is
			// dismissed with an error message. Updates are still stopped below.
			if (results.size() > 0) {
				String currentAddress = results.get(0).getLocality();				
				currentCountryCode = results.get(0).getCountryCode();				
				// The locality becomes the keyword handed to the results screen.
				searchKeyword = currentAddress;
				searchByCurrentLocation();
				activity.dismissProgressDialog();
			} else {
				activity.dismissProgressDialog();
				Utils.showToast(activity, R.string.geocode_error_msg, true);
			}
		} catch( Exception e ) {
			e.printStackTrace();
			activity.dismissProgressDialog();
			Utils.showToast(activity, R.string.geocode_error_msg, true);
		}
		
		stopLocationUpdates();
	}
}
