/*
 * Shows the access point locations for the delivery address held by the hosting
 * AccessPointLocationSelectionActivity, loading them in two stages: first the location list, then
 * details in batches of at most ten. Each finished stage ends in populateList, which drops the
 * selected location, merges details into the locations and rebuilds the adapter. It adds a
 * load-more footer while some locations still lack details. Fetched lists are kept in the instance
 * state and reused only while the saved address still matches the enrollment delivery address. A
 * null or fault response, or an empty list, shows a toast and finishes the activity.
 */
package com.galberio.mobile.android.common.mychoice.preferences;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.request.GetLocationDetailsRequest;
import com.galberio.mobile.webservices.enrollment.response.GetLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetLocationsResponse;
import com.galberio.mobile.webservices.enrollment.type.ChargeResponse;
import com.galberio.mobile.webservices.enrollment.type.RetailLocation;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.util.ArrayList;

import unnamed.AccessPointLocationAdapter;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * The class that displays the list containing all the Access point locations.
 */
public class AccessPointListFragment extends UPSFragment {
    /**
     * Host activity, cast in onAttach; it supplies the enrollment response, the web service
     * handler and fragment navigation used throughout.
     */
    private AccessPointLocationSelectionActivity activity;
    private GetLocationsResponse locationsResponse = null;
    private GetLocationDetailsResponse detailsResponse = null;

    private TextView addressText = null;
    private ListView locationListView = null;
    private AccessPointLocationAdapter adapter = null;
    /**
     * Every location returned by the list call; its IDs are the source for each details batch.
     */
    private ArrayList<RetailLocation> locations = null;
    /**
     * Grows by one batch per details call, so its size is the number of locations that have
     * details so far and sets where the next batch starts.
     */
    private ArrayList<RetailLocationDetails> locationDetails = null;
    /**
     * Index into locations where the next details batch starts and where the list scrolls after
     * repopulating; it stays 0 for the first batch and is set by the load-more footer.
     */
    private int scrollPosition = 0;
    private ArrayList<AccessPointLocation> accessPointLocations = null;

    private View loadMoreFooter = null;

    private PageHeaderView headerView = null;
    private LocationsListener listener = null;
    /**
     * Blocks a second details screen from opening on rapid taps; it is cleared 300 ms after the
     * details screen reports it closed.
     */
    private boolean itemClickInProgress = false;
    private UPSLocationRequestType locationsRequest = null;
    /**
     * Location ID read from the arguments; populateList leaves this location out of the list.
     */
    private String selectedLocationId = "";
    private ChargeResponse chargeResponse = null;

    private ImageButton searchToggleButton = null;
    private AccessPointType accessPointType = null;

    public void setListener(LocationsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Uses getActivity() instead of the parameter; a host of any other type fails here with a
        // ClassCastException.
        this.activity = (AccessPointLocationSelectionActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.access_point_select_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Saved state takes precedence over the arguments for the cached lists, so a recreated
        // fragment reuses what onSaveInstanceState stored; the whole block runs only when
        // arguments exist.
        Bundle cache = savedInstanceState != null ? savedInstanceState : args;

        if (args != null) {
            Address address = (Address) cache.getSerializable("SERIALIZED_ADDRESS");

            // The cached lists are reused only when the cached address formats, ignoring case, the
            // same as the current enrollment delivery address; otherwise both stay null and are
            // fetched again.
            if (address != null && Utils.formatAddress(address, true, activity).equalsIgnoreCase(
                    Utils.formatAddress(activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress(), true, activity))) {
                locations = (ArrayList<RetailLocation>) cache.getSerializable("locationListResponse");
                locationDetails = (ArrayList<RetailLocationDetails>) cache.getSerializable("locationDetailsListResponse");
            }

            selectedLocationId = args.getString("UAP_LOCATION_ID");
            locationsRequest = (UPSLocationRequestType) args.getSerializable("UAP_LOCATIONS_REQUEST");
        }

        initViews();

        // Both lists are needed to display; if either is missing, loading starts again from the
        // list call.
        if (locations != null && locationDetails != null) {
            populateList();
        } else {
            fetchLocations();
        }

        // Analytics
        if (activity.openSocialShare() && accessPointType != null) {
            if (accessPointType == AccessPointType.PREFERRED) {
                Utils.trackEvent("onScreenView",
                        "settings/preference/destination/location~Destination Preference Selection~view~settings; preferences",
                        activity, null);
            } else if (accessPointType == AccessPointType.ALTERNATE) {
                Utils.trackEvent("onScreenView",
                        "settings/preference/destination/altlocation~Destination Preference Alternative Selection~view~settings; preferences",
                        activity, null);
            }
        }
    }

    /**
     * Looks up the views, sets the header text from the UAP_TYPE argument and reads the charge
     * response; it must run before populateList, which uses these fields. A failed cast of a
     * serialized argument is caught and leaves the header unchanged.
     */
    private void initViews() {
        addressText = (TextView) getView().findViewById(R.id.txtAddressText);
        locationListView = (ListView) getView().findViewById(R.id.lstAccessPointLocations);
        headerView = (PageHeaderView) getView().findViewById(R.id.uapSelectListHeader);

        try {
            if (headerView != null) {
                Bundle bundle = getArguments();

                if (bundle != null) {
                    accessPointType = (AccessPointType) bundle.getSerializable("UAP_TYPE");

                    if (accessPointType != null) {
                        if (accessPointType == AccessPointType.PREFERRED) {
                            headerView.setHeaderText(activity.getString(R.string.selectPreferredUpsAccessPointLocation));
                        } else if (accessPointType == AccessPointType.ALTERNATE) {
                            headerView.setHeaderText(activity.getString(R.string.selectAlternateUpsAccessPointLocation));
                        }
                    }

                    chargeResponse = (ChargeResponse) bundle.getSerializable("UAP_CHARGE_REQUEST");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        searchToggleButton = (ImageButton)getView().findViewById(R.id.searchAddressShowHide);
        //Header Address show/Hide control
        searchToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addressText.getVisibility() == View.VISIBLE ){
                    searchToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.expand));
                    addressText.setVisibility(View.GONE);
                }else{
                    searchToggleButton.setImageDrawable(getResources().getDrawable(R.drawable.collapse));
                    addressText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs from onViewCreated with cached lists and again after each details batch, so it rebuilds
     * the adapter and listeners every time.
     */
    private void populateList() {
        ArrayList<RetailLocation> tempLocations = new ArrayList<RetailLocation>();

        // With locations [A, B, C] and selectedLocationId B, the adapter gets [A, C]; a location
        // with a null ID throws here.
        for (RetailLocation location : locations) {
            if (!location.getLocationID().equals(selectedLocationId)) {
                tempLocations.add(location);
            }
        }

        // When the only location was the selected one, there is nothing to show, so it finishes
        // with RESULT_OK; the rest of the method still runs.
        if (tempLocations != null && tempLocations.size() == 0) {
            Utils.showToast(activity, R.string.no_locations_found, true);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }

        accessPointLocations = MyChoiceEligibility2.mergeLocationDetails(tempLocations, locationDetails);

        // A new adapter is built on every call, so the list shows all batches merged so far.
        adapter = new AccessPointLocationAdapter(activity, R.layout.simple_list_item_layout, accessPointLocations);
        adapter.setChargeResponse(chargeResponse);

        // With 25 locations, the footer is added once after the first 10 details arrive, because
        // of the null check. It is removed once the details count reaches 25, after batches of 10,
        // 10 and 5.
        if (locations.size() > locationDetails.size() && loadMoreFooter == null) {
            loadMoreFooter = LayoutInflater.from(activity).inflate(R.layout.load_more_footer, null, false);
            TextView loadMoreBtn = (TextView) loadMoreFooter.findViewById(R.id.txtLoad_more);
            loadMoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next batch starts at the current details count; after the first batch
                    // this is 10, which requests locations 10 to 19.
                    scrollPosition = locationDetails.size();
                    fetchLocationDetails();
                }
            });
            locationListView.addFooterView(loadMoreFooter);
        } else if (locations.size() == locationDetails.size() && loadMoreFooter != null) {
            loadMoreFooter.setVisibility(View.GONE);
            locationListView.removeFooterView(loadMoreFooter);
        }

        locationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores the tap while a click is already being handled and on rows for which the
                // adapter returns no location.
                if (position >= 0 && adapter.getLocationAt(position) != null && !itemClickInProgress) {
                    itemClickInProgress = true;

                    AccessPointLocationDetailsFragment fragment = new AccessPointLocationDetailsFragment();
                    fragment.setAccessPoint(adapter.getLocationAt(position));

                    if (!(fragment.isVisible() && fragment.isAttachedToActivity())) {
                        // The details fragment gets this fragment's own arguments, so it sees the
                        // same type, charge and request values.
                        fragment.setArguments(getArguments());
                        fragment.setListener(new DetailsClosedListener() {
                            @Override
                            public void onDetailsClosed() {
                                // The flag is reset 300 ms after the details screen closes, so
                                // taps during that delay are ignored.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        itemClickInProgress = false;
                                    }
                                }, 300);
                            }
                        });
                        activity.addFragment(fragment, R.id.content_frame, false, true);
                    }
                }
            }
        });

        locationListView.setAdapter(adapter);

        // After a load-more, scrolls toward the first row of the new batch after a 300 ms delay;
        // the delayed check skips the scroll if the list view is null by then.
        if (scrollPosition > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (locationListView != null && scrollPosition > 0) {
                        locationListView.smoothScrollToPosition(scrollPosition);
                    }
                }
            }, 300);
        }

        Address originalAddress = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress();
        addressText.setText(Utils.formatAddress(originalAddress, true, activity));

        // Check if description has to be shown
        TextView altDescripTextView = (TextView) getView().findViewById(R.id.altLocationSelectDesc);
        if (altDescripTextView != null) {
            altDescripTextView.setVisibility(View.GONE);
        }

        if (locationsRequest != null && locationsRequest.getState().equals("02")
                && accessPointType != null && accessPointType == AccessPointType.ALTERNATE
                && altDescripTextView != null) {
            altDescripTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * First stage: a non-empty successful response stores the locations and chains into the first
     * details batch. A null list also goes on to fetchLocationDetails, which returns at once.
     */
    private void fetchLocations() {
        MyChoiceEligibility2.requestLocations(activity, locationsRequest, new WebServiceHandlerFragment.ResponseCallback() {
            @Override
            public void onWebServiceResponse(WebServiceResponse response) {
                // A null response is reported as the system being unavailable, and the activity is
                // finished as canceled.
                if (response == null) {
                    // Display error in popup and set the result to canceled
                    Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE, true);

                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                } else if (response.isFaultResponse()) {
                    // Display error in popup and set the result to canceled
                    Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()),
                            true);

                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                } else {
                    locationsResponse = (GetLocationsResponse) response;
                    locations = locationsResponse.getLocations();

                    if (locations != null && locations.isEmpty()) {
                        Utils.showToast(activity, R.string.no_locations_found, true);
                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                    } else {
                        fetchLocationDetails();
                    }
                }
            }
        });
    }

    private void fetchLocationDetails() {
        // Makes no request when no location list has been loaded.
        if (locations == null || locations.size() < 0) {
            return;
        }

        // Step 1: Create the request and create a list of locationsId from the already loaded
        // locations
        GetLocationDetailsRequest request = new GetLocationDetailsRequest();
        request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
        request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));

        // At most 10 locations are requested per call, starting at the current position
        int count = 0;
        // Collects at most 10 IDs starting at scrollPosition; with 25 locations and scrollPosition
        // 20 it adds IDs 20 to 24.
        for (int i = scrollPosition; i < locations.size(); i++) {
            request.getLocationIdList().add(locations.get(i).getLocationID());

            if (++count == 10) {
                break;
            }
        }

        // Step 2: Create web service and make a call
        if (request.getLocationIdList().size() > 0) {
            WebServiceRequestObject webServiceRequest = new WebServiceRequestObject.Builder(request)
                    .setDomain(AppValues.wsDomain)
                    .setSoapAction("MCEnrollment")
                    .setSoapSchema("http://www.schemas.example/XMLSchema/XOLTWS/MCEnrollment/v1.0")
                    .setParser(ParseGetLocationDetailsResponse.getInstance())
                    .setActionMessage(getString(R.string.loading)).build();

            activity.getWebServiceHandler().queueRequest(webServiceRequest, new WebServiceHandlerFragment.ResponseCallback() {
                @Override
                public void onWebServiceResponse(WebServiceResponse response) {
                    if (response == null) {
                        // Display error in popup and set the result to canceled
                        Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE, true);

                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                    } else if (response.isFaultResponse()) {
                        // Display error in popup and set the result to canceled
                        Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()),
                                true);

                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                    } else {
                        detailsResponse = (GetLocationDetailsResponse) response;

                        // Details are appended, not replaced, so the size counts every detail
                        // received; that count drives the next batch start and the footer check.
                        if (locationDetails == null) {
                            locationDetails = new ArrayList<>();
                        }

                        locationDetails.addAll(detailsResponse.getRetailLocationDetails());

                        // The listener gets the full accumulated lists after each batch, before
                        // the list is redrawn.
                        if (listener != null) {
                            listener.onLocationsLoaded(locations, locationDetails);
                        }

                        populateList();
                    }
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current delivery address with the lists so that onViewCreated can tell whether
        // the cached lists still belong to it; either list may be null if a fetch has not
        // finished.
        outState.putSerializable("SERIALIZED_ADDRESS",
                activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress());
        outState.putSerializable("locationListResponse", locations);
        outState.putSerializable("locationDetailsListResponse", locationDetails);

        super.onSaveInstanceState(outState);
    }

    /**
     * Notified after each details batch with the full location list and all details received so
     * far.
     */
    public interface LocationsListener {
        public void onLocationsLoaded(ArrayList<RetailLocation> locations, ArrayList<RetailLocationDetails> details);
    }

    /**
     * Given to the details fragment so that this list accepts item taps again after the details
     * screen closes.
     */
    public interface DetailsClosedListener {
        public void onDetailsClosed();
    }
}
