/*
 * Searches for locations near either the postal code typed into an embedded AddressFieldsFragment
 * or the device's geocoded position, then hands any results to a LocationResultListener and pops
 * itself off the back stack. bcdnMode picks the path: a WelviNixRequest run through
 * LocatorSearchTask and answered in onLocatorResponse, or a GetLocationsRequest queued on the web
 * service handler and answered in handleLocationsResponse. A current-location search waits for
 * onLocationChanged to fill city, postalCode and geocodedCountryCode before it builds its request.
 * trackPostalCode, the delivery postal code taken from the track response, is compared with the
 * form's postal code to choose filters and the intercept option.
 */
package com.galberio.mobile.android.DCO;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddressFieldEnum;
import com.galberio.mobile.android.common.AddressFieldsFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.locator.response.LocatorResponse;
import com.galberio.mobile.locator.type.DropLocation;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.DCO.request.GetLocationsRequest;
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponse;
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponseExt;
import com.galberio.mobile.webservices.DCO.type.DCOAddressInfo;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CloseDialogListener;
import com.galberio.mobile.constants.AppValues;
import unnamed.WelviNixRequest;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.HoursUtil;
import unnamed.LocatorSearchTask;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Acts as its own location listener, country-change listener and locator result listener. Only
 * onLocationChanged and onLocatorResponse do any work; the other callbacks are empty, and the
 * country used everywhere comes from setCountry.
 */
public class SearchLocationsFragment extends UPSFragment implements LocationListener, AddressFieldsFragment.CountryChangeListener, LocatorSearchTask.ResultListener {

    /**
     * Interface LocationResultListener
     * 
     * 
     */
    public interface LocationResultListener {

        /**
         * Method onLocationsFound handles invocation of locationsFound
         * 
         * @param dropLocations
         * @param locationList
         * @param clientAddress
         */
        void onLocationsFound(ArrayList<DropLocation> dropLocations, ArrayList<LocationList> locationList, Address clientAddress);
    }

    /**
     * Host activity, cast in onAttach. Every dialog, toast, fragment transaction, system service
     * lookup and web service call goes through it, so it is null until the fragment is attached.
     */
    private AppBase appBase = null;
    private View rootView = null;
    /**
     * Receives the results. Both response handlers call it without a null check, so it has to be
     * set through setResultListener before a search can finish.
     */
    private LocationResultListener resultListener = null;
    /**
     * Two-element buffer that getLocationOnScreen fills in scrollToField, with index 1 holding the
     * on-screen y. It is allocated in setupViews.
     */
    private int[] screenPosition;
    private String text = "";
    /**
     * Shown only when location is available and the SIM country matches country at setup. The
     * automatic lookup in onLocationChanged may then show or hide it again based on the geocoded
     * country.
     */
    private Button currentLocationButton = null;
    /**
     * Obtained in onViewCreated before setupViews runs, because setupViews may start locating
     * straight away.
     */
    private LocationManager locationManager;
    private boolean locationUpdatesActive = false;
    /**
     * Latest fix from onLocationChanged. A current-location WelviNix search sends it, while the
     * DCO search sends only the geocoded postal code.
     */
    private LatLng lastLatLng = null;
    private ScrollView scrollView;
    /**
     * True when the search was started from the menu with the form's postal code, false when it
     * was started from the current-location button. The response handlers use it to pick which
     * address goes with the results.
     */
    private boolean useFormAddress = false;
    /**
     * city, geocodedCountryCode and postalCode hold the first geocoder result from
     * onLocationChanged. They stay empty until a fix has been geocoded.
     */
    private String city = "";
    private String geocodedCountryCode = "";
    private String postalCode = "";
    /**
     * Country code set from outside through setCountry. It decides the SIM comparison, the country
     * label, miles versus kilometres, and the country sent in both kinds of request.
     */
    private String country = "";
    /**
     * Child form limited to the postal field. Searches read the address back from it through
     * getAddress.
     */
    private AddressFieldsFragment addressFieldsFragment = null;
    private ClearableEditText addressEditText = null;
    /**
     * When true, searches go through WelviNixRequest and LocatorSearchTask; otherwise they go
     * through GetLocationsRequest on the web service handler. populateAddress also reads it to
     * choose where the delivery address comes from.
     */
    private boolean bcdnMode = false;
    /**
     * Sent as the tracking number of every GetLocationsRequest.
     */
    private String trackingNumber = "";
    private ProgressDialog progressDialog = null;
    /**
     * Postal code of the shipment's delivery address, captured in populateAddress.
     * postalCodesMatch compares it with the form's postal code to choose the WelviNix filters and
     * the intercept option.
     */
    private String trackPostalCode = "";
    /**
     * Read from the DcrOptionsAvailable argument. It selects inquiry code C instead of M, and the
     * second set of intercept rules in searchLocations.
     */
    private boolean dcrOptionsAvailable = false;
    /**
     * Re-read from the BCDN_TRACK_RESPONSE argument on every WelviNix search. When that argument
     * is absent, no filter is set on the request.
     */
    BCDNTrackResponse bcdnTrackResponse = null;

    /**
     * True only for the automatic lookup started in setupViews: its fix only adjusts the button
     * and dismisses the dialog, and no disabled-provider alert is shown. The button sets it to
     * false so that the next fix triggers a search.
     */
    private boolean locationLookupPending = false; // this variable is needed to
    // check if user pressed
    // current location button

    /**
     * Constructor SearchLocationsFragment creates an instance of
     * SearchLocationsFragment
     * 
     */
    public SearchLocationsFragment() {
    }

    /**
     * Method setResultListener sets the resultListener of this
     * SearchLocationsFragment object.
     * 
     * @param resultListener
     *            the resultListener of this SearchLocationsFragment object.
     * 
     */
    public void setResultListener(LocationResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View ve, Bundle savedInstanceState) {
        // view created
        rootView = getView();

        // Must come before setupViews, since setupViews can call startLocating, which uses this
        // manager.
        locationManager = (LocationManager) appBase.getSystemService(Context.LOCATION_SERVICE);

        setupViews();

        // Without this call the menu callbacks below are not invoked, and the Search action would
        // not appear.
        setHasOptionsMenu(true);

        // Analytics payload for the screen view, passed unchanged to Utils.trackEvent.
        String data = "track/changedel/edit~Delivery Change Search for Location Near Address~view~track";
        // track screen view
        Utils.trackEvent("onScreenView", data, appBase, null);

        super.onViewCreated(ve, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View viw = inflater.inflate(R.layout.search_locations_layout, container, false);

        return viw;
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be an AppBase; any other activity fails this cast. The fragment then
        // registers itself as the host's current fragment.
        appBase = (AppBase) activity;
        appBase.setCurrentFragment(this);
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        // Removes this listener from the LocationManager, so no fix arrives and no search starts
        // after the view is gone.
        stopLocationUpdates();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // item selected
        if (item.getItemId() == com.galberio.mobile.android.R.id.save_item) // menu
        // save
        // item
        // tapped
        {
            // Postal validation runs before the check below, and a search starts only when that
            // check reports no error.
            addressFieldsFragment.validatePostal(false);
            if (addressFieldsFragment.isPostalErrorFree()) {
                appBase.hideSoftInput();

                // Marks this as a form search, so the response handlers build the result address
                // from the form rather than from the geocoded values.
                useFormAddress = true;
                if (bcdnMode) {
                    searchForWelviNix(useFormAddress);
                } else {
                    searchLocations(false);

                }
            } else {
                // On a postal error no search runs and the missing-field toast is shown. The view
                // scrolls to addressEditText only when that field has been set.
                if (addressEditText != null) {
                    scrollToField((ClearableEditText) addressEditText, true);
                }
                Utils.showToast(appBase, R.string.missingRequiredField);
            }
        }
        // The parent handler runs for every item, including Search, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Focuses the field if asked. When the field's top lies above the top of the screen, it
     * scrolls the ScrollView to the field's y minus its measured height; for y = -120 and a height
     * of 40, the target is -160.
     */
    private void scrollToField(final ClearableEditText view, boolean setFocus) {
        if (setFocus) {
            view.requestEditFocus();
        }
        view.getLocationOnScreen(screenPosition);

        if (screenPosition[1] < 0) {
            Handler handler1 = new Handler();

            Runnable runner = new Runnable() {

                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, screenPosition[1] - view.getMeasuredHeight());
                }
            };

            // The runnable reads screenPosition when it runs 100 ms later, so another call to
            // scrollToField within that window changes its target.
            handler1.postDelayed(runner, 100);
        }
    }

    private void setupViews() {
        // getArguments must be non-null here. A missing DcrOptionsAvailable key reads as false.
        dcrOptionsAvailable = getArguments().getBoolean("DcrOptionsAvailable");
        screenPosition = new int[2];
        scrollView = (ScrollView) getView().findViewById(R.id.mainScrollView);
        // The child form shows only the postal field, with length limits on, hides the country and
        // starts with the country given to setCountry.
        addressFieldsFragment = new AddressFieldsFragment();
        addressFieldsFragment.setCountryChangeListener(this);
        addressFieldsFragment.setCountryCode(country);
        addressFieldsFragment.setCountryVisible(false);
        addressFieldsFragment.setLengthLimitsEnabled(true);
        ArrayList<AddressFieldEnum> fieldArray = new ArrayList<AddressFieldEnum>();
        fieldArray.add(AddressFieldEnum.ADDRESS_POSTAL);
        addressFieldsFragment.setAllowedFields(fieldArray);

        // Must follow the creation of addressFieldsFragment, because populateAddress fills that
        // form.
        populateAddress();

        // add the fragment
        appBase.addFragment(addressFieldsFragment, R.id.editAddressLayout, true, false);
        currentLocationButton = (Button) getView().findViewById(R.id.currentLocationbutton);
        currentLocationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String data = "settings/preference/destination/preference/edit/currentlocation~Current Location Search for Delivery Change~click~track";
                // track button click
                Utils.trackEvent("onButtonClick", data, appBase, null);
                // A button press makes the next fix start a search instead of only adjusting the
                // button, and makes the result address come from geocoding.
                locationLookupPending = false;

                useFormAddress = false;

                // The dialog stays up until the fix is handled, the search is sent, or
                // startLocationUpdates finds no enabled provider.
                progressDialog = appBase.showProgressDialog(getString(R.string.loading));
                progressDialog.setIndeterminate(true);
                progressDialog.show();

                startLocating();

            }

        });

        final TelephonyManager tm = (TelephonyManager) appBase.getSystemService(Context.TELEPHONY_SERVICE);

        // The button is offered only when location is supported and the SIM's ISO country equals
        // country, ignoring case; for example, SIM us with country US.
        if (Utils.isLocationFeatureAvailable(appBase) && tm.getSimCountryIso().equalsIgnoreCase(country)) {
            currentLocationButton.setVisibility(View.VISIBLE);
        } else {
            currentLocationButton.setVisibility(View.GONE);
        }

        // With GPS available, an automatic lookup starts under a progress dialog. Its fix only
        // decides the button's visibility, as handled in onLocationChanged.
        if (Utils.isLocationFeatureAvailable(appBase)) {
            if (Utils.isGPSAvailable((Context) appBase)) {
                locationLookupPending = true;

                progressDialog = appBase.showProgressDialog(getString(R.string.loading));
                progressDialog.setIndeterminate(true);
                progressDialog.show();
                startLocating();
            }
        }

        // The label shows the display name of country and is hidden when either country or its
        // display name is empty.
        if (!Utils.isNullOrEmpty(country) && !Utils.isNullOrEmpty(Utils.getCountryDisplayName(appBase, country))) {
            TextView countryCode = (TextView) getView().findViewById(R.id.lblCountryCode);
            countryCode.setText(Utils.getCountryDisplayName(appBase, country));
        } else {
            TextView countryCode = (TextView) getView().findViewById(R.id.lblCountryCode);
            countryCode.setVisibility(View.GONE);
        }
    }

    private void populateAddress() {
        // populate address with track response

        TrackResponse trackResponse = (TrackResponse) this.getArguments().getSerializable("trackResponse");

        // Reads the first shipment of the trackResponse argument, so that argument and at least
        // one shipment must be present. The typed address found here is used only outside
        // bcdnMode.
        TrackAddress addressObj = trackResponse.getShipments().get(0).getAddressByType("02");

        Address address = new Address();

        // In bcdnMode the delivery address comes from HoursUtil instead. Up to three address lines
        // are copied and the other fields are trimmed.
        if (bcdnMode) {
            Address addressResponse = HoursUtil.getDeliveryAddress(trackResponse.getShipments().get(0));

            if (addressFieldsFragment != null && addressResponse != null) {
                address.setAddressLine1(addressResponse.getAddressLines().get(0));
                if (addressResponse.getAddressLines().size() > 1) {
                    address.setAddressLine2(addressResponse.getAddressLines().get(1));
                }
                if (addressResponse.getAddressLines().size() > 2) {
                    address.setAddressLine3(addressResponse.getAddressLines().get(2));
                }
                address.setCity(addressResponse.getCity().trim());
                address.setStateProvince(addressResponse.getStateProvince().trim());
                address.setPostalCode(addressResponse.getPostalCode().trim());
                address.setCountry(addressResponse.getCountry().trim());
                // Stored untrimmed here; every comparison in this class trims it before use.
                trackPostalCode = addressResponse.getPostalCode();
                addressFieldsFragment.fillFields(address);
            }
        } else if (addressObj != null) {
            address.setAddressLine1(addressObj.getAddress().getAddressLines().get(0));
            if (addressObj.getAddress().getAddressLines().size() > 1) {
                address.setAddressLine2(addressObj.getAddress().getAddressLines().get(1));
            }
            if (addressObj.getAddress().getAddressLines().size() > 2) {
                address.setAddressLine3(addressObj.getAddress().getAddressLines().get(2));
            }

            address.setCity(addressObj.getAddress().getCity().trim());
            address.setStateProvince(addressObj.getAddress().getStateProvince().trim());
            address.setPostalCode(addressObj.getAddress().getPostalCode().trim());
            // Outside bcdnMode the stored value is trimmed. A null addressObj leaves
            // trackPostalCode empty and the form unfilled.
            trackPostalCode = addressObj.getAddress().getPostalCode().trim();
            address.setCountry(addressObj.getAddress().getCountry().trim());
            if (addressFieldsFragment != null && address != null) {
                addressFieldsFragment.fillFields(address);

            }
        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the list and map actions and turns the save action into the Search action that
        // onOptionsItemSelected handles.
        MenuItem listItem = menu.findItem(com.galberio.mobile.android.R.id.menu_list);
        MenuItem mapItem = menu.findItem(com.galberio.mobile.android.R.id.menu_maps);
        MenuItem saveItem = menu.findItem(com.galberio.mobile.android.R.id.save_item);

        if (listItem != null) {
            listItem.setVisible(false);
        }
        if (mapItem != null) {
            mapItem.setVisible(false);
        }

        if (saveItem != null) {
            saveItem.setVisible(true);
            saveItem.setTitle(R.string.search);
        }

        super.onPrepareOptionsMenu(menu);
    }

    private void startLocating() {
        locationUpdatesActive = startLocationUpdates(locationLookupPending);
    }

    /**
     * Registers this fragment for updates on every enabled provider, with minimum time 0 and
     * minimum distance 10 metres. Returns false only when neither GPS nor network is enabled. The
     * alert is shown only when prompt is false, and startLocating passes true only for the
     * automatic lookup.
     */
    private boolean startLocationUpdates(boolean prompt) {
        try {

            boolean gps_enabled = false;
            boolean network_enabled = false;

            // Both providers are checked, and either or both may be registered. The first fix from
            // any of them is handled, and then onLocationChanged removes all updates.
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gps_enabled) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 10, this);
            }

            if (network_enabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 10, this);
            }

            if (!gps_enabled && !network_enabled) {

                if (!prompt) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(appBase);
                    alert.setMessage(getString(R.string.location_service_not_enabled_alert));

                    alert.setNeutralButton(getString(R.string.close_button_text), new CloseDialogListener());
                    alert.show();

                    appBase.dismissProgressDialog();
                }

                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }

    private void stopLocationUpdates() {
        try {
            // The flag is cleared before removeUpdates, so it reads false even if the removal
            // throws.
            locationUpdatesActive = false;
            locationManager.removeUpdates(this);

        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    private void searchForWelviNix(boolean isUseFormAddress) {

        try {

            // Builds the locator request for the configured country. With the form address it
            // copies the filled fields; otherwise it asks for a search around the last fix.
            WelviNixRequest request = new WelviNixRequest();
            request.setCountry(country);
            request.setWelviNixSearch(true);
            if (isUseFormAddress) {
                // use the address field text as search data
                if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getAddressLine1())) {

                    request.setAddressLine1(addressFieldsFragment.getAddress().getAddressLine1());

                    if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getAddressLine2())) {
                        request.setAddressLine2(addressFieldsFragment.getAddress().getAddressLine2());
                    }

                }

                if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getAddressLine3())) {
                    request.setAddressLine3(addressFieldsFragment.getAddress().getAddressLine3());
                }

                if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getCity())) {
                    request.setCity(addressFieldsFragment.getAddress().getCity());
                }

                // A state of 00 is not sent.
                if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getStateProvince())
                    && !addressFieldsFragment.getAddress().getStateProvince().equalsIgnoreCase("00")) {
                    request.setStateProvince(addressFieldsFragment.getAddress().getStateProvince());
                }

                // The postal code is copied unconditionally, even when it is empty.
                request.setPostalCode(addressFieldsFragment.getAddress().getPostalCode());

            } else {

                // A current-location search closes the progress dialog before the request is sent.
                // If no fix was stored, only the use-current-location flag goes out.
                appBase.dismissProgressDialog();

                request.setUseCurrentLocation(true);

                if (lastLatLng != null) {
                    request.setLatLng(lastLatLng);
                }
            }
            bcdnTrackResponse = (BCDNTrackResponse) getArguments().getSerializable("BCDN_TRACK_RESPONSE");

            if (bcdnTrackResponse != null) {

                // Location type 1 sets only the retail filter and type 2 only the residential
                // filter. Any other type falls back to the postal comparison, where a match clears
                // both filters and a mismatch sets the residential filter. Even for a
                // current-location search, that comparison uses the form's postal code.
                int location = HoursUtil.getBcdnLocationType(bcdnTrackResponse, appBase);

                if (location == 1) {
                    request.setRetailFilter(true);
                } else if (location == 2) {
                    request.setResidentialFilter(true);
                } else {
                    if (postalCodesMatch(country, trackPostalCode.trim(), addressFieldsFragment.getAddress().getPostalCode().trim())) {

                        request.setResidentialFilter(false);
                        request.setRetailFilter(false);

                    } else {
                        request.setResidentialFilter(true);
                    }
                }
            }

            // The task gets this fragment as its ResultListener, so its answer is expected in
            // onLocatorResponse. An exception while building the request is printed, and no search
            // is sent.
            new LocatorSearchTask(appBase, this).execute(new WelviNixRequest[] {request});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void searchLocations(boolean isUseLastLatLong) {
        try {

            // Asks for at most 10 locations within a radius of 100, measured in miles for US and
            // in kilometres for any other country.
            GetLocationsRequest getLocationsRequest = new GetLocationsRequest();
            getLocationsRequest.setLocale(AppValues.localeString);
            getLocationsRequest.setMaxResults("10");
            getLocationsRequest.setSearchRadius("100");

            if (country.equalsIgnoreCase("US")) {
                getLocationsRequest.setSearchRadiusUnit("MI");
            } else {
                getLocationsRequest.setSearchRadiusUnit("KM");
            }

            getLocationsRequest.setTrackingNumber(getTrackingNumber());

            // Inquiry code C marks a DCR search, and M marks any other search.
            if (dcrOptionsAvailable) {
                getLocationsRequest.setInquiryCode("C");
            } else {
                getLocationsRequest.setInquiryCode("M");
            }

            // The intercept option defaults to AL and is narrowed by the eligibility rules below.
            // The first block applies without DCR options and the second with them.
            String iOption = "AL";

            if (getArguments() != null) {

                // Check Whether DCR Options available or not , for DCR Option
                // need to handle Interrupt Code separately
                if (!dcrOptionsAvailable) {
                    TrackResponse trackResponse = (TrackResponse) this.getArguments().getSerializable("trackResponse");
                    // Without DCR: when the form's postal code matches the shipment's, the first
                    // eligible feature in the order RETAIL or URETAIL, SDWC, WC, UWC picks AL, SC,
                    // WC or WC; a mismatch gives UR. For example, WC alone with a match gives WC.
                    if (postalCodesMatch(country, trackPostalCode.trim(), addressFieldsFragment.getAddress().getPostalCode().trim())) {

                        if (trackResponse != null) {
                            if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("RETAIL")
                                || trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("URETAIL")) {
                                iOption = "AL";
                            } else if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("SDWC")) {
                                iOption = "SC";
                            } else if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("WC")) {
                                iOption = "WC";
                            } else if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("UWC")) {
                                iOption = "WC";
                            }
                            // This check overrides the choice above. With both RETAIL and URETAIL
                            // eligible and neither SDWC nor UWC, the option becomes UR, so RETAIL
                            // plus URETAIL alone gives UR rather than AL.
                            if (!trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("SDWC")
                                && !trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("SDWC")
                                && !trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("UWC")
                                && trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("RETAIL")
                                && trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("URETAIL")) {
                                iOption = "UR";
                            }
                        }

                    } else {
                        iOption = "UR";
                    }
                }
            }

            // With DCR options: RETAIL without SDWC and WC gives AP whatever the postal code.
            // Without RETAIL, a postal match gives WC when only WC is eligible, and SC whenever
            // SDWC is eligible. For example, SDWC and WC without RETAIL, with matching postal
            // codes, gives SC.
            if (dcrOptionsAvailable) {
                iOption = "AL";

                TrackResponse trackResponse = (TrackResponse) this.getArguments().getSerializable("trackResponse");
                if (HoursUtil.isFeatureEligible("RETAIL", trackResponse) && !HoursUtil.isFeatureEligible("SDWC", trackResponse) && !HoursUtil.isFeatureEligible("WC", trackResponse)) {
                    iOption = "AP";
                } else if (!HoursUtil.isFeatureEligible("RETAIL", trackResponse) && !HoursUtil.isFeatureEligible("SDWC", trackResponse) && HoursUtil.isFeatureEligible("WC", trackResponse)
                    && postalCodesMatch(country, trackPostalCode.trim(), addressFieldsFragment.getAddress().getPostalCode().trim())) {

                    iOption = "WC";
                } else if (!HoursUtil.isFeatureEligible("RETAIL", trackResponse) && HoursUtil.isFeatureEligible("SDWC", trackResponse) && !HoursUtil.isFeatureEligible("WC", trackResponse)
                    && postalCodesMatch(country, trackPostalCode.trim(), addressFieldsFragment.getAddress().getPostalCode().trim())) {

                    iOption = "SC";
                } else if (!HoursUtil.isFeatureEligible("RETAIL", trackResponse) && HoursUtil.isFeatureEligible("SDWC", trackResponse) && HoursUtil.isFeatureEligible("WC", trackResponse)
                    && postalCodesMatch(country, trackPostalCode.trim(), addressFieldsFragment.getAddress().getPostalCode().trim())) {

                    iOption = "SC";
                }
                // A result still at AL becomes UR when SDWC or WC is eligible but the postal codes
                // differ. For example, RETAIL with WC and a mismatch stays AL through the chain
                // above and ends here as UR.
                if (iOption.equalsIgnoreCase("AL") && (HoursUtil.isFeatureEligible("SDWC", trackResponse) || HoursUtil.isFeatureEligible("WC", trackResponse))
                    && !postalCodesMatch(country, trackPostalCode.trim(), addressFieldsFragment.getAddress().getPostalCode().trim())) {
                    iOption = "UR";
                }
            }
            getLocationsRequest.setInterceptOption(iOption);

            DCOAddressInfo addressInfo = new DCOAddressInfo();
            // A current-location DCO search sends only the geocoded postal code (or an empty one)
            // together with the configured country. The coordinates are not part of the request.
            if (isUseLastLatLong) {
                appBase.dismissProgressDialog();

                addressInfo.setPostalCode(!Utils.isNullOrEmpty(postalCode) ? postalCode : "");
                addressInfo.setCountry(country);
            } else {
                // A form search sends each trimmed field that is non-empty and leaves out a state
                // of 00. It always sends the trimmed postal code and the configured country.
                if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getAddressLine1().trim())) {
                    addressInfo.setAddressLine1(addressFieldsFragment.getAddress().getAddressLine1().trim());
                }

                if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getAddressLine2().trim())) {
                    addressInfo.setAddressLine2(addressFieldsFragment.getAddress().getAddressLine2().trim());
                }

                if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getAddressLine3().trim())) {
                    addressInfo.setAddressLine3(addressFieldsFragment.getAddress().getAddressLine3().trim());
                }

                if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getCity().trim())) {
                    addressInfo.setCity(addressFieldsFragment.getAddress().getCity().trim());
                }

                if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getStateProvince())
                    && !addressFieldsFragment.getAddress().getStateProvince().equalsIgnoreCase("00")) {
                    addressInfo.setStateProvince(addressFieldsFragment.getAddress().getStateProvince().trim());
                }

                addressInfo.setPostalCode(addressFieldsFragment.getAddress().getPostalCode().trim());
                addressInfo.setCountry(country);
            }

            getLocationsRequest.getNewSearchAddress().setAddressInfo(addressInfo);

            JsonRequest jsonRequest = new JsonRequest();
            jsonRequest.setWebServiceRequest(getLocationsRequest);

            // The request goes to the locator URL with a loading message and
            // GetLocationsResponseExt as the response type, which is the class the callback casts
            // to.
            WebServiceRequestObject locationRequest =
                new WebServiceRequestObject(jsonRequest, AppValues.locatorUrl, GetLocationsResponseExt.class, getString(R.string.loading), "DCO");

            appBase.getWebServiceHandler().queueRequest(locationRequest, new WebServiceHandlerFragment.ExtResponseCallback() {

                @Override
                public void onResponse(WebserviceResponseExt responseObj) {
                    // A null response is ignored. A fault shows the DCR error text and leaves the
                    // screen, while a normal response is unwrapped and handed to
                    // handleLocationsResponse.
                    if (responseObj != null) {
                        if (responseObj.isFaultResponse()) {
                            Utils.showToast(
                                appBase,
                                ErrorUtils.getDCRErrorString(appBase, responseObj.getFault().getDetail().getErrors().getErrorDetails()));
                            appBase.popBackStack();
                        } else {
                            GetLocationsResponse locationList = ((GetLocationsResponseExt) responseObj).getGetLocationsResponse();

                            handleLocationsResponse(locationList);
                        }
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Compares two postal codes after removing hyphens, ignoring case. For US, when that fails and
     * the tracked code has more than four characters, only the first five characters are compared:
     * 30301-1234 against 30301 becomes 303011234 against 30301, and these match. Other countries
     * need an exact match, so 1234-56 and 123456 match, but 1234 and 12345 do not.
     */
    private boolean postalCodesMatch(String country2, String trackPostal, String requested) {
        //handle PostalCodeHyphen
        if (trackPostal.contains("-")) {
            trackPostal = trackPostal.replace("-", "");
        }

        if (requested.contains("-")) {
            requested = requested.replace("-", "");

        }
        boolean postalMatch = requested.equalsIgnoreCase(trackPostal) ? true : false;

        if (country2.equalsIgnoreCase("US") && !postalMatch) {

            // The five-character prefix is taken from the longer code, or from both when their
            // lengths are equal. Because the tracked code has at least five characters here, every
            // substring stays in range.
            if (trackPostal.length() > 4) {
                if (trackPostal.length() > requested.length()) {
                    String postalSubString = trackPostal.substring(0, 5);
                    if (postalSubString.equalsIgnoreCase(requested)) {
                        postalMatch = true;
                    }
                } else if (requested.length() > trackPostal.length()) {
                    String postalSubString = requested.substring(0, 5);
                    if (postalSubString.equalsIgnoreCase(trackPostal)) {
                        postalMatch = true;
                    }
                } else if (requested.length() == trackPostal.length()) {
                    String postalSubString1 = trackPostal.substring(0, 5);
                    String postalSubString2 = requested.substring(0, 5);
                    if (postalSubString1.equalsIgnoreCase(postalSubString2)) {
                        postalMatch = true;
                    }
                }
            }
        }

        return postalMatch;
    }

    /**
     * Lines 1 to 3 are copied when present. A state of "00" is left out.
     */
    private Address buildSearchAddress() {
        // No country is set, so the result carries only the form's lines, city, postal code and
        // state.
        Address address = new Address();

        if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getAddressLine1())) {
            address.setAddressLine1(addressFieldsFragment.getAddress().getAddressLine1());
        }

        if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getAddressLine2())) {
            address.setAddressLine2(addressFieldsFragment.getAddress().getAddressLine2());
        }
        if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getAddressLine3())) {
            address.setAddressLine3(addressFieldsFragment.getAddress().getAddressLine3());
        }

        if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getCity())) {
            address.setCity(addressFieldsFragment.getAddress().getCity());
        }

        if (!Utils.isNullOrEmpty(addressFieldsFragment.getAddress().getPostalCode())) {
            address.setPostalCode(addressFieldsFragment.getAddress().getPostalCode());
        }

        if (!addressFieldsFragment.getAddress().getStateProvince().equalsIgnoreCase("00")) {
            address.setStateProvince(addressFieldsFragment.getAddress().getStateProvince());
        }

        return address;
    }

    /**
     * Passes a non-empty location list to the listener together with the address that was
     * searched, then leaves the screen. An empty list leaves the screen and shows the no-locations
     * toast.
     */
    private void handleLocationsResponse(GetLocationsResponse response) {
        if (response.getLocationList().size() > 0) {
            Address address = null;
            if (useFormAddress) {
                address = buildSearchAddress();

            } else {
                // For a current-location search the address is rebuilt from the geocoded city,
                // which falls back to an empty string, and from the geocoded postal code.
                address = new Address();
                address.setCity(!Utils.isNullOrEmpty(city) ? city : "");
                address.setPostalCode(postalCode);
                address.setCountry(geocodedCountryCode);
            }
            // we have locations so display
            resultListener.onLocationsFound(null, response.getLocationList(), address);
            appBase.popBackStack();
        } else {
            // no locations found
            appBase.popBackStack();
            Utils.showToast(appBase, R.string.no_locations_found);
        }
    }

    /**
     * Locator counterpart of handleLocationsResponse: a non-empty drop location list goes to the
     * listener with a null location list, and every branch pops the back stack. A null response or
     * an empty list falls to the error branch, where codes 355001 and 350205 each select their own
     * toast and anything else shows the no-locations toast.
     */
    @Override
    public void onLocatorResponse(LocatorResponse locatorResponse, WelviNixRequest request) {
        Address address = null;
        if (locatorResponse != null && locatorResponse.getSearchResults().getDropLocation().size() > 0) {

            if (useFormAddress) {
                address = buildSearchAddress();

            } else {

                address = new Address();
                address.setCity(!Utils.isNullOrEmpty(city) ? city : "");
                address.setPostalCode(postalCode);
                // Here the geocoded country code is stored as the country, as in
                // handleLocationsResponse.
                address.setCountry(geocodedCountryCode);
            }

            resultListener.onLocationsFound(locatorResponse.getSearchResults().getDropLocation(), null, address);
            appBase.popBackStack();

        } else {

            if (locatorResponse != null && locatorResponse.getResponse().getError().getErrorCode().equalsIgnoreCase("355001")) {
                appBase.popBackStack();

                Utils.showToast(appBase, R.string.locator_service_unavailable);
            } else if (locatorResponse != null && locatorResponse.getResponse().getError().getErrorCode().equalsIgnoreCase("350205")) {
                appBase.popBackStack();

                Utils.showToast(appBase, R.string.locator_invalid_serach_key);
            } else {
                // no locations found
                appBase.popBackStack();

                Utils.showToast(appBase, R.string.no_locations_found);
            }
        }

    }

    /**
     * Turns each fix into lastLatLng and geocodes it to one address, filling city, postalCode and
     * geocodedCountryCode. During the automatic lookup it only closes the dialog, then shows or
     * hides the button depending on whether the geocoded country equals country. After a button
     * press it starts the search for the active mode. An empty geocoder result or any exception
     * closes the dialog and shows the geocode error, though an empty result stays silent during
     * the automatic lookup. Updates are removed after every fix, so only the first fix is used.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        final Geocoder gcd = new Geocoder(appBase, Locale.getDefault());

        try {
            // Asks the geocoder for at most one address.
            List<android.location.Address> addresses = gcd.getFromLocation(lastLatLng.latitude, lastLatLng.longitude, 1);

            if (addresses.size() > 0) {
                city = addresses.get(0).getLocality();
                postalCode = addresses.get(0).getPostalCode();
                geocodedCountryCode = addresses.get(0).getCountryCode();

                // check if the country matches INT or detected
                if (locationLookupPending) {
                    appBase.dismissProgressDialog();
                    if (geocodedCountryCode.equalsIgnoreCase(country)) {
                        currentLocationButton.setVisibility(View.VISIBLE);
                    } else {
                        currentLocationButton.setVisibility(View.GONE);
                    }
                } else {
                    // The button cleared the form flag, so bcdnMode sends a current-location
                    // WelviNix search, and otherwise searchLocations(true) sends the geocoded
                    // postal code.
                    if (bcdnMode) {
                        searchForWelviNix(false);
                    } else {
                        searchLocations(true);
                    }
                }
            } else {
                appBase.dismissProgressDialog();
                if (!locationLookupPending) {
                    Utils.showToast(appBase, R.string.geocode_error_msg, true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            appBase.dismissProgressDialog();
            Utils.showToast(appBase, R.string.geocode_error_msg, true);
        }

        // stop the location updates
        stopLocationUpdates();
    }

    /**
     * Status and provider changes are ignored; only delivered fixes move a search forward.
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

    /**
     * Left empty; the form hides its country field, and the country stays the one given to
     * setCountry.
     */
    @Override
    public void onCountryChanged(String countryCode) {

    }

    /**
     * Method setCountry sets the country of this SearchLocationsFragment
     * object.
     * 
     * @param country
     *            the country of this SearchLocationsFragment object.
     * 
     */
    public void setCountry(String country) {
        // Must be called before the view is created, because setupViews reads country for the
        // form, the button and the label.
        this.country = country;
    }

    /**
     * Method setBcdnMode sets the bcdnMode of this SearchLocationsFragment
     * object.
     * 
     * @param bcdnMode
     *            the bcdnMode of this SearchLocationsFragment object.
     * 
     */
    public void setBcdnMode(boolean bcdnMode) {
        // Must be set before the view is created for populateAddress to take the delivery address
        // from HoursUtil.
        this.bcdnMode = bcdnMode;
    }

    /**
     * Method getTrackingNumber returns the trackingNumber of this
     * SearchLocationsFragment object.
     * 
     * @return the trackingNumber (type String) of this SearchLocationsFragment
     *         object.
     * 
     */
    public String getTrackingNumber() {
        // Read once per DCO search as the request's tracking number.
        return trackingNumber;
    }

    /**
     * Method setTrackingNumber sets the trackingNumber of this
     * SearchLocationsFragment object.
     * 
     * @param trackingNumber
     *            the trackingNumber of this SearchLocationsFragment object.
     * 
     */
    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

}
