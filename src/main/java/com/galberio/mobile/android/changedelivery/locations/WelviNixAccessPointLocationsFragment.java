/*
 * Shows pickup locations for a tracked shipment as a list and a map, in one of two modes chosen by
 * the FROM_LOCATION_TYPE argument: drop locations (FROM_DCR_LOCATIONS) or DCO location lists.
 * readArguments first pulls the track response, locations and country from the arguments Bundle.
 * setupViews then binds views, fills the address header, starts the map and, one second later,
 * builds the list rows. A tap on a row or map marker opens a details fragment through
 * openLocationDetails. The edit button opens SearchLocationsFragment, whose results come back
 * through onLocationsFound into setLocations; a menu toggles displayFlipper between map and list,
 * with viewMode remembering the choice.
 */
package com.galberio.mobile.android.changedelivery.locations;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.DCO.SearchLocationsFragment;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.LocationDetailsType;
import com.galberio.mobile.android.common.LocatorType;
import com.galberio.mobile.android.common.maps.MapDisplayFragment;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.android.locator.CompleteLocationDetails;
import com.galberio.mobile.android.locator.GlobalLocationDetails;
import com.galberio.mobile.locator.type.DropLocation;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressFormatter;
import com.galberio.mobile.android.util.Utils;
import unnamed.HoursUtil;

/**
 * Implements the result listener so the search screen opened by editLocation can hand its
 * locations back through onLocationsFound.
 */
public class WelviNixAccessPointLocationsFragment extends UPSFragment implements SearchLocationsFragment.LocationResultListener {

    /**
     * Read from the "trackResponse" argument; when null, trackShipment, trackPackage and
     * trackingNumber keep their defaults and the header shows no tracking number.
     */
    private TrackResponse trackResponse = null;

    private String trackingNumber = "";

    private ViewFlipper displayFlipper = null;

    /**
     * Child indices of displayFlipper: child 0 holds the map and child 1 the list; viewMode stores
     * one of them and onCreateOptionsMenu re-applies it.
     */
    private int mapView = 0, listView = 1;

    private RelativeLayout homeAddressLayout = null;

    private TextView homeAddressText = null;

    private LinearLayout locationsLayout = null;

    private MapDisplayFragment mapFragment = null;

    private ImageButton editButton = null;

    /**
     * Drop locations used in FROM_DCR_LOCATIONS mode; list rows and map selections are matched to
     * entries of this list by position.
     */
    private ArrayList<DropLocation> dropLocations = null;

    /**
     * Static, so one list is shared by every instance of this fragment and outlives any single
     * one; used in the other locator mode and also indexed by position from rows and map
     * selections.
     */
    public static List<LocationList> dcoLocations = null;

    private Bundle arguments = null;

    /**
     * Position picked on the map, or -1 when the selection Bundle carries no LOCATION entry.
     */
    private int selectedIndex = -1;

    private MenuItem listMenuItem = null;

    private MenuItem mapMenuItem = null;

    private ViewFlipper listFlipper = null;

    private PageHeaderView headerView = null;

    private TrackPackage trackPackage = null;

    private TrackShipment trackShipment = null;

    /**
     * The default applies only without arguments; readArguments overwrites it with whatever
     * FROM_LOCATION_TYPE holds whenever a Bundle exists.
     */
    private LocatorType locatorType = LocatorType.FROM_DCR_LOCATIONS;

    private BCDNTrackResponse bcdnTrackResponse = null;

    /**
     * Filled first from the BCDN response and, only if still empty, from the shipment's delivery
     * country; editLocation passes it to the search screen.
     */
    private String countryCode = "";

    /**
     * When true, the BCDN response is neither read from the arguments nor forwarded to the details
     * screen.
     */
    private boolean fromStaticList = false;

    private int currentIndex = 0;

    /**
     * Starts in list mode, so the first menu shows the map toggle and onResume may log the list
     * view.
     */
    private int viewMode = listView;

    private ScrollView scrollView = null;

    /**
     * Inflates the layout only; all binding waits for onViewCreated, where getView() returns this
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.deliver_to_ups_location_layout, container, false);
    }

    /**
     * Arguments are read before setupViews because the header text, the edit button's visibility
     * and the first list render all depend on fields that readArguments fills.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        readArguments(getArguments());

        setupViews();

        setHasOptionsMenu(true);
    }

    /**
     * Logs the list screen view only when list mode is on and this fragment is the activity's
     * current one, so a resume in map mode or behind another screen logs nothing.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (viewMode == listView && this.activity.getCurrentFragment() instanceof WelviNixAccessPointLocationsFragment) {
            Utils.trackEvent("onScreenView", "track/pickup/uapresults~Tracking-Pick Up Results~view~track", this.activity, null);
        }
    }

    /**
     * The list render is posted with a one-second delay, so setupMap runs first; which list is
     * built depends on locatorType as read from the arguments.
     */
    private void setupViews() {

        bindViews();

        populateHomeAddress();

        // A Handler built without a Looper binds to the calling thread's looper, here the main
        // thread, since this runs from onViewCreated.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (locatorType == LocatorType.FROM_DCR_LOCATIONS) {
                    showDropLocationList();
                } else {
                    showLocationList();
                }
            }
        }, 1000);

        setupMap();
    }

    /**
     * Besides finding views, hides the edit button when isMyChoiceOnly holds (INVISIBLE, so it
     * keeps its space); otherwise a tap opens editLocation. It must run after readArguments,
     * because isMyChoiceOnly reads trackResponse and bcdnTrackResponse.
     */
    private void bindViews() {

        // Find UI elements
        scrollView = (ScrollView) getView().findViewById(R.id.retailLocationScroller);
        homeAddressLayout = (RelativeLayout) getView().findViewById(R.id.homeAddressLayout);
        homeAddressText = (TextView) getView().findViewById(R.id.upsRetailHomeAddress);
        displayFlipper = (ViewFlipper) getView().findViewById(R.id.dcoDelRelFlipper);
        locationsLayout = (LinearLayout) getView().findViewById(R.id.upsLocationsLayout);
        editButton = (ImageButton) getView().findViewById(R.id.upsRetailEditLocation);

        if (isMyChoiceOnly()) {
            editButton.setVisibility(View.INVISIBLE);
        } else {
            editButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    editLocation(v);
                }
            });
        }
        headerView = (PageHeaderView) getView().findViewById(R.id.pickup_locations_header);
        listFlipper = (ViewFlipper) getView().findViewById(R.id.locationsListFlipper);

    }

    /**
     * Keeps the Bundle for openLocationDetails, then fills fields by mode. Drop-location mode
     * copies the LOCATION list and, unless FROM_STATIC_LIST is set, takes the BCDN response and
     * its country. The other mode copies the LOCATION list into the static dcoLocations. A null
     * Bundle changes nothing and does not invalidate the menu.
     */
    private void readArguments(Bundle arguments) {

        this.arguments = arguments;

        if (this.arguments != null) {

            /*
             * Read track response from arguments
             */
            trackResponse = (TrackResponse) this.arguments.getSerializable("trackResponse");

            locatorType = (LocatorType) this.arguments.getSerializable("FROM_LOCATION_TYPE");

            if (locatorType == LocatorType.FROM_DCR_LOCATIONS) {
                ArrayList<DropLocation> argumentLocations = (ArrayList<DropLocation>) this.arguments.getSerializable("LOCATION");
                // The copy means later clear() calls in setLocations act on this fragment's own
                // list, not on the list object read from the arguments.
                dropLocations = (argumentLocations != null) ? new ArrayList<DropLocation>(argumentLocations) : null;
                fromStaticList = arguments.getBoolean("FROM_STATIC_LIST");

                if (!fromStaticList) {
                    bcdnTrackResponse = (BCDNTrackResponse) arguments.getSerializable("BCDN_TRACK_RESPONSE");
                    // Takes the country from the first package's delivery-attempt artifact info;
                    // once this is set, the shipment's delivery country further down is not used.
                    countryCode = bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getCountryCode();
                }
            } else {
                List<LocationList> argumentLocations = (List<LocationList>) this.arguments.getSerializable("LOCATION");
                dcoLocations = (argumentLocations != null) ? new ArrayList<LocationList>(argumentLocations) : null;
            }

            // Shipment and package are always the first entries. The tracking number prefers the
            // package's own number and falls back to the shipment's inquiry number. Any exception
            // in this chain, such as an empty shipment list, is printed and leaves the later
            // fields unset.
            if (trackResponse != null) {

                // Get package and shipment from the track response
                try {
                    trackShipment = trackResponse.getShipments().get(0);
                    trackPackage = trackResponse.getShipments().get(0).getPackages().get(0);

                    this.trackingNumber = (trackResponse.getShipments().get(0).getPackages().get(0).getTrackingNumber() != null) ? trackResponse.getShipments().get(0)
                            .getPackages().get(0).getTrackingNumber() : trackResponse.getShipments().get(0).getInquiryNumber().getValue();

                    if (Utils.isNullOrEmpty(countryCode)) {
                        countryCode = trackShipment.getDeliveryAddress().getCountry();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
            // Makes onPrepareOptionsMenu run again now that trackShipment is known, so the toggles
            // can be hidden for its delivery country.
            this.activity.invalidateOptionsMenu();
        }

    }

    /**
     * Replaces the list for the current mode and rebuilds its rows at once; the argument for the
     * other mode is ignored, so callers pass null there. Drop-location mode keeps the caller's
     * list itself, so the next call's clear() empties that list; the other mode stores a copy. The
     * map is refreshed only when it is the view on screen.
     */
    public void setLocations(ArrayList<DropLocation> dropLocations, ArrayList<LocationList> dcoLocations) {

        if (locatorType == LocatorType.FROM_DCR_LOCATIONS) {
            if (this.dropLocations != null && this.dropLocations.size() > 0) {
                this.dropLocations.clear();
            }
            this.dropLocations = dropLocations;
            showDropLocationList();
        } else {
            if (this.dcoLocations != null && this.dcoLocations.size() > 0) {
                this.dcoLocations.clear();
            }
            this.dcoLocations = new ArrayList<LocationList>(dcoLocations);
            showLocationList();
        }
        if (viewMode == mapView) {
            setupMap();
        }

    }

    /**
     * Shows only the toggle for the view that is not on screen: with the map displayed (child 0)
     * the list item shows, and with the list displayed (child 1) the map item shows. Re-applying
     * viewMode to the flipper restores the chosen view whenever the menu is rebuilt.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.dco_deliver_to_ups_retail_menu, menu);

        listMenuItem = menu.findItem(R.id.menu_list);
        mapMenuItem = menu.findItem(R.id.menu_maps);

        displayFlipper.setDisplayedChild(viewMode);

        if (displayFlipper != null && displayFlipper.getDisplayedChild() == 0) {
            mapMenuItem.setVisible(false);
            listMenuItem.setVisible(true);
        } else if (displayFlipper != null && displayFlipper.getDisplayedChild() == 1) {
            mapMenuItem.setVisible(true);
            listMenuItem.setVisible(false);
        }
    }

    /**
     * Choosing the list flips to child 1, swaps the visible toggle, logs the list view and returns
     * true without calling the superclass. Choosing the map flips to child 0 and pushes the
     * current locations to the map; it then returns the superclass result, as every other item
     * does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;

        if (item.getItemId() == R.id.menu_list) {
            if (displayFlipper != null) {
                displayFlipper.setDisplayedChild(listView);
                item.setVisible(false);
                mapMenuItem.setVisible(true);
                this.viewMode = listView;
                Utils.trackEvent("onScreenView", "track/pickup/uapresults~Tracking-Pick Up Results~view~track", this.activity, null);
            }
        } else {
            if (item.getItemId() == R.id.menu_maps && displayFlipper != null) {
                displayFlipper.setDisplayedChild(mapView);
                item.setVisible(false);
                listMenuItem.setVisible(true);
                this.viewMode = mapView;
                setupMap();
            }
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Hides both toggles when the shipment's delivery country is map-restricted or the device
     * lacks map support, which leaves whatever view is showing. Without a shipment or delivery
     * address, the toggles stay as onCreateOptionsMenu set them.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        if (trackShipment != null && trackShipment.getDeliveryAddress() != null
                && (Utils.isMapRestrictedCountry(activity, trackShipment.getDeliveryAddress().getCountry()) || !Utils.isMapsSupported(activity))) {
            MenuItem mapItem = menu.findItem(R.id.menu_maps);
            if (mapItem != null) {
                mapItem.setVisible(false);
            }
            MenuItem listItem = menu.findItem(R.id.menu_list);
            if (listItem != null) {
                listItem.setVisible(false);
            }
        }

        super.onPrepareOptionsMenu(menu);

    }

    /**
     * Populate home address details
     */
    private void populateHomeAddress() {

        // The header gets the tracking number only when one was found, and the address block is
        // filled only when a shipment exists. Drop-location mode takes the delivery address from
        // HoursUtil. The other mode copies lines, city, state, postal code and country from the
        // shipment's address of type "02", but only when its city-state-zip text is non-empty;
        // otherwise an empty Address is formatted.
        if (!Utils.isNullOrEmpty(trackingNumber)) {
            headerView.setSubHeaderTextValue(trackingNumber);
        }

        if (trackShipment != null) {

            Address address = new Address();
            if (locatorType == LocatorType.FROM_DCR_LOCATIONS) {
                address = HoursUtil.getDeliveryAddress(trackShipment);
            } else {
                TrackAddress trackAddress = trackShipment.getAddressByType("02");

                if (trackAddress != null && !Utils.isNullOrEmpty(trackAddress.getAddress().getCityStateZip())) {
                    address.setAddressLine1(trackAddress.getAddress().getAddressLine(0));
                    address.setAddressLine2(trackAddress.getAddress().getAddressLine(1));
                    address.setAddressLine3(trackAddress.getAddress().getAddressLine(2));
                    address.setCity(trackAddress.getAddress().getCity());
                    address.setStateProvince(trackAddress.getAddress().getStateProvince());
                    address.setPostalCode(trackAddress.getAddress().getPostalCode());
                    address.setCountry(trackAddress.getAddress().getCountry());
                }
            }

            if (address != null) {

                homeAddressText.setText(Utils.formatAddress(address, false, activity));
            }
        }
    }

    /**
     * Opens the search screen in the main content frame with the country, the tracking number and
     * this fragment's own arguments, in BCDN mode for drop locations. Registering this fragment as
     * the result listener brings the search results back through onLocationsFound.
     */
    public void editLocation(View view) {

        SearchLocationsFragment searchLocation = new SearchLocationsFragment();
        searchLocation.setCountry(countryCode);
        if (locatorType == LocatorType.FROM_DCR_LOCATIONS) {
            searchLocation.setBcdnMode(true);
        }
        searchLocation.setTrackingNumber(trackingNumber);
        searchLocation.setResultListener(this);
        searchLocation.setArguments(getArguments());

        activity.showFragment(searchLocation, R.id.content_frame, false, true);
    }

    /**
     * Rebuilds every row from the static dcoLocations, removing old rows first so repeated calls
     * do not stack them. A null or empty list shows the no-locations text instead. Either way,
     * listFlipper then moves to its second child. An exception while building is printed and ends
     * the loop, keeping the rows already added.
     */
    private void showLocationList() {

        locationsLayout.removeAllViews();

        try {

            if (dcoLocations != null && dcoLocations.size() > 0) {
                getView().findViewById(R.id.noLocationsFoundText).setVisibility(View.GONE);
                locationsLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < dcoLocations.size(); i++) {
                    View addressLayoutView = activity.getLayoutInflater().inflate(R.layout.address_item_layout, null);
                    LinearLayout pickAddressLayout = (LinearLayout) addressLayoutView.findViewById(R.id.pickAddressLayout);

                    pickAddressLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // The tapped view's position among locationsLayout's children is used
                            // as the list index, so the lookup reads dcoLocations as it stands at
                            // tap time instead of capturing i.
                            int index = locationsLayout.indexOfChild(v);
                            openLocationDetails(null, dcoLocations.get(index));

                        }
                    });

                    TextView locationName = (TextView) addressLayoutView.findViewById(R.id.locationName);
                    if (dcoLocations.get(i).isUpsLockerIndicator()) {
                        // Locker rows show the name and, on a second line, the locker label.
                        locationName.setText(dcoLocations.get(i).getName() + "\n" + getString(R.string.parcel_locker_caps));
                    } else {
                        locationName.setText(dcoLocations.get(i).getName());
                    }

                    TextView locationDistance = (TextView) addressLayoutView.findViewById(R.id.locationDistance);
                    // Value and unit are joined by one space, so a distance of 2.5 with unit "KM"
                    // reads "2.5 KM".
                    locationDistance.setText(dcoLocations.get(i).getDistance() + " " + dcoLocations.get(i).getDistanceUOM());

                    TextView locationAddress = (TextView) addressLayoutView.findViewById(R.id.locationAddress);
                    locationAddress.setText(Utils.formatAddress(dcoLocations.get(i).getAddress(), true, activity));

                    TextView locationPhone = (TextView) addressLayoutView.findViewById(R.id.locationPhone);
                    locationPhone.setVisibility(View.GONE);

                    // Each row spans the width with side margins of 10 and a bottom margin of 5,
                    // in pixels as LayoutParams margins are.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 0, 10, 5);

                    addressLayoutView.setTag(dcoLocations.get(i).getLocationID());

                    // Set unavailable indicator for all unavailable reason codes 01,02,03,04
                    if (dcoLocations.get(i).isUnavailableIndicator() && (dcoLocations.get(i).getUnavailableReasonCode().equalsIgnoreCase("01") || dcoLocations.get(i).getUnavailableReasonCode().equalsIgnoreCase("02")
                            || dcoLocations.get(i).getUnavailableReasonCode().equalsIgnoreCase("03") || dcoLocations.get(i).getUnavailableReasonCode().equalsIgnoreCase("04"))) {
                        // Unavailable rows are grayed and made unclickable. When a reason
                        // description exists, it goes on its own line before the name, and lockers
                        // keep their label last.
                        addressLayoutView.setBackgroundColor(activity.getResources().getColor(R.color.gray_shade_3));
                        addressLayoutView.setClickable(false);
                        if (!Utils.isNullOrEmpty(dcoLocations.get(i).getUnavailableReasonDescription())) {
                            if (dcoLocations.get(i).isUpsLockerIndicator()) {
                                locationName.setText(dcoLocations.get(i).getUnavailableReasonDescription() + "\n" + dcoLocations.get(i).getName() + "\n" + getString(R.string.parcel_locker_caps));
                            } else {
                                locationName.setText(dcoLocations.get(i).getUnavailableReasonDescription() + "\n" + dcoLocations.get(i).getName());
                            }
                        }
                    }
                    locationsLayout.addView(addressLayoutView, params);
                }
            } else {
                getView().findViewById(R.id.noLocationsFoundText).setVisibility(View.VISIBLE);
            }

            listFlipper.setDisplayedChild(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Code 039 marks a parcel locker
    private boolean hasLockerCode(DropLocation currentLocation) {

        // Returns false when the location has no access point information; otherwise it scans the
        // business classifications and stops at the first match.
        boolean hasLockerCode = false;
        if (currentLocation.getAccessPointInformation() == null) {
            return hasLockerCode;
        }
        for (int i = 0; i < currentLocation.getAccessPointInformation().getBusinessClassificationList().getBusinessClassifications().size(); i++) {
            if (currentLocation.getAccessPointInformation().getBusinessClassificationList().getBusinessClassifications().get(i).getCode().equals("039")) {
                hasLockerCode = true;
                break;
            }
        }
        return hasLockerCode;

    }

    /**
     * Builds rows the same way as showLocationList, but from dropLocations, whose fields come from
     * the address key format, the distance object and the access point data. The progress dialog
     * is dismissed only after a non-empty list is drawn.
     */
    private void showDropLocationList() {

        locationsLayout.removeAllViews();
        View addressLayoutView = null;

        try {

            if (dropLocations != null && dropLocations.size() > 0) {
                getView().findViewById(R.id.noLocationsFoundText).setVisibility(View.GONE);
                locationsLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < dropLocations.size(); i++) {
                    currentIndex = i;
                    addressLayoutView = activity.getLayoutInflater().inflate(R.layout.address_item_layout, null);
                    LinearLayout pickAddressLayout = (LinearLayout) addressLayoutView.findViewById(R.id.pickAddressLayout);

                    pickAddressLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            int index = locationsLayout.indexOfChild(v);
                            DropLocation object = dropLocations.get(index);
                            openLocationDetails(object, null);
                        }
                    });
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 0, 10, 5);

                    TextView locationName = (TextView) addressLayoutView.findViewById(R.id.locationName);

                    // The consignee name is trimmed, then one trailing '-' is dropped: "Corner
                    // Shop -" becomes "Corner Shop " with the space kept, because trim ran before
                    // the cut.
                    String description = dropLocations.get(i).getAddressKeyFormat().getConsigneeName().trim();
                    if (description.length() > 0 && description.charAt(description.length() - 1) == '-') {
                        description = description.substring(0, description.length() - 1);
                    }
                    if (hasLockerCode(dropLocations.get(i))) {
                        description += "\n" + getString(R.string.parcel_locker_caps);
                        locationName.setText(description);
                    } else {
                        locationName.setText(description);
                    }

                    TextView locationDistance = (TextView) addressLayoutView.findViewById(R.id.locationDistance);
                    locationDistance.setText(dropLocations.get(i).getDistance().getValue() + " " + dropLocations.get(i).getDistance().getUnitOfMeasurement().getCode());

                    TextView locationAddress = (TextView) addressLayoutView.findViewById(R.id.locationAddress);
                    // The address key format is converted to an Address before formatting, with
                    // false where showLocationList passes true.
                    locationAddress.setText(Utils.formatAddress(AddressFormatter.toAddress(dropLocations.get(i).getAddressKeyFormat()), false, activity));

                    TextView locationPhone = (TextView) addressLayoutView.findViewById(R.id.locationPhone);
                    locationPhone.setVisibility(View.GONE);

                    addressLayoutView.setTag(dropLocations.get(i).getLocationId());

                    // Status 07: the location cannot be selected
                    if (dropLocations.get(i).getAccessPointInformation() != null
                            && dropLocations.get(i).getAccessPointInformation().getAccessPointStatus().getCode().equalsIgnoreCase("07")) {
                        addressLayoutView.setBackground(null);
                        addressLayoutView.setBackgroundColor(activity.getResources().getColor(R.color.gray_shade_3));
                        addressLayoutView.setClickable(false);
                    }

                    locationsLayout.addView(addressLayoutView, params);
                }

                this.activity.dismissProgressDialog();
            } else {
                getView().findViewById(R.id.noLocationsFoundText).setVisibility(View.VISIBLE);
            }

            listFlipper.setDisplayedChild(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the map fragment and its two listeners on the first call only. Later calls, from
     * setLocations and the map toggle, just push the current mode's locations, and only while the
     * map is visible and the list is non-empty.
     */
    private void setupMap() {

        if (mapFragment == null) {

            mapFragment = new MapDisplayFragment();

            activity.showFragment(mapFragment, R.id.maplayout, false, false);

            mapFragment.setSelectionListener(new MapDisplayFragment.SelectionListener() {

                @Override
                public void onSelected(Bundle data) {

                    if (data != null) {
                        // The map reports the chosen position under LOCATION; -1 means none and
                        // opens nothing. The index is applied to the current mode's list, which is
                        // the one setupMap fed to the map.
                        selectedIndex = data.getInt("LOCATION", -1);

                        if (selectedIndex >= 0) {

                            if (locatorType == LocatorType.FROM_DCO_LOCATIONS && dcoLocations != null) {
                                openLocationDetails(null, dcoLocations.get(selectedIndex));
                            } else if (dropLocations != null) {
                                openLocationDetails(dropLocations.get(selectedIndex), null);
                            }
                        }
                    }

                }
            });

            mapFragment.setTouchListener(new MapDisplayFragment.TouchListener() {

                @Override
                public void onTouch() {

                    if (scrollView != null) {
                        // Stops the enclosing ScrollView from intercepting the rest of the
                        // gesture, so drags on the map move the map instead of scrolling the page.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                    }

                }
            });

        }

        if (mapFragment.isVisible()) {
            if (locatorType == LocatorType.FROM_DCO_LOCATIONS) {
                if (dcoLocations != null && dcoLocations.size() > 0) {
                    mapFragment.showLocationList(dcoLocations);
                }
            } else {
                if (dropLocations != null && dropLocations.size() > 0) {
                    mapFragment.showDropLocations(dropLocations);
                }
            }
        }
    }

    /**
     * Both coordinates are sent as 0. Drop-location mode opens GlobalLocationDetails with the drop
     * location and, unless the list is static, the BCDN response. The other mode opens
     * CompleteLocationDetails with the DCO location and two flags copied under the same keys from
     * this fragment's arguments, which must be non-null on that path.
     */
    private void openLocationDetails(DropLocation location, LocationList locationObject) {

        /*
         * open details view with the selected drop location details
         */

        Bundle bundle = new Bundle();

        double destinationLatitude = 0, destinationLongitude = 0;
        bundle.putDouble("CURRENT_LATITUDE", destinationLatitude);
        bundle.putDouble("CURRENT_LONGITUDE", destinationLongitude);

        bundle.putSerializable("trackResponse", trackResponse);
        bundle.putBoolean("FROM_STATIC_LIST", fromStaticList);
        bundle.putSerializable("FROM_LOCATION_TYPE", LocationDetailsType.FROM_UPS_ACCESS_POINTS);

        if (locatorType == LocatorType.FROM_DCR_LOCATIONS) {
            bundle.putSerializable("LOCATION", location);
            bundle.putBoolean("FROM_DCO_AP", false);
            if (!fromStaticList) {
                bundle.putSerializable("BCDN_TRACK_RESPONSE", bcdnTrackResponse);
            }
            GlobalLocationDetails locationDetails = new GlobalLocationDetails();
            locationDetails.setArguments(bundle);
            this.activity.showFragment(locationDetails, R.id.content_frame, false, true);
        } else {
            bundle.putSerializable("DCO_LOCATION", locationObject);
            bundle.putBoolean("FROM_DCO_AP", true);
            bundle.putBoolean("SERIALIZED_SUREPOST", arguments.getBoolean("SERIALIZED_SUREPOST"));
            bundle.putBoolean("ISSUREPOSTPENDING", arguments.getBoolean("ISSUREPOSTPENDING"));
            CompleteLocationDetails completeLocationDetails = new CompleteLocationDetails();
            completeLocationDetails.setArguments(bundle);
            this.activity.showFragment(completeLocationDetails, R.id.content_frame, false, true);
        }
    }

    /**
     * Results are routed by locatorType, so only the list for this fragment's mode is used. A
     * returned address replaces the header text. Any exception is printed, which can leave the
     * list updated but the header unchanged.
     */
    @Override
    public void onLocationsFound(ArrayList<DropLocation> locations, ArrayList<LocationList> dcologLocations, Address address) {

        try {
            if (locatorType == LocatorType.FROM_DCR_LOCATIONS) {
                setLocations(locations, null);
            } else {
                setLocations(null, dcologLocations);
            }
            if (address != null) {

                homeAddressText.setText(HoursUtil.formatDisplayText(Utils.formatAddress(address, true, activity)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // True when the shipment only allows will-call options and no retail location choice
    private boolean isMyChoiceOnly() {

        // In DCO mode, returns true when any of the SDWC, WC or UWC flags is eligible and neither
        // RETAIL nor URETAIL is. In drop-location mode, returns true only when HoursUtil returns 1
        // for the BCDN response. In every other case it returns false, which keeps the edit button
        // usable.
        boolean isMyChoiceOnly = false;

        if (trackResponse != null && locatorType == LocatorType.FROM_DCO_LOCATIONS) {
            if ((trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("SDWC") || trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
                    .getFeatureEligibility("WC") || trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("UWC"))
                    && !trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("RETAIL")
                            && !trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("URETAIL")) {
                isMyChoiceOnly = true;
            }
        } else if (locatorType == LocatorType.FROM_DCR_LOCATIONS && bcdnTrackResponse != null) {
            int code = HoursUtil.getAccessPointEligibility(bcdnTrackResponse, activity);
            if (code == 1) {
                isMyChoiceOnly = true;
            }
        }
        return isMyChoiceOnly;
    }
}
