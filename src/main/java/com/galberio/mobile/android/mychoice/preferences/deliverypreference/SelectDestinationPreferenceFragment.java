/*
 * Shows up to three destination-delivery choices for an enrolled account, fetches the per-package
 * charge for two of them unless the enrollment type is "02", and saves the tapped choice through a
 * web service. onViewCreated reads the offered option codes from the host activity, shows one
 * TextView per known code and records its child position. addDividers then draws separators and
 * attaches click handlers once no charge request is still pending. A tap sets
 * deliveryPreferenceCode and may launch access point selection (request code 292), which loops
 * back through onActivityResult; it may also push a payment fragment, and it ends in
 * submitDeliveryPreference. Access point IDs, charges and the chosen code are fields shared by
 * these asynchronous callbacks.
 */
package com.galberio.mobile.android.mychoice.preferences.deliverypreference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointLoadType;
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointLocationSelectionActivity;
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointType;
import com.galberio.mobile.android.common.mychoice.preferences.UPSLocationRequestType;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.response.GetADAChargeResponse;
import com.galberio.mobile.webservices.enrollment.response.GetDeliverAllUAPChargeResponse;
import com.galberio.mobile.webservices.enrollment.response.GetLocationsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.PackageDeliveryOptions;

import java.util.ArrayList;
import java.util.Collections;

import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.util.Utils;
import unnamed.DisplayUtils;

public class SelectDestinationPreferenceFragment extends UPSFragment {

    /**
     * Callback to the owner of this fragment, which receives the saved code "01", "02" or "03"
     * only after the server accepts the update.
     */
    public interface PreferenceSavedListener {
        void onPreferenceSaved(String deliveryPrefCode);
    }

    /**
     * Set in onAttach by casting the host, so any other host type throws ClassCastException there.
     * Every method below reads enrollment data through it, so it must be set before onViewCreated
     * runs.
     */
    private JalviRixLocationMainActivity activity;
    // Layout Views
    private LinearLayout optionsLayout;
    private TextView sendAllText = null;
    private TextView sendNotIn1Text = null;
    private TextView threeAttemptsText = null;
    private TextView supersedeWarningView;

    /**
     * Codes offered by the activity. Only "002", "003" and "004" are acted on; they map to the
     * send-all, send-not-in-1 and three-attempts rows and to the saved preference codes "01", "02"
     * and "03".
     */
    private ArrayList<String> availableOptionCodes = null;
    /**
     * Child indices in optionsLayout of the rows shown, plus the warning view that addDividers
     * appends; addDividers uses them to place dividers.
     */
    private ArrayList<Integer> optionPositions = new ArrayList<>();

    private PreferenceSavedListener listener = null;

    /**
     * Kept so the payment fragment can be given the full charge response as "rateResp" when saving
     * needs payment.
     */
    private GetDeliverAllUAPChargeResponse uapChargeResponse = null;
    private GetADAChargeResponse adaChargeResponse = null;
    /**
     * Which slot the next access point selection fills; onActivityResult reads it to decide
     * whether the returned ID becomes the preferred or the alternate one.
     */
    private AccessPointType accessPointType = AccessPointType.NONE;

    /**
     * Set by each row's click handler before any request starts, then read later by async
     * callbacks, onActivityResult and buildDeliveryBundle.
     */
    private String deliveryPreferenceCode = "";

    /**
     * Both start empty. setupDeliveryOptions copies the IDs on file, a selection result overwrites
     * one of them, and a failed lookup clears both.
     */
    private String preferredAccessPointId = "";
    private String alternateAccessPointId = "";

    /**
     * Stays null until a successful charge response with a charge object arrives. A null or zero
     * value means saving skips the payment step.
     */
    private Double uapCharge = null;
    private Double adaCharge = null;

    private LayoutInflater inflater = null;

    /**
     * Each flag is true while its charge request is in flight. addDividers does nothing until both
     * are false, so the last callback to finish draws the dividers.
     */
    private boolean uapRequestPending = false;
    private boolean adaRequestPending = false;


    /**
     * Set to true only right after paymentFragment is assigned, so paymentFragment is non-null
     * whenever this is true. submitDeliveryPreference uses it to pop the payment screen after a
     * save.
     */
    private boolean paymentShown = false;
    private DeliveryPreferencePaymentFragment paymentFragment = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // The view is not attached to the container here; the fragment framework adds the returned
        // view itself.
        return inflater.inflate(R.layout.select_delivery_preferences_layout, container, false);
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        activity = (JalviRixLocationMainActivity) getActivity();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendAllText = (TextView) getView().findViewById(R.id.del_pref_send_all);
        sendNotIn1Text = (TextView) getView().findViewById(R.id.del_pref_send_not_in_1);
        threeAttemptsText = (TextView) getView().findViewById(R.id.del_pref_three_attempts);
        optionsLayout = (LinearLayout) getView().findViewById(R.id.del_pref_layout);
        supersedeWarningView = (TextView) getView().findViewById(R.id.supercedeWarning);

        // Must run before setupDeliveryOptions, which reads these codes. A null list skips all
        // rows, dividers and click handlers.
        availableOptionCodes = activity.getSubcategories();

        setupDeliveryOptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends an analytics screen-view event on every resume, not only on the first display.
        Utils.trackEvent("onScreenView", "settings/preference/destination~Destination Preference~view~settings; preferences", activity, null);
    }

    private void setupDeliveryOptions() {

        // Stored IDs are read only when delivery options exist. Otherwise both stay empty, and the
        // first tap on the send-all or send-not-in-1 row opens access point selection.
        if (activity.getEnrollmentResponse().getEnrollmentInfo().getPackageDeliveryOptions() != null) {
            preferredAccessPointId = activity.getEnrollmentResponse()
                    .getEnrollmentInfo().getPackageDeliveryOptions()
                    .getPreferredAccessPointId();

            alternateAccessPointId = activity.getEnrollmentResponse()
                    .getEnrollmentInfo().getPackageDeliveryOptions()
                    .getAlternateAccessPointId();
        }

        if (availableOptionCodes != null) {
            // Rows are recorded in the fixed order 002, 003, 004. The order of this list does not
            // matter, because addDividers sorts it.
            if (availableOptionCodes.contains("002")) {
                optionPositions.add(optionsLayout.indexOfChild(sendAllText));
                loadUapCharge();
            }
            if (availableOptionCodes.contains("003")) {
                optionPositions.add(optionsLayout.indexOfChild(sendNotIn1Text));
                showSendNotIn1Option();
            }
            if (availableOptionCodes.contains("004")) {
                optionPositions.add(optionsLayout.indexOfChild(threeAttemptsText));
                loadAdaCharge();
            }


            // If no charge request was started (none of the charged rows is offered, or the
            // enrollment type is "02"), this call draws the dividers at once. Otherwise it returns
            // without effect, and a response callback calls it again.
            addDividers();
        }

    }

    private void addDividers() {
        // Example: with rows at indices 0, 1 and 2 and the warning at 3, the sorted list is [3, 2,
        // 1, 0]. Index 3 is skipped, then dividers go in at positions 3, 2 and 1, giving one
        // between each neighbouring pair and none after the last view. Inserting from the highest
        // index down keeps the lower indices still to be used from shifting.
        if (!uapRequestPending && !adaRequestPending) {

            // Sort positions in descending order so the indexes match correctly.
            optionPositions.add(optionsLayout.indexOfChild(supersedeWarningView));
            Collections.sort(optionPositions, Collections.reverseOrder());

            for (Integer index : optionPositions) {
                // Skip the first index as no need to add a divider above the first option.
                if (index != optionPositions.get(0)) {
                    // Add a divider view between each option.
                    LinearLayout divider = new LinearLayout(activity);
                    // Each divider is a full-width view one density-independent pixel tall,
                    // converted to pixels for the screen.
                    divider.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(activity, 1)));
                    divider.setBackgroundColor(getResources().getColor(R.color.app_background_dark));
                    optionsLayout.addView(divider, index + 1);
                }
            }

            // Click handlers are attached only from here, so the rows cannot be tapped until every
            // pending charge request has returned.
            setClickListeners();
        }
    }

    private void loadUapCharge() {
        // Enrollment type "02" incurs no charges.
        if (!activity.getEnrollmentResponse().getEnrollmentInfo()
                .getEnrollmentTypeCode().equalsIgnoreCase("02")) {

            // Marks the request as in flight so an addDividers call made meanwhile returns early;
            // the callback clears the flag first, whatever the outcome.
            uapRequestPending = true;

            MyChoiceUtils.retriveDeliverAllToUAPCharges(activity, activity.getEnrollmentResponse().getEnrollmentInfo()
                            .getDeliveryAddress(), new WebServiceHandlerFragment.ResponseCallback() {

                @Override
                public void onWebServiceResponse(WebServiceResponse aResponse) {

                    uapRequestPending = false;

                    if (aResponse == null) {
                        Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(
                                        activity, null), true);

                    } else if (aResponse.isFaultResponse()) {
                        Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(
                                        activity, aResponse.getError()
                                                .getErrorDetails()), true
                        );

                    } else {
                        // Example: an amount of "0.00" parses to 0.0 and shows the free label. A
                        // positive amount shows the formatted amount, the currency code and the
                        // per-package label, and later makes proceedToSave ask for payment.
                        // parseDouble throws on a null or non-numeric amount.
                        uapChargeResponse = (GetDeliverAllUAPChargeResponse)aResponse;
                        if (uapChargeResponse.getDeliverAllUAPCharge() != null) {
                            uapCharge = Double.parseDouble(uapChargeResponse
                                    .getDeliverAllUAPCharge().getAmount());

                            StringBuilder uapInfoString = new StringBuilder();
                            uapInfoString.append(activity
                                    .getString(R.string.destination_pref_uap_for_all_pkgs));
                            uapInfoString.append("\n");

                            uapInfoString.append("(");

                            if (uapCharge > 0) {
                                uapInfoString.append(Utils.formatAmount(uapCharge, activity)
                                        + " ");

                                uapInfoString
                                        .append(uapChargeResponse.getDeliverAllUAPCharge()
                                                .getCurrencyCode()
                                                + " ");

                                uapInfoString.append(activity.getString(R.string.per_package));

                            } else {
                                uapInfoString.append(activity.getString(R.string.free));
                            }

                            uapInfoString.append(")");

                            // trim removes only leading and trailing whitespace, so the newline
                            // between the label and the price stays.
                            sendAllText.setText(uapInfoString.toString().trim());
                            sendAllText.setVisibility(View.VISIBLE);

                        }
                    }

                    // Reached on success and on failure, so a failed UAP charge lookup still lets
                    // dividers and click handlers appear, provided no ADA request is pending.
                    addDividers();
                }
            });
        } else {
            // For enrollment type "02" no request is made, uapCharge stays null, and the row shows
            // the free label at once.
            StringBuilder infoStringBuilder;
            String uapText = activity.getString(R.string.destination_pref_uap_for_all_pkgs);
            String freeText = activity.getString(R.string.free);
            infoStringBuilder = new StringBuilder().append(uapText).append("\n(").append(freeText).append(")");
            sendAllText.setText(infoStringBuilder.toString().trim());
            sendAllText.setVisibility(View.VISIBLE);
        }
    }

    private void showSendNotIn1Option() {
        // This row has no charge lookup and never touches the pending flags, so it never delays
        // the dividers.
        StringBuilder infoStringBuilder;
        String uapText = activity.getString(R.string.destination_pref_uap_for_1a);
        String freeText = activity.getString(R.string.free);
        infoStringBuilder = new StringBuilder().append(uapText).append("\n(").append(freeText).append(")");
        sendNotIn1Text.setText(infoStringBuilder.toString().trim());
        sendNotIn1Text.setVisibility(View.VISIBLE);
    }

    private void loadAdaCharge() {
        // Enrollment type "02" incurs no charges.
        if (!activity.getEnrollmentResponse().getEnrollmentInfo()
                .getEnrollmentTypeCode().equalsIgnoreCase("02")) {

            adaRequestPending = true;

            // Unlike the send-all row, this row becomes visible before its charge arrives and
            // keeps its current text until the response fills it in.
            threeAttemptsText.setVisibility(View.VISIBLE);

            MyChoiceEligibility2.getAdaCharge(activity, activity.getEnrollmentResponse()
                            .getEnrollmentInfo().getDeliveryAddress(),
                    new WebServiceHandlerFragment.ResponseCallback() {

                        @Override
                        public void onWebServiceResponse(WebServiceResponse aResponse) {

                            // Cleared on every response. The addDividers call below, however, is
                            // reached only when the response is neither null nor a fault.
                            adaRequestPending = false;

                            if (aResponse == null) {
                                Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, null), true);

                            } else if (aResponse.isFaultResponse()) {
                                Utils.showToast(activity,
                                        ErrorUtils.getEnrollmentErrorString(activity, aResponse.getError().getErrorDetails()),
                                        true
                                );
                            } else {

                                adaChargeResponse = (GetADAChargeResponse) aResponse;
                                if (adaChargeResponse.getaDACharge() != null) {
                                    // Same parsing as the UAP charge. A positive value here makes
                                    // a tap on the three-attempts row open the payment fragment.
                                    adaCharge = Double.parseDouble(adaChargeResponse.getaDACharge().getAmount());

                                    StringBuilder adaInfoString = new StringBuilder();
                                    adaInfoString.append(activity
                                            .getString(R.string.destination_pref_3_attempt));
                                    adaInfoString.append("\n");

                                    adaInfoString.append("(");

                                    if (adaCharge > 0) {
                                        adaInfoString.append(Utils.formatAmount(adaCharge, activity)
                                                + " ");

                                        adaInfoString
                                                .append(adaChargeResponse.getaDACharge()
                                                        .getCurrencyCode()
                                                        + " ");

                                        adaInfoString.append(activity.getString(R.string.per_package));

                                    } else {
                                        adaInfoString.append(activity.getString(R.string.free));
                                    }

                                    adaInfoString.append(")");

                                    threeAttemptsText.setText(adaInfoString.toString().trim());
                                    threeAttemptsText.setVisibility(View.VISIBLE);

                                }

                                addDividers();
                            }
                        }
                    });
        } else {
            // For enrollment type "02" no request is made, adaCharge stays null, and a tap on this
            // row submits without payment.
            StringBuilder infoStringBuilder;
            String attemptText = activity.getString(R.string.destination_pref_3_attempt);
            String freeText = activity.getString(R.string.free);
            infoStringBuilder = new StringBuilder().append(attemptText).append("\n(").append(freeText).append(")");
            threeAttemptsText.setText(infoStringBuilder.toString().trim());
            threeAttemptsText.setVisibility(View.VISIBLE);
        }

    }

    private void setClickListeners() {
        // Hook up any click listeners
        sendAllText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View aView) {

                // The send-all row saves code "01", and needs access points on file before it
                // saves.
                deliveryPreferenceCode = "01";

                // With no access point on file, the user first picks a preferred one. Both IDs are
                // empty inside this branch, so the PREFERRED case is the one taken.
                if (Utils.isNullOrEmpty(preferredAccessPointId)
                        && Utils.isNullOrEmpty(alternateAccessPointId)) {
                    if (Utils.isNullOrEmpty(preferredAccessPointId)) {
                        accessPointType = AccessPointType.PREFERRED;
                        openAccessPointSelection();
                    } else if (Utils.isNullOrEmpty(alternateAccessPointId)) {
                        accessPointType = AccessPointType.ALTERNATE;
                        openAccessPointSelection();
                    }
                } else {

                    // Retrieve details of UAPs on file.
                    MyChoiceEligibility2.requestLocations(activity, buildLocationRequest(
                                    deliveryPreferenceCode),new WebServiceHandlerFragment.ResponseCallback() {

                                @Override
                                public void onWebServiceResponse(WebServiceResponse response) {

                                    // Both stored IDs must resolve in the returned locations. A
                                    // null or fault response, or either ID not found, clears both
                                    // IDs and restarts selection from the preferred slot; after
                                    // that pick, onActivityResult goes straight to proceedToSave.
                                    if (response != null
                                            && !response.isFaultResponse()) {
                                        GetLocationsResponse uapLocationsResponse = (GetLocationsResponse) response;

                                        if (uapLocationsResponse
                                                .getLocation(preferredAccessPointId) != null
                                                && uapLocationsResponse
                                                .getLocation(alternateAccessPointId) != null) {
                                            uapLocationsResponse
                                                    .getLocation(preferredAccessPointId);
                                            // proceedToSave then chooses between the payment
                                            // screen and a direct submit, based on uapCharge.
                                            proceedToSave();
                                        } else {
                                            // UAP no longer valid or does not
                                            // exist, prompt for new one
                                            preferredAccessPointId = "";
                                            alternateAccessPointId = "";

                                            accessPointType = AccessPointType.PREFERRED;
                                            openAccessPointSelection();
                                        }
                                    } else {
                                        preferredAccessPointId = "";
                                        alternateAccessPointId = "";

                                        accessPointType = AccessPointType.PREFERRED;
                                        openAccessPointSelection();
                                    }

                                }
                            });
                }
            }
        });

        sendNotIn1Text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View aView) {

                // The send-not-in-1 row saves code "02" and is free, so it never shows the payment
                // screen.
                deliveryPreferenceCode = "02";

                // As with send-all, empty IDs start a preferred pick. For this code,
                // onActivityResult then chains into an alternate pick before submitting.
                if (Utils.isNullOrEmpty(preferredAccessPointId) && Utils.isNullOrEmpty(alternateAccessPointId)) {
                    if (Utils.isNullOrEmpty(preferredAccessPointId)) {
                        accessPointType = AccessPointType.PREFERRED;
                        openAccessPointSelection();
                    } else if (Utils.isNullOrEmpty(alternateAccessPointId)) {
                        accessPointType = AccessPointType.ALTERNATE;
                        openAccessPointSelection();
                    } else {
                        // Submit without a credit card payment or details of UAPs.
                        submitDeliveryPreference(buildDeliveryBundle());
                    }
                } else {

                    // Retrieve details of UAPs on file.
                    MyChoiceEligibility2.requestLocations(activity, buildLocationRequest(
                                    deliveryPreferenceCode),new WebServiceHandlerFragment.ResponseCallback() {

                                @Override
                                public void onWebServiceResponse(WebServiceResponse aResponse) {

                                    // Unlike the send-all handler, a null or fault response here
                                    // only shows an error toast. The stored IDs stay as they are
                                    // and no selection opens.
                                    if (aResponse == null) {
                                        Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, null), true);
                                    } else if (aResponse.isFaultResponse()){
                                        Utils.showToast(activity,
                                                ErrorUtils.getEnrollmentErrorString(activity, aResponse.getError().getErrorDetails()),
                                                true
                                        );
                                    }
                                    else if (aResponse != null
                                            && !aResponse.isFaultResponse()) {
                                        GetLocationsResponse uapLocationsResponse = (GetLocationsResponse) aResponse;
                                        if (uapLocationsResponse
                                                .getLocation(preferredAccessPointId) != null
                                                && uapLocationsResponse.getLocation(alternateAccessPointId) != null) {

                                            // Both IDs are still valid and this option is free, so
                                            // the preference is submitted with no payment details.
                                            submitDeliveryPreference(buildDeliveryBundle());

                                        } else {
                                            // UAP no longer valid or does not
                                            // exist, prompt for new one
                                            preferredAccessPointId = "";
                                            alternateAccessPointId = "";

                                            accessPointType = AccessPointType.PREFERRED;
                                            openAccessPointSelection();
                                        }
                                    } else {
                                        preferredAccessPointId = "";
                                        alternateAccessPointId = "";

                                        accessPointType = AccessPointType.PREFERRED;
                                        openAccessPointSelection();
                                    }

                                }
                            });
                }
            }
        });

        threeAttemptsText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View aView) {
                // The three-attempts row saves code "03". No access points are involved, and
                // buildDeliveryBundle leaves the IDs out for this code.
                deliveryPreferenceCode = "03";

                // Don't need to get UAP codes
                if (activity
                        .getEnrollmentResponse()
                        .getEnrollmentInfo()
                        .getEnrollmentTypeCode()
                        .equalsIgnoreCase("02")) {
                    // Submit without credit card info.
                    Bundle deliveryBundle = buildDeliveryBundle();

                    submitDeliveryPreference(deliveryBundle);
                } else {
                    // See if payment is necessary.
                    if (adaCharge != null && adaCharge > 0) {

                        paymentShown = true;

                        paymentFragment = new DeliveryPreferencePaymentFragment();
                        Bundle paymentArgs = new Bundle();
                        // The payment fragment receives the ADA charge response as "rateResp";
                        // proceedToSave passes the UAP response under the same key.
                        paymentArgs.putSerializable("rateResp", adaChargeResponse);
                        paymentFragment.setArguments(paymentArgs);

                        paymentFragment
                                .setListener(new DeliveryPreferencePaymentFragment.PaymentOptionsListener() {

                                    @Override
                                    public void onPaymentOptionsSelected(
                                            PaymentOptions optionsFromFragment) {
                                        // A null options object submits nothing and leaves the
                                        // payment fragment on screen.
                                        if (optionsFromFragment != null) {

                                            Bundle bundleWithPayment = buildDeliveryBundle();

                                            bundleWithPayment
                                                    .putSerializable(
                                                            "SERIALIZED_SELECTED_PAYMENT",
                                                            optionsFromFragment);

                                            submitDeliveryPreference(bundleWithPayment);
                                        }
                                    }
                                });

                        // Saving now waits for the payment listener above. After a successful
                        // save, submitDeliveryPreference pops this fragment while it is visible.
                        activity.addFragment(paymentFragment,
                                R.id.content_frame, false, true);
                    } else {
                        Bundle deliveryBundle = buildDeliveryBundle();

                        submitDeliveryPreference(deliveryBundle);
                    }
                }

            }
        });
    }

    private void openAccessPointSelection() {
        // Bundles the slot to fill, a fresh location request for the current preference code and
        // the select load type. For the ALTERNATE slot, the preferred ID is also passed under
        // "UAP_LOCATION_ID".
        Bundle accessPointBundle = new Bundle();
        accessPointBundle.putSerializable("UAP_TYPE", accessPointType);
        accessPointBundle.putSerializable("UAP_LOCATIONS_REQUEST",buildLocationRequest(deliveryPreferenceCode));
        accessPointBundle.putSerializable("UAP_LOAD_TYPE",
                AccessPointLoadType.SELECT_UAP);

        if (accessPointType == AccessPointType.ALTERNATE) {
            accessPointBundle.putString("UAP_LOCATION_ID",
                    preferredAccessPointId);
        }
        accessPointBundle.putBoolean("FROM_ADL", true);

        Intent uapSelectIntent = new Intent(activity,
                AccessPointLocationSelectionActivity.class);
        uapSelectIntent.putExtras(accessPointBundle);

        // Started from the activity with request code 292. onActivityResult below acts only on
        // that code together with RESULT_OK.
        activity.startActivityForResult(uapSelectIntent, 292);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent aResultIntent) {

        // A cancelled selection or any other request code goes to super, and no save or further
        // selection happens.
        if (requestCode == 292
                && resultCode == Activity.RESULT_OK) {

            if (aResultIntent != null && aResultIntent.getExtras() != null) {

                // A result without a "LOCATION" extra leaves both IDs unchanged, but the flow
                // below still continues.
                AccessPointLocation selectedAccessPoint = (AccessPointLocation) aResultIntent
                        .getExtras().getSerializable("LOCATION");

                if (selectedAccessPoint != null) {
                    if (accessPointType == AccessPointType.PREFERRED) {
                        preferredAccessPointId = selectedAccessPoint
                                .getLocation().getLocationID();
                    } else if (accessPointType == AccessPointType.ALTERNATE) {
                        alternateAccessPointId = selectedAccessPoint
                                .getLocation().getLocationID();
                    }
                }
            }
            // Any payment screen from an earlier attempt is no longer treated as shown, so a later
            // save will not pop it.
            paymentShown = false;

            // Example for "02" with no IDs on file: the tap opens a preferred pick; this result
            // stores the preferred ID, switches to ALTERNATE and opens selection again; the second
            // result stores the alternate ID and submits. For "01", a single pick leads to
            // proceedToSave. Any other code does nothing here.
            if (deliveryPreferenceCode.equalsIgnoreCase("01")) {

                proceedToSave();
            } else if (deliveryPreferenceCode.equalsIgnoreCase("02")) {

                if (accessPointType == AccessPointType.PREFERRED) {
                    accessPointType = AccessPointType.ALTERNATE;
                    openAccessPointSelection();
                } else {
                    // Submit without a credit card payment.
                    Bundle deliveryBundle1 = buildDeliveryBundle();
                    submitDeliveryPreference(deliveryBundle1);
                }
            }

        } else {
            super.onActivityResult(requestCode, resultCode, aResultIntent);
        }
    }

    private void proceedToSave() {
        // Used by the send-all flow. It mirrors the three-attempts handler but checks uapCharge
        // and passes uapChargeResponse to the payment fragment.
        if (activity
                .getEnrollmentResponse()
                .getEnrollmentInfo()
                .getEnrollmentTypeCode()
                .equalsIgnoreCase("02")) {
            // Submit without credit card info.
            Bundle deliveryBundle = buildDeliveryBundle();

            submitDeliveryPreference(deliveryBundle);
        } else {
            // See if payment is necessary.
            if (uapCharge != null && uapCharge > 0) {
                paymentShown = true;

                paymentFragment = new DeliveryPreferencePaymentFragment();
                Bundle paymentArgs = new Bundle();
                paymentArgs.putSerializable("rateResp", uapChargeResponse);
                paymentFragment.setArguments(paymentArgs);
                paymentFragment
                        .setListener(new DeliveryPreferencePaymentFragment.PaymentOptionsListener() {

                            @Override
                            public void onPaymentOptionsSelected(
                                    PaymentOptions optionsFromFragment) {
                                if (optionsFromFragment != null) {

                                    Bundle bundleWithPayment = buildDeliveryBundle();

                                    bundleWithPayment
                                            .putSerializable(
                                                    "SERIALIZED_SELECTED_PAYMENT",
                                                    optionsFromFragment);

                                    submitDeliveryPreference(bundleWithPayment);
                                }
                            }
                        });

                activity.addFragment(paymentFragment, R.id.content_frame,
                        false, true);
            } else {
                Bundle deliveryBundle = buildDeliveryBundle();

                submitDeliveryPreference(deliveryBundle);
            }
        }
    }

    public void setListener(PreferenceSavedListener aListener) {
        // Without a listener the save still happens; only the notification to the owner is
        // skipped.
        listener = aListener;
    }

    private Bundle buildDeliveryBundle() {
        // A new bundle is built on each call, so the payment extra that callers add never carries
        // over to a later submission.
        Bundle bundle = new Bundle();

        bundle.putString("EnrollmentNumber", activity.getEnrollmentResponse().getEnrollmentInfo()
                        .getEnrollmentNumber());

        PackageDeliveryOptions deliveryOptions = new PackageDeliveryOptions();
        deliveryOptions.setDeliveryPreference(deliveryPreferenceCode);

        // For "03" the access point IDs are left unset. For "01" and "02" the current IDs are sent
        // even when empty, as the alternate ID is for "01" when only a preferred one was picked.
        if (!deliveryPreferenceCode.equalsIgnoreCase("03")) {
            deliveryOptions.setPreferredAccessPointId(preferredAccessPointId);
            deliveryOptions
                    .setAlternateAccessPointId(alternateAccessPointId);

        }

        bundle.putSerializable("DELIVERY_PREFERENCE",
                deliveryOptions);

        return bundle;
    }

    private void submitDeliveryPreference(final Bundle aBundle) {
        MyChoiceUtils.updateDeliveryPreferences(activity, aBundle, new WebServiceHandlerFragment.ResponseCallback() {

            @Override
            public void onWebServiceResponse(WebServiceResponse aResponse) {
                if (aResponse == null) {
                    Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(
                                    activity, null), true);
                } else if (aResponse.isFaultResponse()) {
                    Utils.showToast(activity,
                            ErrorUtils.getEnrollmentErrorString(activity, aResponse.getError().getErrorDetails()), true);
                } else {
                    // Remove the payment frag
                    if (paymentShown && paymentFragment.isVisible()) {
                        activity.popBackStack();
                    }
                    // The server's response replaces the activity's copy before the listener runs,
                    // so code that reads getEnrollmentResponse afterwards gets the updated
                    // enrollment.
                    activity
                            .setEnrollmentResponse((MCEnrollmentResponse) aResponse);

                    if (listener != null) {
                        listener.onPreferenceSaved(deliveryPreferenceCode);
                    }

                }
            }
        });
    }

    private UPSLocationRequestType buildLocationRequest(
            String codeFromPreferencePage) {
        // A new request object is built on each call, so the "000" ID below is added once per
        // request object. Called from both UAP row handlers and from openAccessPointSelection.
        UPSLocationRequestType locationRequestType = new UPSLocationRequestType();
        // State is the delivery preference code
        locationRequestType.setState(codeFromPreferencePage);

        // The preference code is stored as the state, and the postal code and city fields carry
        // these fixed codes; the real delivery address goes in through setAddress. For "01", a US
        // delivery address gets "02" plus city "100" and any other country gets "01". For "02",
        // details are requested along with "02".
        if (codeFromPreferencePage.equals("01")) {
            if (activity.getEnrollmentResponse().getEnrollmentInfo()
                    .getDeliveryAddress().getCountry().equals("US")) {
                locationRequestType.setPostalCode("02");
                locationRequestType.setCity("100");
            } else {
                locationRequestType.setPostalCode("01");
            }
        } else if (codeFromPreferencePage.equals("02")) {
            locationRequestType.setIncludeDetails(true);
            locationRequestType.setPostalCode("02");
        }

        locationRequestType.setAddress(activity.getEnrollmentResponse()
                .getEnrollmentInfo().getDeliveryAddress());
        locationRequestType.getLocationIds().add("000");

        return locationRequestType;
    }

}
