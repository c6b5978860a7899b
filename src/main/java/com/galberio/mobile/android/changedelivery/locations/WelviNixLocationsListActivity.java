/*
 * Hosts the access-point locations fragment for a delivery change and fetches the rate for
 * redirecting a package to a chosen location. onCreate stores the launching intent's extras and
 * passes them to the fragment as its arguments. requestRates reads those stored extras, so it must
 * run after onCreate; it builds a DCORateRequest from the location in its bundle and the SurePost
 * flags, then queues it on the web-service handler. On a successful response it opens the
 * payment-info screen with request code 105. onActivityResult then hands that screen's result, or
 * the one for request code 223, back to this activity's caller and finishes.
 */
package com.galberio.mobile.android.changedelivery.locations;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.webservices.DCO.request.DCORateRequest;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.response.DCORateResponseExt;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.DCO.type.RateRequest;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class WelviNixLocationsListActivity extends AppBase {
    /**
     * Outgoing request built by requestRates; each call replaces the previous one.
     */
    private DCORateRequest rateRequest = null;

    /**
     * Kept so requestRates and its response callback can read the SurePost flags long after
     * onCreate.
     */
    private Bundle intentExtras = null;
    /**
     * Chooses the inquiry code sent with the rate request ("C" when true, "M" otherwise) and is
     * forwarded to the payment screen.
     */
    private boolean dcrOptionsAvailable = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_loader_frame_layout);
        initToolbar();
        intentExtras = getIntent().getExtras();

        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this line throws; a missing DcrOptionsAvailable key reads as false.
        dcrOptionsAvailable = getIntent().getExtras().getBoolean("DcrOptionsAvailable");

        WelviNixAccessPointLocationsFragment locationsFragment = new WelviNixAccessPointLocationsFragment();
        Bundle bundle = getIntent().getExtras();
        // The fragment receives the same extras the activity was started with.
        locationsFragment.setArguments(bundle);
        addFragment(locationsFragment, R.id.content_frame, false, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        // The toolbar's up arrow takes the same path as the back key, so it also pops fragments
        // before finishing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A RESULT_OK for request code 223 always ends this screen successfully; when no data came
        // back, a default "DCR" extra holding the delivery_option_pickup_at_ups string is supplied
        // so the caller still receives a choice.
        if (requestCode == 223 && resultCode == RESULT_OK) {
            if (data == null) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("DCR", getString(R.string.delivery_option_pickup_at_ups));
                setResult(RESULT_OK, returnIntent);
            } else {
                setResult(RESULT_OK, data);
            }
            finish();
        } else if (requestCode == 105
                && resultCode == RESULT_OK) {

            // Request code 105 is the payment screen started from requestRates; its result is
            // passed through unchanged so the caller sees the outcome directly.
            setResult(RESULT_OK, data);
            finish();
        }
        // Cancelled or unmatched results reach only the superclass and leave this screen open.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onLoginServiceEvent(Intent intent) {
        // A login event closes this screen only when AppValues.loginRequired is false; otherwise
        // the screen stays.
        if (!AppValues.loginRequired) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The first fragment on the back stack is the root, so back pops only while more than one
        // entry exists and finishes the activity from the root.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Expects bundle to hold the chosen LocationList under "DCO_LOCATION", the "trackingNumber",
     * and optionally a "trackResponse". Any exception while building or queueing, such as a
     * missing location, is caught and printed, and no request is sent.
     */
    public void requestRates(final Bundle bundle) {
        boolean issurePostPending;
        try {

            issurePostPending = intentExtras.getBoolean("ISSUREPOSTPENDING");
            boolean serializedSurepost = intentExtras.getBoolean("SERIALIZED_SUREPOST");
            AddressBookEntry addBook = new AddressBookEntry();
            Address address = new Address();

            LocationList locationList = (LocationList) bundle.getSerializable("DCO_LOCATION");

            // Each address field is HTML-encoded before it goes into the request; the city is also
            // trimmed, so a null city throws into the catch.
            address.setAddressLine1(TextUtils.htmlEncode(locationList.getAddress().getAddressLinesAsString()));
            address.setCity(TextUtils.htmlEncode(locationList.getAddress().getCity().trim()));
            address.setStateProvince(TextUtils.htmlEncode(locationList.getAddress().getStateProvince()));
            address.setPostalCode(TextUtils.htmlEncode(locationList.getAddress().getPostalCode()));
            address.setCountry(TextUtils.htmlEncode(locationList.getAddress().getCountry()));

            if (address != null) {
                addBook.setCompanyName(TextUtils.htmlEncode(locationList.getName()));
                addBook.setAddressInformation(address);
            }

            // This local RateRequest is the single entry added to the DCORateRequest field below.
            RateRequest rateRequest = new RateRequest();
            TrackResponse trackPackage = (TrackResponse) bundle
                    .getSerializable("trackResponse");
            String interceptOption;
            // The code depends on two facts. Customer-center locations give "WC" or "UWC", and
            // other locations give "UR" or "UUR". The U-prefixed form is used when either SurePost
            // flag is set; for example, a non-center location with ISSUREPOSTPENDING true gives
            // "UUR".
            if (locationList.isCustomerCenterIndicator()) {
                interceptOption = (!issurePostPending && !serializedSurepost) ? "WC"
                        : "UWC";
            } else {
                interceptOption = (!issurePostPending && !serializedSurepost) ? "UR" : "UUR";
            }

            // A "WC" request becomes "SC" when the shipment is eligible for the SDWC feature
            if (interceptOption.equals("WC") && trackPackage != null && trackPackage.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("SDWC")) {
                interceptOption = "SC";
            }

            rateRequest.setInterceptOption(interceptOption);
            // The serialized SurePost flag also sets the upgrade-to-ground charge indicator.
            rateRequest.setUpgradeToGroundChargeIndicator(serializedSurepost);
            rateRequest.setTrackingNumber(bundle.getString("trackingNumber"));
            rateRequest.setRedirectAddress(addBook);
            this.rateRequest = new DCORateRequest();
            this.rateRequest.setLocale(AppValues.localeString);
            this.rateRequest.setTrackingNumber(bundle
                    .getString("trackingNumber"));


            this.rateRequest.getRateRequest().add(rateRequest);

            if (dcrOptionsAvailable) {
                this.rateRequest.setInquiryCode("C");
            } else {
                this.rateRequest.setInquiryCode("M");
            }

            // The request is wrapped in a JsonRequest and queued with DCORateResponseExt as the
            // response class, the retrieve_rates string and the "DCO" tag.
            JsonRequest jsonRequest = new JsonRequest();
            jsonRequest.setWebServiceRequest(this.rateRequest);
            WebServiceRequestObject  request = new WebServiceRequestObject(jsonRequest,
                    AppValues.wsDomain, DCORateResponseExt.class,
                    getString(R.string.retrieve_rates), "DCO");
            getWebServiceHandler().queueRequest(request, new WebServiceHandlerFragment.ExtResponseCallback() {
                @Override
                public void onResponse(WebserviceResponseExt response) {

                    DCORateResponse dcoRateResponse;

                    // A null response and a fault response both show the system-unavailable toast,
                    // and no retry is made.
                    if (response != null) {

                        if (response.isFaultResponse()) {
                            Utils.showToast(WelviNixLocationsListActivity.this,
                                    getString(R.string.SYSTEM_UNAVAILABLE));
                        } else if (!isFinishing()) {

                            // Responses that arrive after the activity began finishing are
                            // dropped, so no screen is started from a closing activity; a rate
                            // response that is not a success is ignored without any message.
                            dcoRateResponse = ((DCORateResponseExt) response)
                                    .getDcoRateResponse();
                            if (dcoRateResponse != null
                                    && dcoRateResponse.isSuccessResponse()) {

                                // The payment screen gets the SurePost and DCR flags, the tracking
                                // data, the rate response, the encoded address-book entry and the
                                // location; PaymentOptions is put explicitly as null.
                                Bundle extras = new Bundle();
                                extras.putBoolean("SERIALIZED_SUREPOST", intentExtras.getBoolean("SERIALIZED_SUREPOST"));
                                extras.putBoolean("ISSUREPOSTPENDING",intentExtras.getBoolean("ISSUREPOSTPENDING"));
                                extras.putBoolean("DcrOptionsAvailable", dcrOptionsAvailable);
                                extras.putString("trackingNumber",
                                        bundle.getString("trackingNumber"));
                                extras.putSerializable("PaymentOptions", null);
                                extras.putSerializable("trackResponse",
                                        bundle.getSerializable("trackResponse"));
                                extras.putSerializable("rateResp", dcoRateResponse);
                                extras.putSerializable("SERIALIZED_ADDRESS",
                                        addBook);
                                extras.putSerializable(
                                        "DCO_LOCATION",
                                        bundle.getSerializable("DCO_LOCATION"));

                                Intent intent = new Intent(
                                        WelviNixLocationsListActivity.this,
                                        WelviNixLocationsPaymentInfoActivity.class);
                                // The extras travel nested under a single "Bundle" key rather than
                                // as top-level intent extras.
                                intent.putExtra("Bundle", extras);
                                // Request code 105 routes the payment result back through
                                // onActivityResult, which finishes this screen with it.
                                startActivityForResult(intent,
                                        105);

                            }
                        }
                    } else {
                        Utils.showToast(WelviNixLocationsListActivity.this,
                                R.string.SYSTEM_UNAVAILABLE, true);
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
