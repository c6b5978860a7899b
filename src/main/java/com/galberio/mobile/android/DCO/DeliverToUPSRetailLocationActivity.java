/*
 * Lets the user pick a retail drop-off location for a tracked shipment, from a list or a map, and
 * passes the choice on to the payment step. onCreate reads the launch bundle and either uses a
 * passed TrackResponse or fetches one. setupView then fills the search address, starts location
 * updates and loads locations, either from the bundle or through LoadRetailLocations, whose
 * callback feeds setupAddressList. The list rows, the map overlay and the balloon all index into
 * one location list, which is held with the balloon state in static fields that outlive any single
 * instance; lastSelectedChild carries the current row choice. selectUPSAddress packs the chosen
 * row into selectedLocationBundle and either requests a rate first or starts the payment loader,
 * and after a login the interrupted request is sent again.
 */
package com.galberio.mobile.android.DCO;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.HoursAdapter;
import com.galberio.mobile.android.adapters.StatesAdapter;
import com.galberio.mobile.android.backgroundtasks.LoadDeliverToUPSRetailPayment;
import com.galberio.mobile.android.backgroundtasks.LoadRetailLocations;
import com.galberio.mobile.android.backgroundtasks.ProcessShipmentTracking;
import com.galberio.mobile.android.backgroundtasks.RequestDCORate;
import com.galberio.mobile.android.base.MapBase;
import com.galberio.mobile.android.collectionitems.StatesItem;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.customControls.LocationBalloon;
import com.galberio.mobile.android.util.AlertListener;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponse;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeliverToUPSRetailLocationActivity extends MapBase implements LocationListener, RequestDCORate.OnDCORateRequestedListener, LoadRetailLocations.OnRetailLocationSearchListener
{

    public static final int SHOW_HOURS = 1337;
    /**
     * Holds one inflated row per entry of locList, in the same order, so a child index doubles as
     * a list index.
     */
    private LinearLayout upsLocations;

    private RelativeLayout homeAddressLayout;
    private RelativeLayout relLayout_UseLocation;
    private LinearLayout addressSearchLayout;
    private LinearLayout addrDetailsTable;
    private Button btnSelectUPSLocation;
    private Button btnShowHideAddress;

    private TextView homeAddressLine;
    private TextView homeAddressCSP;
    private TextView trackingNumberTextView;
    private ClearableEditText searchAddressLine1;
    private ClearableEditText searchCity;
    private Spinner stateSpinner;
    private ClearableEditText searchZip;
    /**
     * When non-null, its location list takes priority over locList in selectUPSAddress,
     * initializeMap and showHours; onKeyDown resets it to null on the way out.
     */
    public static GetLocationsResponse getLocResponse = null;

    /**
     * Static, so every instance shares it; loadRetailLocations nulls it before each search and the
     * search callback refills it.
     */
    public static List<LocationList> locList = null;
    /**
     * Read in onResume to redraw the balloon; cleared when the balloon is dismissed or the screen
     * is left.
     */
    public static boolean balloonIsDisplayed = false;
    /**
     * When true on resume, the balloon is closed rather than redrawn, and the flag is reset.
     */
    public static boolean calledLocationDetails = false;
    /**
     * Set by calcBalloonDimensions from the screen size and passed to the overlay together with
     * balloonHeight.
     */
    private int balloonWidth;
    private int balloonHeight;
    private LocationBalloon locationBalloon;
    private LocationManager locmgr;
    private MapController mapController;
    private UPSRetailMapItemizedOverlay itemizedOverlay;
    private List<Overlay> mapOverlays;
    private Drawable dropLocMarker;
    private Drawable userLocMarker;
    /**
     * Last geocoded coordinates of currentLocZip, kept as strings and converted in initializeMap;
     * empty until a lookup succeeds.
     */
    private String userLocLatStr = "";
    private String userLocLongStr = "";
    private int screenHeight;
    private int screenWidth;
    /**
     * Index of the checked row in upsLocations, or -1 for none; every new search resets it.
     */
    private int lastSelectedChild = -1;
    /**
     * The list selection remembered while the map is shown, so showMapList can restore it when the
     * list returns.
     */
    private int listChildSelected = -1;
    /**
     * Set once any location fix arrives; useCurrentLocation requires it.
     */
    private boolean currentLocationFound = false;
    /**
     * Result of startGPSListener: false when neither the GPS nor the network provider is enabled.
     */
    private boolean locationServicesOn = true;
    /**
     * Index of the map item whose balloon was opened; showHours and launchLocationDetail use it to
     * index the location list.
     */
    public static int dropLocationClicked = 0;
    /**
     * True when the current selection came from the map balloon, so showMapList keeps it instead
     * of restoring the list's earlier choice.
     */
    private boolean selectedFromMap = false;
    private boolean isSurePostUpgrade = false;
    private boolean isSurePostPending = false;
    /**
     * Filled by onLocationChanged from reverse geocoding and read by useCurrentLocation;
     * currentLocZip is also set from the shipment and by search.
     */
    private String currentLocAddr;
    private String currentLocZip;
    private String currentLocCity;
    /**
     * Search criteria sent with each location request; created lazily in setLocationAddress and
     * then edited in place by the search paths.
     */
    private Address addressInfo;
    private Bundle intentData = null;
    private ArrayList<PaymentOptions> paymentOptions = null;
    /**
     * Built by selectUPSAddress and reused by createRatingBundle, onRateRequested and onPostLogin,
     * so those need a prior selection.
     */
    private Bundle selectedLocationBundle = null;
    private String trackingNumber = "";
    private TrackResponse trackResponse;
    private String selectedStateProvince;
    private ImageView imgShowHideAddress;
    private boolean cancellingDCO = false;
    private String[] hoursString;
    /**
     * Passed back to the overlay in onResume, together with offsetGeoPoint, to redraw a balloon
     * that was open.
     */
    public static GeoPoint thisGeoPoint = null;
    public static GeoPoint offsetGeoPoint = null;
    /**
     * Last zoom and centre chosen by recenterMapAndSetZoom; dismissBalloon returns the map to
     * them.
     */
    public static int saveZoom;
    public static GeoPoint saveGeoPoint = null;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deliver_to_ups_location_layout);

        // Every later read goes through this bundle, so the launch intent must carry it under the
        // key "Bundle".
        intentData = getIntent().getBundleExtra("Bundle");

        // These flags travel onward in selectedLocationBundle and in the rating bundle.
        isSurePostUpgrade = intentData.getBoolean("SERIALIZED_SUREPOST");
        isSurePostPending = intentData.getBoolean("ISSUREPOSTPENDING");
        trackingNumber = intentData.getString("TRACK_NUMBER");
        cancellingDCO = intentData.getBoolean("CANCELLING_UPS_RETAIL");

        // initializeView binds the widgets that setupView and the map code use later, so it has to
        // run before either.
        initializeView();
        setupMapView();

        // A passed TrackResponse skips the network lookup; otherwise loadTrackResponse fetches one
        // and calls setupView from its callback.
        trackResponse = (TrackResponse) intentData.getSerializable("trackResponse");
        if (trackResponse == null) {
            loadTrackResponse();
        } else {
            // The postal code of the first shipment's address of type "02" seeds currentLocZip,
            // which initializeMap geocodes to place the user marker.
            TrackAddress trackAddress = trackResponse.getShipments().size() > 0 ? trackResponse.getShipments().get(0).getAddressByType("02") : null;
            if (trackAddress != null)
            {
                currentLocZip = trackAddress.getAddress().getPostalCode();
            }

            setupView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        // Inflate using a MenuInflater
        com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.dco_deliver_to_ups_retail_menu, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
        //Check if the user tapped any of the ActionBar items and respond accordingly
        switch (item.getItemId())
        {
            case R.id.mapListChanger:
                showMapList();
                return true;
            default:
                return super.onMenuItemSelected(featureId, item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        MenuItem mapListChanger = menu.findItem(R.id.mapListChanger);

        // The item offers the other view: the list icon while the map is visible, the map icon
        // otherwise. showMapList invalidates the menu so this runs again after each switch.
        if (mapView != null && mapView.isShown())
        {
            mapListChanger.setIcon(R.drawable.location_list);
            mapListChanger.setTitle(R.string.showList);
        }
        else
        {
            mapListChanger.setIcon(R.drawable.location_map);
            mapListChanger.setTitle(R.string.showMap);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    private void setupAddressList()
    {
        // Rows are rebuilt from scratch on every call, which keeps child indexes aligned with
        // locList.
        upsLocations.removeAllViews();

        try
        {
            // With no results the list area stays visible to show the empty-state text, while the
            // select button and the map are hidden.
            if (locList == null || locList.size() == 0)
            {
                findViewById(R.id.noLocationsFoundText).setVisibility(View.VISIBLE);
                btnSelectUPSLocation.setVisibility(View.GONE);
                upsLocations.setVisibility(View.VISIBLE);
                if (mapLayout != null)
                {
                    mapLayout.setVisibility(View.GONE);
                }
            }
            else
            {
                findViewById(R.id.noLocationsFoundText).setVisibility(View.GONE);
                // isShown is false while the map has replaced the list, so the select button only
                // appears in list mode; showMapList shows it again when switching back.
                if (upsLocations.isShown())
                {
                    btnSelectUPSLocation.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < locList.size(); i++)
                {
                    View topLinearLayout = this.getLayoutInflater().inflate(R.layout.address_item_layout, null);

                    LinearLayout rowOne = (LinearLayout) topLinearLayout.findViewById(R.id.pickAddressLayout);
                    // pickAddress finds the tapped view among the children of upsLocations to
                    // track the selection.
                    rowOne.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v)
                        {
                            pickAddress(v);
                        }
                    });

                    TextView locationName = (TextView) topLinearLayout.findViewById(R.id.locationName);
                    TextView locationDistance = (TextView) topLinearLayout.findViewById(R.id.locationDistance);
                    TextView locationStreetAddress = (TextView) topLinearLayout.findViewById(R.id.locationStreetAddress);
                    TextView locationCity = (TextView) topLinearLayout.findViewById(R.id.locationCity);
                    TextView locationState = (TextView) topLinearLayout.findViewById(R.id.locationState);
                    TextView locationPostal = (TextView) topLinearLayout.findViewById(R.id.locationPostal);
                    TextView locationPhone = (TextView) topLinearLayout.findViewById(R.id.locationPhone);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Margins are in pixels: 10 on the left and right and 5 below each row.
                    params.setMargins(10, 0, 10, 5);

                    Address address = locList.get(i).getAddress();

                    locationName.setText(locList.get(i).getName());
                    locationDistance.setText(locList.get(i).getDistance() + " " + locList.get(i).getDistanceUOM());
                    locationStreetAddress.setText(address.getAddressLine1());
                    locationCity.setText(address.getCity() + ", ");
                    locationState.setText(address.getStateProvince() + " ");
                    locationPostal.setText(address.getPostalCode());
                    locationPhone.setText(locList.get(i).getStoreContactInformation().getPhone().getNumber());

                    // The location ID is stored as the row's tag; selectUPSAddress reads it back
                    // from there.
                    topLinearLayout.setTag(locList.get(i).getLocationID());

                    upsLocations.addView(topLinearLayout, params);
                }

                // The map overlay is rebuilt from the same list, so both views show the same
                // locations.
                createMap();

                hideKeyboard();
            }
        }
        catch (Exception e)
        {
            // Any exception while building rows or the map shows an error toast, stops location
            // updates and ends the screen with RESULT_CANCELED.
            Toast.makeText(getApplicationContext(), R.string.googleMapsError, Toast.LENGTH_LONG).show();
            stopGPSListener();

            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Result 322 is handed to this screen's caller whatever the request code, and the screen
        // finishes; handleLoginFailure sets the same code.
        if (resultCode == 322)
        {
            setResult(322);
            finish();
        }
        else if (requestCode == 105)
        {
            if (resultCode == RESULT_OK)
            {
                setResult(RESULT_OK, data);
                finish();
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    private void initializeView()
    {
        upsLocations = (LinearLayout) findViewById(R.id.upsLocationsLayout);

        homeAddressLayout = (RelativeLayout) findViewById(R.id.homeAddressLayout);
        relLayout_UseLocation = (RelativeLayout) findViewById(R.id.RelLayout_UseLocation);
        addressSearchLayout = (LinearLayout) findViewById(R.id.addressSearchLayout);

        addrDetailsTable = (LinearLayout) addressSearchLayout.findViewById(R.id.addrDetails);

        btnSelectUPSLocation = (Button) findViewById(R.id.btnSelectUPSLocation);

        btnShowHideAddress = (Button) addressSearchLayout.findViewById(R.id.btnShowHideAddress);

        homeAddressLine = (TextView) findViewById(R.id.upsRetailHomeAddress);
        homeAddressCSP = (TextView) findViewById(R.id.upsRetailCSP);
        trackingNumberTextView = (TextView) findViewById(R.id.deliverToUPSRetailTrackingNumber);

        searchAddressLine1 = (ClearableEditText) addressSearchLayout.findViewById(R.id.SearchAddressLine1);
        searchCity = (ClearableEditText) addressSearchLayout.findViewById(R.id.SearchCity);
        searchZip = (ClearableEditText) addressSearchLayout.findViewById(R.id.SearchZip);
        imgShowHideAddress = (ImageView) findViewById(R.id.imgShowHideAddress);

        setUpStateSpinner();

        // The search form starts in ZIP-only mode; showFullAddress toggles the street, city and
        // state fields.
        searchAddressLine1.setVisibility(View.GONE);
        searchCity.setVisibility(View.GONE);
        stateSpinner.setVisibility(View.GONE);

        // The row, the image and the button share one listener, so a tap on any of them toggles
        // the form.
        View.OnClickListener RL = new View.OnClickListener() {
            public void onClick(View v)
            {
                showFullAddress();
            }
        };

        addressSearchLayout.findViewById(R.id.buttonRelLayout).setOnClickListener(RL);
        addressSearchLayout.findViewById(R.id.imgShowHideAddress).setOnClickListener(RL);
        addressSearchLayout.findViewById(R.id.btnShowHideAddress).setOnClickListener(RL);

        addressSearchLayout.findViewById(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                DeliverToUPSRetailLocationActivity.this.search(v);
            }
        });
    }

    public void useCurrentLocation(View useCurrentLocationButton)
    {
        boolean hasError = true;

        // currentLocAddr, currentLocZip and currentLocCity are only set by onLocationChanged. When
        // currentLocationFound is true, the geocoder may still have left any of them null.
        if (locationServicesOn && currentLocationFound && !Utils.isNullOrEmpty(currentLocAddr) && !Utils.isNullOrEmpty(currentLocZip))
        {
            if (!Utils.isNullOrEmpty(currentLocCity))
            {
                // The city line is split at its first comma when at least four characters follow
                // it. For "Springfield, IL 62701" the comma is at 11 and 15 < 21, so the city is
                // "Springfield" and the three characters after the comma, " IL", trim to "IL".
                // Otherwise the whole line becomes the city and the state keeps its value.
                if (currentLocCity.indexOf(",") != -1 && (currentLocCity.indexOf(",") + 4 < currentLocCity.length()))
                {
                    String city = currentLocCity.substring(0, currentLocCity.indexOf(","));
                    String state = currentLocCity.substring(currentLocCity.indexOf(",") + 1, (currentLocCity.indexOf(",") + 4));
                    addressInfo.setCity(city.trim());
                    addressInfo.setStateProvince(state.trim());
                }
                else
                {
                    addressInfo.setCity(currentLocCity.trim());
                }
            }
            else
            {
                // Without a city line, city and state are blanked so that a state from an earlier
                // search is not sent with the new street and ZIP.
                addressInfo.setCity("");
                addressInfo.setStateProvince("");
            }
            addressInfo.setAddressLine1(currentLocAddr.trim());
            addressInfo.setPostalCode(currentLocZip.trim());
            hasError = false;
            // The location list is about to be replaced, so any earlier row selection is cleared.
            lastSelectedChild = -1;
            hideKeyboard();
            loadRetailLocations();
        }
        // The dialog appears when location services are off, when no fix has arrived, or when the
        // fix lacked a street or ZIP.
        if (hasError)
        {
            new AlertDialog.Builder(this).setMessage(getString(R.string.gpslocation_not_found_msg))
                    .setNeutralButton(getString(R.string.close_button_text), new AlertListener()).show();
        }
    }

    private void getCreditCardList()
    {
        // Payment options come only from the launch bundle and are passed on in
        // selectedLocationBundle.
        paymentOptions = (ArrayList<PaymentOptions>) intentData.getSerializable("PaymentOptions");
    }

    public void setZipKeyListener()
    {
        View.OnKeyListener zipEditTextKeyListener = new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key-up of Enter starts a search and counts as handled; every other key
                // returns false so it is not treated as handled.
                boolean retVal = true;
                //If the event is a key-up event on the "enter" button
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)
                {
                    search(v);
                }
                else
                {
                    retVal = false;
                }

                return retVal;
            }
        };

        searchZip.setKeyListener(zipEditTextKeyListener);
    }

    private void setTrackingNumber()
    {
        trackingNumberTextView.setText(trackingNumber);
    }

    private void setUpStateSpinner()
    {
        // Called from both initializeView and setupView; each call installs a fresh adapter and
        // listener on the spinner.
        stateSpinner = (Spinner) findViewById(R.id.SearchState);

        // build list
        StatesItem[] list = Utils.getAllStatesArray(this);

        // create adapter
        final StatesAdapter adapter = new StatesAdapter(this, android.R.layout.simple_spinner_item, list);
        stateSpinner.setAdapter(adapter);

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // selectedStateProvince follows the spinner and is copied into addressInfo only
                // when search runs in full-address mode.
                selectedStateProvince = adapter.getItem(position).getStateCode();
            }

            public void onNothingSelected(AdapterView<?> parent)
            {
                // do nothing
            }
        });
    }

    private void setLocationAddress()
    {
        // addressInfo is created once, with the country taken from the app locale; later calls
        // only overwrite its fields.
        if (addressInfo == null)
        {
            addressInfo = new Address();
            addressInfo.setCountry(AppValues.getLocale(this).getCountry());
        }

        if (trackResponse != null && trackResponse.getShipments().size() > 0)
        {
            TrackAddress trackAddress = trackResponse.getShipments().get(0).getAddressByType("02");
            //Set home address info
            if (trackAddress != null)
            {
                // If the first address line is null the street is left as it was, while city,
                // state and ZIP are still copied.
                if (trackAddress.getAddress().getAddressLines().get(0) != null)
                {
                    homeAddressLine.setText(trackAddress.getAddress().getAddressLines().get(0).trim());
                    addressInfo.setAddressLine1(trackAddress.getAddress().getAddressLines().get(0).trim());
                }
                addressInfo.setCity(trackAddress.getAddress().getCity().trim());
                addressInfo.setStateProvince(trackAddress.getAddress().getStateProvince().trim());
                addressInfo.setPostalCode(trackAddress.getAddress().getPostalCode().trim());

                homeAddressCSP.setText(addressInfo.getCity() + ", " + addressInfo.getStateProvince() + " " + addressInfo.getPostalCode());
            }
        }
        // When no street was shown, a placeholder replaces it and the city, state and ZIP line is
        // hidden.
        if (homeAddressLine.getText().toString().equals(""))
        {
            homeAddressLine.setText(R.string.noAddressOnFile);
            homeAddressCSP.setVisibility(View.GONE);
        }
    }

    private void loadTrackResponse()
    {
        // With no number from the launch bundle, the last one saved in the preferences is used.
        if (Utils.isNullOrEmpty(trackingNumber))
        {
            SharedPreferences prefs = getSharedPreferences("upsmobile_preferences", 0);
            trackingNumber = prefs.getString("trackingNumber", null);
        }

        // If neither source has a number, nothing is requested and setupView never runs.
        if (trackingNumber != null)
        {

            new ProcessShipmentTracking("6", this, new ProcessShipmentTracking.ShipmentTrackingListener() {
                public void onRetrieveShipmentInfo(ArrayList<TrackResponse> trackResponseList)
                {

                    // setupView runs only after the lookup returns; an empty or missing result
                    // shows an error toast and closes the screen.
                    if (trackResponseList != null && trackResponseList.size() > 0)
                    {
                        trackResponse = trackResponseList.get(0);
                        setupView();
                    }
                    else
                    {
                        Toast.makeText(DeliverToUPSRetailLocationActivity.this, R.string.mc_9600000, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }).execute(new String[] { trackingNumber });
        }
    }

    protected void setupView()
    {
        // This has to come first: it creates addressInfo, which loadRetailLocations puts into the
        // request.
        setLocationAddress();

        locmgr = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Fixes start arriving from here on; locationServicesOn records whether any provider could
        // be used.
        locationServicesOn = startGPSListener(true);

        // A location list passed in the launch bundle is shown directly, skipping the search.
        if (intentData.getSerializable("locationListResponse") != null)
        {
            locList = (List<LocationList>) intentData.getSerializable("locationListResponse");
            setupAddressList();
        }
        else
        {
            hideKeyboard();
            loadRetailLocations();
        }

        getCreditCardList();

        setZipKeyListener();

        setUpStateSpinner();

        setTrackingNumber();
    }

    public void useShipToAddress(View useShipToAddressBtn)
    {
        // Returns the form to the shipment's delivery address: shows the home block, hides the
        // edit fields, clears typed text and refills addressInfo from the track response before
        // searching.
        homeAddressLayout.setVisibility(View.VISIBLE);
        relLayout_UseLocation.setVisibility(View.GONE);
        addrDetailsTable.setVisibility(View.GONE);
        clearEditFields();
        setLocationAddress();

        lastSelectedChild = -1; // resetting for subsequent search.

        hideKeyboard();
        loadRetailLocations();
    }

    private void clearEditFields()
    {
        searchZip.setText("");
        searchAddressLine1.setText("");
        searchCity.setText("");
    }

    public void editLocation(View editLocationButton)
    {
        homeAddressLayout.setVisibility(View.GONE);
        relLayout_UseLocation.setVisibility(View.VISIBLE);

        // Preselects the spinner entry whose code matches the current state; setting i to the
        // count ends the loop at the first match.
        for (int i = 0; i < stateSpinner.getCount(); i++)
        {
            StatesItem state = (StatesItem) stateSpinner.getItemAtPosition(i);

            if (state.getStateCode().equals(addressInfo.getStateProvince().trim()))
            {
                stateSpinner.setSelection(i);
                i = stateSpinner.getCount();
            }
        }
        addrDetailsTable.setVisibility(View.VISIBLE);
    }

    public void showFullAddress()
    {
        searchAddressLine1.setVisibility((searchAddressLine1.isShown()) ? View.GONE : View.VISIBLE);
        searchCity.setVisibility((searchCity.isShown()) ? View.GONE : View.VISIBLE);
        stateSpinner.setVisibility((!stateSpinner.isShown()) ? View.VISIBLE : View.GONE);
        // Read after the toggles, so it reflects the new state: true means full-address mode is
        // now on.
        boolean showAddr = searchAddressLine1.isShown();
        // Switching modes blanks every address field, so the next request is built only from what
        // search copies in.
        if (addressInfo != null)
        {
            addressInfo.setAddressLine1("");
            addressInfo.setCity("");
            addressInfo.setPostalCode("");
            addressInfo.setStateProvince("");
        }
        imgShowHideAddress.setImageResource((showAddr) ? R.drawable.collapse : R.drawable.expand);
        btnShowHideAddress.setText((showAddr) ? R.string.zipOnly : R.string.show_full_addr);
    }

    private void stopGPSListener()
    {
        // locmgr is set only in setupView, which may not have run yet when this is reached from
        // onDestroy or an error path.
        if (locmgr != null)
        {
            locmgr.removeUpdates(this);
        }
    }

    public void pickAddress(View upsLocationLinearLayout)
    {
        int i = upsLocations.indexOfChild(upsLocationLinearLayout);

        // Rows act as a single-choice group: a different row that was selected before is unchecked
        // first.
        if (lastSelectedChild != -1 && i != lastSelectedChild)
        {
            CheckedTextView radioText = (CheckedTextView) upsLocations.getChildAt(lastSelectedChild).findViewById(R.id.selectedTextView);
            radioText.setChecked(false);
            upsLocations.getChildAt(lastSelectedChild).setSelected(false);
        }
        // Tapping an unselected row selects and checks it; tapping the selected row again clears
        // the selection back to -1.
        if (!upsLocationLinearLayout.isSelected())
        {
            upsLocationLinearLayout.setSelected(true);
            lastSelectedChild = upsLocations.indexOfChild(upsLocationLinearLayout);

            if (upsLocations.getChildAt(lastSelectedChild) != null)
            {
                CheckedTextView radioText = (CheckedTextView) upsLocations.getChildAt(lastSelectedChild).findViewById(R.id.selectedTextView);
                radioText.setChecked(true);
            }
        }
        else
        {
            if (upsLocations.getChildAt(lastSelectedChild) != null)
            {
                CheckedTextView radioText = (CheckedTextView) upsLocations.getChildAt(lastSelectedChild).findViewById(R.id.selectedTextView);
                radioText.setChecked(false);
                upsLocationLinearLayout.setSelected(false);
                lastSelectedChild = -1;
            }
        }
        // A selection made here overrides one made from the map balloon.
        selectedFromMap = false;
    }

    public void selectUPSAddress(View selectButton)
    {
        // Until a row or a map item has been chosen, only a toast appears.
        if (lastSelectedChild != -1)
        {
            boolean gotShipmentInfo = false;

            View upsLocationLinearLayout = upsLocations.getChildAt(lastSelectedChild);
            String locationName = ((TextView) upsLocationLinearLayout.findViewById(R.id.locationName)).getText().toString();
            String locationStreetAddress = ((TextView) upsLocationLinearLayout.findViewById(R.id.locationStreetAddress)).getText().toString();
            String locationCity = ((TextView) upsLocationLinearLayout.findViewById(R.id.locationCity)).getText().toString();
            String locationState = ((TextView) upsLocationLinearLayout.findViewById(R.id.locationState)).getText().toString();
            String locationPostal = ((TextView) upsLocationLinearLayout.findViewById(R.id.locationPostal)).getText().toString();
            String locationPhone = ((TextView) upsLocationLinearLayout.findViewById(R.id.locationPhone)).getText().toString();
            String[] locationHours = null;

            // Hours come from getLocResponse when it is set and otherwise from locList, both
            // indexed by the chosen row.
            if (getLocResponse != null)
            {
                locationHours = getLocResponse.getLocationList().get(lastSelectedChild).formatOperationDays();
            }
            else
            {
                locationHours = locList.get(lastSelectedChild).formatOperationDays();
            }
            // Drops the trailing ", " that setupAddressList appended to the city, so "Austin, "
            // becomes "Austin".
            locationCity = locationCity.substring(0, locationCity.length() - 2); // EXTERMINATE, EXTERMINATE this comma....

            selectedLocationBundle = new Bundle();
            selectedLocationBundle.putString("locationName", locationName);
            selectedLocationBundle.putString("locationAddress", locationStreetAddress);
            selectedLocationBundle.putString("locationCity", locationCity);
            selectedLocationBundle.putString("locationState", locationState);
            selectedLocationBundle.putString("locationPostal", locationPostal);
            selectedLocationBundle.putString("locationPhone", locationPhone);
            selectedLocationBundle.putStringArray("locationHours", locationHours);
            // The ID comes from the tag set on the row in setupAddressList.
            selectedLocationBundle.putString("locationID", upsLocationLinearLayout.getTag().toString());
            selectedLocationBundle.putSerializable("DCO_LOCATION", (getLocResponse != null ? getLocResponse.getLocationList() : locList).get(lastSelectedChild));
            selectedLocationBundle.putString("trackingNumber", trackingNumber);
            selectedLocationBundle.putSerializable("PaymentOptions", paymentOptions);
            selectedLocationBundle.putSerializable("trackResponse", trackResponse);
            selectedLocationBundle.putBoolean("SERIALIZED_SUREPOST", isSurePostUpgrade);
            selectedLocationBundle.putBoolean("ISSUREPOSTPENDING", isSurePostPending);
            selectedLocationBundle.putBoolean("CANCELLING_UPS_RETAIL", cancellingDCO);

            // With isSurePostPending or isSurePostUpgrade set, a rate is requested first and
            // onRateRequested opens the payment screen; otherwise location updates stop and the
            // payment loader runs directly with this bundle.
            if (isSurePostPending || isSurePostUpgrade)
            {
                gotShipmentInfo = true;
            }
            if (gotShipmentInfo)
            {
                new RequestDCORate(this, this).execute(this.createRatingBundle());
            }
            else
            {
                stopGPSListener();
                LoadDeliverToUPSRetailPayment loader = new LoadDeliverToUPSRetailPayment(DeliverToUPSRetailLocationActivity.this, selectedLocationBundle);
                loader.execute();
            }
        }
        else
        {
            Toast.makeText(getApplicationContext(), R.string.selectAUPSLocation, Toast.LENGTH_LONG).show();
        }
    }

    private Bundle createRatingBundle()
    {
        Bundle bundle = new Bundle();

        // The address is built from selectedLocationBundle, so this works only after
        // selectUPSAddress has filled it.
        AddressBookEntry addressBookEntry = setAddressInfo();
        bundle.putSerializable("SERIALIZED_ADDRESS", addressBookEntry);

        bundle.putString("TRACK_NUMBER", trackingNumber);
        bundle.putString("dcoRateInterceptOption", "UUR");
        bundle.putBoolean("SERIALIZED_SUREPOST", isSurePostUpgrade);
        bundle.putBoolean("ISSUREPOSTPENDING", isSurePostPending);

        return bundle;
    }

    private AddressBookEntry setAddressInfo()
    {
        AddressBookEntry retAddressInfo = new AddressBookEntry(); //Address is used to provide street, city, state and pin code details
        Address tmpAddressInfo = new Address();
        String address = "", city = "", state = "", postal = "";
        try
        {
            // Each null value is skipped, leaving that field of the Address at its default.
            address = selectedLocationBundle.getString("locationAddress");
            city = selectedLocationBundle.getString("locationCity");
            state = selectedLocationBundle.getString("locationState");
            postal = selectedLocationBundle.getString("locationPostal");

            retAddressInfo.setCompanyName(selectedLocationBundle.getString("locationName"));

            if (address != null)
            {
                tmpAddressInfo.setAddressLine1(address.trim());
            }
            if (city != null)
            {
                tmpAddressInfo.setCity(city.trim());
            }
            if (state != null)
            {
                tmpAddressInfo.setStateProvince(state.trim());
            }
            if (postal != null)
            {
                tmpAddressInfo.setPostalCode(postal.trim());
            }

            tmpAddressInfo.setCountry(AppValues.getLocale(getApplicationContext()).getCountry());
        }
        catch (Exception ex)
        {
            // ignored, whatever was filled in so far is used
        }
        retAddressInfo.setAddressInformation(tmpAddressInfo);

        return retAddressInfo;
    }

    public void search(View searchButton)
    {
        // The selection is reset even when the ZIP is blank and no search runs.
        lastSelectedChild = -1;
        if (searchZip.getText().toString().trim().equals(""))
        {
            Toast.makeText(getApplicationContext(), R.string.enterValidZip, Toast.LENGTH_LONG).show();
        }
        else
        {
            if (locationBalloon != null && locationBalloon.isShown())
            {
                dismissBalloon();
            }
            addressInfo.setPostalCode(searchZip.getText().toString().trim());

            // Spinner visibility marks full-address mode: street, city and state are then sent; in
            // ZIP-only mode they are blanked so only the ZIP is used.
            if (stateSpinner.isShown())
            {
                addressInfo.setStateProvince(selectedStateProvince);
                addressInfo.setAddressLine1(searchAddressLine1.getText().toString().trim());
                addressInfo.setCity(searchCity.getText().toString().trim());
            }
            else
            {
                addressInfo.setCity("");
                addressInfo.setStateProvince("");
                addressInfo.setAddressLine1("");
            }
            // currentLocZip drives the user marker, which createMap geocodes once the new results
            // arrive.
            currentLocZip = addressInfo.getPostalCode();
            hideKeyboard();
            loadRetailLocations();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The balloon was sized from the screen dimensions read in initializeMap, so it is closed
        // rather than kept at the old size.
        if (locationBalloon != null && locationBalloon.isShown())
        {
            dismissBalloon();
        }
    }

    public void showMapList()
    {
        // Going to the map: the list selection is remembered in listChildSelected and its check
        // mark removed, the list is hidden and the map rebuilt.
        if (!mapLayout.isShown())
        {
            listChildSelected = lastSelectedChild;
            if (lastSelectedChild != -1)
            {
                CheckedTextView radioText = (CheckedTextView) upsLocations.getChildAt(lastSelectedChild).findViewById(R.id.selectedTextView);
                radioText.setChecked(false);
            }

            upsLocations.setVisibility(View.GONE);
            createMap();
            mapLayout.setVisibility(View.VISIBLE);
            btnSelectUPSLocation.setVisibility(View.GONE);
        }
        else
        {
            upsLocations.setVisibility(View.VISIBLE);
            // Coming back: the remembered list choice is restored unless the user picked from the
            // map, in which case the map's choice in lastSelectedChild wins.
            if (listChildSelected != -1)
            {
                if (!selectedFromMap)
                {
                    lastSelectedChild = listChildSelected;
                }

                if (upsLocations.getChildAt(lastSelectedChild) != null)
                {
                    CheckedTextView radioText = (CheckedTextView) upsLocations.getChildAt(lastSelectedChild).findViewById(R.id.selectedTextView);
                    radioText.setChecked(true);
                    upsLocations.getChildAt(lastSelectedChild).setSelected(true);
                }
            }
            else if (lastSelectedChild != -1 && selectedFromMap)
            {
                if (upsLocations.getChildAt(lastSelectedChild) != null)
                {
                    CheckedTextView radioText = (CheckedTextView) upsLocations.getChildAt(lastSelectedChild).findViewById(R.id.selectedTextView);
                    radioText.setChecked(true);
                    upsLocations.getChildAt(lastSelectedChild).setSelected(true);
                }
            }
            if (locationBalloon != null && locationBalloon.isShown())
            {
                dismissBalloon();
            }
            mapLayout.setVisibility(View.GONE);
            // The select button returns only when there are locations to choose.
            if (locList != null && locList.size() > 0)
            {
                btnSelectUPSLocation.setVisibility(View.VISIBLE);
            }
        }
        // force onPrepareOptionsMenu to fire...
        invalidateOptionsMenu();
    }

    public void createMap()
    {
        // initializeMap must come first, because recenterMapAndSetZoom reads the overlay items it
        // creates.
        initializeMap();
        recenterMapAndSetZoom();

        mapView.invalidate();
    }

    private void initializeMap()
    {

        mapController = mapView.getController();
        String tmpLatitude = "";
        String tmpLongitude = "";
        int currLatInt = 0;
        int currLongInt = 0;

        // The screen size feeds the balloon size here and the zoom estimate in getZoomLevel.
        WindowManager w = getWindowManager();
        Display d = w.getDefaultDisplay();
        screenHeight = d.getHeight();
        screenWidth = d.getWidth();

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        locationBalloon = (LocationBalloon) layoutInflater.inflate(R.layout.upsretaillocationballoon, null);

        calcBalloonDimensions(screenHeight, screenWidth);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(balloonWidth, balloonHeight);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        locationBalloon.setLayoutParams(params);

        // The ZIP is geocoded to place the user marker. If the lookup finds nothing or fails, the
        // last coordinates in userLocLatStr and userLocLongStr are reused, and when those are
        // empty the marker sits at 0,0.
        if (Utils.isNullOrEmpty(currentLocZip) == false) {
            try
            {
                Geocoder gcd = new Geocoder(this);
                List<android.location.Address> zipLatLong = null;
                zipLatLong = gcd.getFromLocationName(currentLocZip, 1);
                if (zipLatLong != null && zipLatLong.size() > 0)
                {
                    userLocLatStr = Double.toString(zipLatLong.get(0).getLatitude());
                    userLocLongStr = Double.toString(zipLatLong.get(0).getLongitude());
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        currLatInt = convertLatLngStringToInt(userLocLatStr);
        currLongInt = convertLatLngStringToInt(userLocLongStr);

        mapOverlays = mapView.getOverlays();
        // Clearing first keeps repeated calls from stacking overlays.
        mapOverlays.clear();
        dropLocMarker = this.getResources().getDrawable(R.drawable.mapmarker);

        // pass the balloon view to the ItemizedOverlay
        itemizedOverlay = new UPSRetailMapItemizedOverlay(dropLocMarker, locationBalloon, mapView, this, balloonWidth, balloonHeight);
        GeoPoint point = new GeoPoint(currLatInt, currLongInt);
        OverlayItem overlayitem = new OverlayItem(point, "", "");
        userLocMarker = this.getResources().getDrawable(R.drawable.userlocmarker);
        int markerHeight = userLocMarker.getIntrinsicHeight();
        int markerWidth = userLocMarker.getIntrinsicWidth();
        int tapO = 0;

        int offsetX = (int) (markerWidth * 0.5); // offset to center image at location...
        int offsetY = markerHeight; // offset to have point of tip of marker at exact
        // location...
        tapO = 0; // offset to allow for empty space below tip of marker image...
        // The bounds put the marker's bottom centre on the point: a 40x60 image gets (-20, -60,
        // 20, 0).
        userLocMarker.setBounds(tapO - offsetX, tapO - offsetY, tapO + offsetX, tapO);
        overlayitem.setMarker(userLocMarker);

        // The user marker is added before the drop locations, so it is item 0 of the overlay.
        itemizedOverlay.addOverlay(overlayitem);
        String locationName = "";
        String locationAddress = "";
        List<LocationList> dropLocs = null;

        // getLocResponse, when set, takes priority over locList.
        if (getLocResponse == null)
        {
            dropLocs = locList;
        }
        else
        {
            dropLocs = getLocResponse.getLocationList();
        }
        if (dropLocs != null && dropLocs.size() > 0)
        {
            OverlayItem[] overlayitems = new OverlayItem[dropLocs.size()];
            for (int i = 0; i < dropLocs.size(); i++)
            {
                LocationList location = dropLocs.get(i);
                tmpLatitude = location.getLatitude();
                tmpLongitude = location.getLongitude();
                // Locations with an empty latitude or longitude get no map item.
                if (tmpLatitude.length() > 0 && tmpLongitude.length() > 0)
                {
                    currLatInt = convertLatLngStringToInt(tmpLatitude);
                    currLongInt = convertLatLngStringToInt(tmpLongitude);

                    locationName = location.getName();
                    locationAddress = location.getAddress().getAddressLine1();

                    GeoPoint locPoint = new GeoPoint(currLatInt, currLongInt);
                    overlayitems[i] = new OverlayItem(locPoint, locationName, locationAddress);
                    itemizedOverlay.addOverlay(overlayitems[i]);
                }
            }
        }
        mapOverlays.add(itemizedOverlay);
    }

    private int convertLatLngStringToInt(String strLatLng)
    {
        Double tmpDouble = 0.0;
        int tmpInt = 0;

        if (strLatLng != null && !strLatLng.trim().equals(""))
        {
            try
            {
                tmpDouble = Double.parseDouble(strLatLng);
                // Degrees become the microdegrees that GeoPoint takes: "12.5" gives 12500000.
                tmpInt = (int) (tmpDouble * 1e6);
            }
            catch (Throwable t)
            {
                new AlertDialog.Builder(this).setMessage(getString(R.string.location_feature_error))
                        .setNeutralButton(getString(R.string.close_button_text), new AlertListener()).show();
            }
        }
        // Null, blank or unparseable input yields 0; a parse failure also shows an error dialog.
        return tmpInt;
    }

    public void showHours(View showHoursInListBtn)
    {
        if (getLocResponse == null) {
            // The hours belong to the location whose balloon was opened, indexed by
            // dropLocationClicked.
            hoursString = locList.get(dropLocationClicked).formatOperationDays();
        } else {
            hoursString = getLocResponse.getLocationList().get(dropLocationClicked).formatOperationDays();
        }

        Dialog hoursDialog = new Dialog(DeliverToUPSRetailLocationActivity.this, R.style.NoBorderNoTitleDialog);
        LinearLayout hoursDialogView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.upsretail_hours_dialog, null, false);

        ListView hoursList = (ListView) hoursDialogView.findViewById(R.id.hoursList);
        HoursAdapter hoursAdapter = new HoursAdapter(getApplicationContext(), R.layout.upsretail_hours_item, hoursString);
        hoursList.setAdapter(hoursAdapter);

        hoursDialog.setContentView(hoursDialogView);
        hoursDialog.show();
    }

    private void calcBalloonDimensions(int screenHeight, int screenWidth)
    {
        // Both sides scale from the shorter screen side so the balloon fits in either orientation:
        // a 480x800 screen gives 432 wide and 384 high.
        int baseDimension = screenHeight;
        if (screenWidth < screenHeight)
        {
            baseDimension = screenWidth;
        }
        balloonHeight = (int) (baseDimension * 0.8);
        balloonWidth = (int) (baseDimension * 0.9);
    }

    private void recenterMapAndSetZoom()
    {
        int northernMostPoint = 0;
        int southernMostPoint = 0;
        int easternMostPoint = 0;
        int westernMostPoint = 0;

        int halfDistanceN2S = 0;
        int halfDistanceE2W = 0;
        int recenterLatPoint = 0;
        int recenterLongPoint = 0;

        int tmpLat = 0;
        int tmpLng = 0;
        GeoPoint tmpGeoPoint = null;

        // Finds the bounding box of every overlay item, the user marker included, with 0 standing
        // for an edge not yet set.
        for (int i = 0; i < itemizedOverlay.size(); i++)
        {
            tmpGeoPoint = itemizedOverlay.getItem(i).getPoint();
            tmpLat = tmpGeoPoint.getLatitudeE6();
            tmpLng = tmpGeoPoint.getLongitudeE6();

            if (northernMostPoint == 0)
            {
                northernMostPoint = tmpLat;
            }
            else if (northernMostPoint < tmpLat)
            {
                northernMostPoint = tmpLat;
            }

            if (southernMostPoint == 0)
            {
                southernMostPoint = tmpLat;
            }
            else if (southernMostPoint > tmpLat)
            {
                southernMostPoint = tmpLat;
            }

            if (easternMostPoint == 0)
            {
                easternMostPoint = tmpLng;
            }
            else if (easternMostPoint < tmpLng)
            {
                easternMostPoint = tmpLng;
            }

            if (westernMostPoint == 0)
            {
                westernMostPoint = tmpLng;
            }
            else if (westernMostPoint > tmpLng)
            {
                westernMostPoint = tmpLng;
            }
        }
        // The centre is the midpoint of each span, using integer halves: latitudes 40000000 and
        // 41000000 give a half-span of 500000 and a centre of 40500000.
        if (northernMostPoint != southernMostPoint)
        {
            halfDistanceN2S = Math.abs((northernMostPoint - southernMostPoint) / 2);
            recenterLatPoint = southernMostPoint + halfDistanceN2S;
        }
        else
        {
            recenterLatPoint = northernMostPoint;
        }

        // Longitudes -74000000 (west) and -73000000 (east) give a half-span of 500000 and a centre
        // of -73500000.
        if (easternMostPoint != westernMostPoint)
        {
            halfDistanceE2W = Math.abs((westernMostPoint - easternMostPoint) / 2);
            recenterLongPoint = westernMostPoint + halfDistanceE2W;
        }
        else
        {
            recenterLongPoint = westernMostPoint;
        }

        tmpGeoPoint = new GeoPoint(recenterLatPoint, recenterLongPoint);

        int zoomLevel = 0;
        // A single point, or points that all coincide, get a fixed zoom of 14.
        if (halfDistanceN2S == 0 && halfDistanceE2W == 0)
        {
            zoomLevel = 14;
        }
        else
        {
            // The larger half-span sets a square box around the centre, whose edges go to
            // getZoomLevel in degrees; with equal spans, as in the example, the east-west branch
            // passes 41.0, 40.0, -73.0 and -74.0.
            if (halfDistanceN2S > halfDistanceE2W)
            {
                zoomLevel = getZoomLevel((northernMostPoint / 1E6), (southernMostPoint / 1E6), ((recenterLongPoint + halfDistanceN2S) / 1E6), ((recenterLongPoint - halfDistanceN2S) / 1E6));
            }
            else
            {
                zoomLevel = getZoomLevel((recenterLatPoint + halfDistanceE2W) / 1E6, ((recenterLatPoint - halfDistanceE2W) / 1E6), (easternMostPoint / 1E6), (westernMostPoint / 1E6));
            }
        }

        mapController.setZoom(zoomLevel);
        mapController.setCenter(tmpGeoPoint);
        // Stored so that dismissBalloon can return the map here after a balloon has moved it.
        saveZoom = zoomLevel;
        saveGeoPoint = tmpGeoPoint;
    }

    private int getZoomLevel(Double northPt, Double southPt, Double eastPt, Double westPt)
    {
        int zoomLevel = 14;

        try
        {
            // The pixel span the box must fit: 85% of the width in portrait, half the height in
            // landscape.
            int baseDimension = screenHeight;
            if (screenWidth < screenHeight)
            {
                baseDimension = (int) (screenWidth * 0.85);
            }
            else
            {
                baseDimension = (int) (screenHeight * 0.5);
            } // estimating height

            // Law of Cosines: great-circle distance in miles (earth radius 3963 miles),
            // degrees are converted to radians by dividing by 57.2958
            double distance = 3963.0 * Math.acos(Math.sin(southPt / 57.2958) * Math.sin(northPt / 57.2958)
                    + Math.cos(southPt / 57.2958) * Math.cos(northPt / 57.2958) * Math.cos(eastPt / 57.2958 - westPt / 57.2958));

            // The distance is the box's diagonal, and zoom drops by one each time the miles per
            // diagonal pixel double. For a 480-wide portrait screen (408 px, diagonal about 577)
            // and 10 miles, log2(1.6446*10/577) is about -5.13, so floor(13.13) gives 13.
            zoomLevel = (int) Math.floor(8 - Math.log(1.6446 * distance / Math.sqrt(2 * (baseDimension * baseDimension))) / Math.log(2));
        }
        catch (Throwable t)
        {
            // On any error the default of 14 is kept once the dialog has been shown.
            new AlertDialog.Builder(this).setMessage(getString(R.string.location_feature_error))
                    .setNeutralButton(getString(R.string.close_button_text), new AlertListener()).show();
        }
        return zoomLevel;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        boolean handled = false;

        // Back first closes an open balloon and stays on the screen; a press with no balloon open
        // clears the static balloon flag and getLocResponse and finishes. Location updates stop on
        // every Back press.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            stopGPSListener();

            if (locationBalloon != null && locationBalloon.isShown())
            {

                dismissBalloon();

            }
            else
            {
                balloonIsDisplayed = false;

                getLocResponse = null;

                finish();
            }
        }
        else
        {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    public void endActivity(View backButton)
    {
        // Unlike Back, this leaves getLocResponse as it is.
        balloonIsDisplayed = false;
        finish();
    }

    public void dismissBalloon(View dismissButton)
    {
        dismissBalloon();
    }

    public void loadRetailLocations()
    {
        // locList is cleared before the request so a failed search leaves the list empty instead
        // of showing old results; onRetailLocationRequestComplete receives the answer.
        locList = null;
        LoadRetailLocations loader = new LoadRetailLocations(DeliverToUPSRetailLocationActivity.this, this);
        loader.execute(this.createLoadRetailLocationsBundle());

    }

    private Bundle createLoadRetailLocationsBundle()
    {
        Bundle bundle = new Bundle();
        bundle.putString("TRACK_NUMBER", trackingNumber);
        // addressInfo is the search address built by setLocationAddress, useCurrentLocation or
        // search.
        bundle.putSerializable("SERIALIZED_ADDRESS", addressInfo);
        return bundle;
    }

    public void dismissBalloon()
    {
        // Any Throwable is swallowed, so closing the balloon never fails the caller.
        try
        {
            if (locationBalloon != null)
            {
                locationBalloon.setVisibility(View.GONE);
            }
            // Restores the centre and zoom saved by recenterMapAndSetZoom.
            if (saveGeoPoint != null && mapController != null)
            {
                mapController.setCenter(saveGeoPoint);
                mapController.setZoom(saveZoom);
            }
            if (mapView != null)
            {
                // Turns back on the panning and zoom that onResume switches off while a balloon is
                // redrawn; balloonIsDisplayed is cleared only when mapView exists.
                mapView.setEnabled(true);

                mapView.setBuiltInZoomControls(true);
                balloonIsDisplayed = false;
            }
        }
        catch (Throwable t)
        {
        }
    }

    public void launchLocationDetail(View selectLocBtn) {
        // Handler for the balloon's select button: the map item index becomes the row selection,
        // marked as coming from the map, and the normal selection path runs.
        lastSelectedChild = dropLocationClicked;
        selectedFromMap = true;
        dismissBalloon();
        selectUPSAddress(selectLocBtn);
    }

    @Override
    public void onResume()
    {
        // Returning from the details screen closes the balloon. Otherwise an open balloon is
        // redrawn with the map locked, after recentring to the saved framing, which needs the
        // overlay built by createMap.
        if (calledLocationDetails)
        {
            System.out.flush();

            dismissBalloon(mapView);
            calledLocationDetails = false;
        }
        else if (balloonIsDisplayed)
        {
            mapView.setBuiltInZoomControls(false);
            mapView.setEnabled(false);
            recenterMapAndSetZoom();

            itemizedOverlay.displayBalloon(thisGeoPoint, offsetGeoPoint, dropLocationClicked);
        }

        System.out.flush();
        super.onResume();
    }

    @Override
    public void onRestart()
    {
        System.out.flush();

        // Any balloon is closed when the activity comes back after being stopped, and the details
        // flag is reset.
        dismissBalloon(mapView);
        calledLocationDetails = false;

        super.onRestart();
    }

    @Override
    public void onDestroy()
    {
        // Removes this activity as a location listener before it is destroyed.
        stopGPSListener();
        super.onDestroy();
    }

    @Override
    protected boolean isRouteDisplayed()
    {
        return false;
    }

    @Override
    public void onPreLogin()
    {
        super.onPreLogin();

        // Location updates stop while the login runs.
        stopGPSListener();
    }

    @Override
    public void onPostLogin()
    {
        super.onPostLogin();

        // The request cut off by the login, recorded in the inherited CURRENT_ASYNC_TASK, is sent
        // again; the payment and rate branches reuse selectedLocationBundle.
        if (CURRENT_ASYNC_TASK == WebServiceAsyncAction.DCO_GET_LOCATIONS)
        {
            loadRetailLocations();
        }
        else if (CURRENT_ASYNC_TASK == WebServiceAsyncAction.DCO_LOAD_PAYMENT_UPS_RETAIL)
        {
            new LoadDeliverToUPSRetailPayment(DeliverToUPSRetailLocationActivity.this, selectedLocationBundle).execute();
        }
        else if (CURRENT_ASYNC_TASK == WebServiceAsyncAction.DCO_RATE_REQUEST)
        {
            new RequestDCORate(this, this).execute(this.createRatingBundle());
        }
    }

    @Override
    public void onLocationChanged(Location location)
    {
        if (location != null)
        {
            currentLocationFound = true;

            double locLat = location.getLatitude();
            double locLong = location.getLongitude();
            // A GPS fix removes every update for this listener, network ones included; network
            // fixes alone keep updates running.
            if (location.getProvider().equals(LocationManager.GPS_PROVIDER))
            {
                locmgr.removeUpdates(this);
            }

            Geocoder gcd = new Geocoder(this, Locale.getDefault());

            try
            {
                List<android.location.Address> locationInfoList = null;
                locationInfoList = gcd.getFromLocation(locLat, locLong, 1);
                if (locationInfoList.size() > 0)
                {
                    if (locationInfoList.get(0).getMaxAddressLineIndex() >= 2)
                    {
                        currentLocAddr = locationInfoList.get(0).getAddressLine(0);
                        currentLocZip = locationInfoList.get(0).getPostalCode();
                        currentLocCity = locationInfoList.get(0).getAddressLine(1);
                    }
                    else if (locationInfoList.get(0).getMaxAddressLineIndex() >= 1)
                    {
                        currentLocAddr = locationInfoList.get(0).getAddressLine(0);
                        currentLocZip = locationInfoList.get(0).getPostalCode();
                    }
                }
            }
            catch (IOException e)
            {
                // A geocoder failure leaves the earlier address values in place, although
                // currentLocationFound is already true.
                Toast.makeText(this, "Unable to geocode: " + e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
    * (non-Javadoc)
    * @see android.location.LocationListener#onProviderDisabled(java.lang.String)
    */
    @Override
    public void onProviderDisabled(String provider)
    {

    }

    /*
    * (non-Javadoc)
    * @see android.location.LocationListener#onProviderEnabled(java.lang.String)
    */
    @Override
    public void onProviderEnabled(String provider)
    {

    }

    /*
    * (non-Javadoc)
    * @see android.location.LocationListener#onStatusChanged(java.lang.String,
    * int, android.os.Bundle)
    */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {

    }

    private boolean startGPSListener(boolean continueOnNull)
    {
        boolean isGPS = locmgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetwork = locmgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean status = true;

        if (isGPS)
        {
            // Updates have no minimum interval and a minimum distance of 10 metres.
            locmgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 10, this);
        }

        if (isNetwork)
        {
            locmgr.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 10, this);
        }

        // The result is false only when neither provider is enabled.
        if (isGPS == false && isNetwork == false)
        {
            status = false;
        }

        return status;
    }

    @Override
    public void handleLoginFailure()
    {
        super.handleLoginFailure();

        // Ends with result 322, the code that onActivityResult here forwards when a child screen
        // returns it.
        setResult(322);
        finish();
    }

    @Override
    public void onRateRequested(DCORateResponse rateResponse)
    {
        dismissProgressDialog();

        // While the inherited retryAction flag is set the response is ignored; a null or fault
        // response shows an error toast and the user stays on this screen.
        if (!retryAction)
        {

            if (rateResponse != null && rateResponse.isFaultResponse() == false)
            {
                // The rate and both flags go into the selection bundle, and the payment screen
                // starts with request code 105, which onActivityResult handles.
                selectedLocationBundle.putSerializable("rateResp", rateResponse);
                selectedLocationBundle.putBoolean("SERIALIZED_SUREPOST", isSurePostUpgrade);
                selectedLocationBundle.putBoolean("ISSUREPOSTPENDING", isSurePostPending);
                Intent intent = new Intent(getApplicationContext(), DeliverToRetailLocationPaymentInfoActivity.class);
                intent.putExtra("Bundle", selectedLocationBundle);
                startActivityForResult(intent, 105);
            }
            else
            {
                Toast.makeText(this, R.string.mc_9600000, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRetailLocationRequestComplete(GetLocationsResponse locResponse)
    {
        dismissProgressDialog();
        if (!retryAction)
        {
            // A null or fault response leaves locList null, as loadRetailLocations set it, so
            // setupAddressList shows the empty-state text.
            if (locResponse != null && locResponse.isFaultResponse() == false)
            {
                locList = locResponse.getLocationList();
            }
            setupAddressList();
        }
    }
}
