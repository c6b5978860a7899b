/*
 * Builds the list of delivery-change options for a tracked package and routes a tapped option to
 * the screen that completes it. initializeView reads the serialized track response from the
 * arguments, and addOptionstoDCOView turns the eligible features into rows. setDCORateForOptions
 * then gives each row a description and price from the intercept charge details and drops rows it
 * cannot price. A tap stores the row's code in DCOOptionChosen, and loadSelectedDCO either starts
 * an activity for result directly or first queues a rate or location web request. Pricing sets the
 * flags and row views that setupDeliveryOptionsList and handleCallToAction read afterwards, so the
 * list must be built before either of them uses that state.
 */
package com.galberio.mobile.android.tracking.details.changedelivery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.DCO.DeliverToAnotherAddressActivity;
import com.galberio.mobile.android.DCO.DeliverToRetailLocationPaymentInfoActivity;
import com.galberio.mobile.android.DCO.HoldAtUPSFacilityActivity;
import com.galberio.mobile.android.DCO.DravoVexActivity;
import com.galberio.mobile.android.DCO.RedeliverToMyAddressActivity;
import com.galberio.mobile.android.DCO.RescheduleDeliveryActivity;
import com.galberio.mobile.android.DCO.ReturntoSenderActivity;
import com.galberio.mobile.android.DCR.DCRLocationsListActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.calltoaction.CallToActionEnum;
import com.galberio.mobile.android.collectionitems.DeliveryOptionsItem;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.LocatorType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.lib.HeaderView;
import com.galberio.mobile.android.tracking.UpgradeSurepostFragment;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.DCO.parse.ParseDCORateResponse;
import com.galberio.mobile.webservices.DCO.parse.ParseGetLocationsResponse;
import com.galberio.mobile.webservices.DCO.request.DCORateRequest;
import com.galberio.mobile.webservices.DCO.request.GetLocationsRequest;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponse;
import com.galberio.mobile.webservices.DCO.type.RateRequest;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;
import com.galberio.mobile.webservices.track.myChoice.response.type.EligibilityValue;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that depends on the inherited callingActivity to inflate rows, queue web requests,
 * start follow-up screens, set results and hold call-to-action state.
 */
public class WelviNixOptionsFragment extends UPSFragment {

    /**
     * Root view inflated in onCreateView; every findViewById lookup goes through it, so
     * initializeView can only run after inflation.
     */
    View DCOview = null;
    /**
     * Arguments bundle taken in onViewCreated; initializeView reads the "trackResponse" and
     * "SERIALIZED_SUREPOST" keys from it.
     */
    Bundle fragmentData = null;
    private TrackResponse trackResponse = null;
    private TrackShipment trackShipment = null;
    private TrackPackage trackPackage = null;
    /**
     * Used only as the fallback text for the tracking-number label when no package is found, and
     * passed to the upgrade fragment.
     */
    private String trackNumber = "";
    /**
     * Code of the last tapped row. The click handler sets it, loadSelectedDCO dispatches on it and
     * then resets it to "" once dispatch is done.
     */
    private String DCOOptionChosen = "";
    /**
     * Option type already on file for the shipment. Each eligible feature is compared with it to
     * mark the current row, and an empty value or "UGR" lets a tap skip the cancel-confirmation
     * dialog.
     */
    private String trackingDcoCode = "";
    /**
     * Taken from the "SERIALIZED_SUREPOST" argument. When true, a "none" row is put first in the
     * list, and the value is forwarded to each follow-up screen.
     */
    private boolean isSurepostUpgrade = false;
    /**
     * Recomputed by each branch of loadSelectedDCO that uses it, before it is put in a bundle, so
     * it holds the result for the most recent choice.
     */
    private boolean isSurePostPending = false;
    /**
     * Set to true by setDCORateForOptions whenever a matched charge is paid by the shipper;
     * setupDeliveryOptionsList reads it after pricing to show the flex info label.
     */
    private boolean isFlexShipment = false;
    /**
     * Set when a reschedule (FD, UFD) or will-call (WC, UWC) charge detail is matched, before the
     * final filter runs, so a flag can be true even if its row is later dropped for having no
     * cost.
     */
    private boolean hasReschedule = false, hasWillCall = false;
    /**
     * Rows kept so handleCallToAction can highlight them. They are set only for the codes "FD" and
     * "WC"/"SDWC", and they stay null when no such row is built.
     */
    private View rescheduleItemView = null;
    private View willcallItemView = null;

    /**
     * Stored by setPageListeners.
     */
    private OnNoneSelectedListener noneSelectedListener;

    public interface OnNoneSelectedListener {
        public void onNoneSelected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options-menu callbacks are not invoked, and onPrepareOptionsMenu could
        // not hide the delete and refresh items.
        setHasOptionsMenu(true);
        // Registers this fragment as the host activity's current fragment as soon as it is
        // created.
        callingActivity.setCurrentFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DCOview = inflater.inflate(R.layout.track_delivery_options_layout, container, false);

        // Consume touches so they do not reach views underneath
        DCOview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks every touch as consumed.
                return true;
            }
        });

        return DCOview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Must come before initializeView, which dereferences fragmentData on its first line.
        fragmentData = getArguments();

        initializeView();

        super.onViewCreated(view, savedInstanceState);
    }

    public void setPageListeners(OnNoneSelectedListener noneSelectedListener) {
        this.noneSelectedListener = noneSelectedListener;
    }

    /**
     * Picks the shipment and package, fills the option list, then chooses an outcome. If a
     * call-to-action is pending it is handled, and the restricted-action notice is added when no
     * option survived. With no pending action and no options, a toast is shown and the host
     * activity finishes.
     */
    private void initializeView() {
        trackResponse = (TrackResponse) fragmentData.getSerializable("trackResponse");
        // The argument defaults to false when the key is absent.
        isSurepostUpgrade = Boolean.valueOf(fragmentData.getBoolean("SERIALIZED_SUREPOST", false));

        boolean hasOptions = false;

        if (trackResponse != null) {
            // Only the first shipment in the response is used.
            trackShipment = (TrackShipment) trackResponse.getShipments().get(0);

            // With exactly one package it is taken directly; with several, the shipment's
            // lead-tracking package is used, and a null result makes the label fall back to
            // trackNumber.
            if (trackShipment.getPackages().size() == 1)
                trackPackage = trackShipment.getPackages().get(0);
            else
                trackPackage = trackShipment.getPackageForLeadTracking();

            TextView authorizeTrackingNumber = (TextView) DCOview.findViewById(R.id.authorizeTrackingNumber);
            authorizeTrackingNumber.setText(trackPackage == null ? trackNumber : trackPackage.getTrackingNumber());
        }

        // Read once here. The eligibility loop and the row click handler both compare against this
        // value.
        trackingDcoCode = trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType();

        // Passing false means the header always gets the available-options title in this flow.
        hasOptions = setupDeliveryOptionsList(false);

        // Runs after the list is built because handleCallToAction reads hasReschedule, hasWillCall
        // and the stored row views, which only exist once pricing and inflation are done.
        if (callingActivity.hasCallToAction()) {
            handleCallToAction();
            if (!hasOptions) {
                callingActivity.showCallToActionHandler(CallToActionEnum.RESTRICTED_ACTION);
            }
        } else if (!hasOptions) {
            Utils.showToast(callingActivity, R.string.issue_loading_dco_options);
            callingActivity.finish();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null when the host menu does not contain the item, so each lookup is
        // guarded before hiding.
        if (menu.findItem(R.id.menu_delete) != null) {
            menu.findItem(R.id.menu_delete).setVisible(false);
        }

        if (menu.findItem(R.id.menu_refresh) != null) {
            menu.findItem(R.id.menu_refresh).setVisible(false);
        }

        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Sets the header title, builds the rows, and adds the flex label when any option is
     * shipper-paid. It returns false when no priced option exists.
     */
    private boolean setupDeliveryOptionsList(boolean isSurePost) {
        boolean hasOptions = false;
        try {
            HeaderView header = (HeaderView) DCOview.findViewById(R.id.deliveryOptionsTitle);

            // The upgrade title is used only when isSurePost is true and the upgrade status is not
            // "R". A null status would throw here, which the catch below absorbs so the list is
            // still built.
            if (isSurePost && !trackShipment.getUpgradeStatus().equals("R"))
                header.setText(getString(R.string.upgradeOptions));
            else
                header.setText(getString(R.string.availableDeliveryOptions));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Pricing inside this call is what sets isFlexShipment, so the flex check below must come
        // after it. An early return leaves the flex label hidden.
        hasOptions = addOptionstoDCOView();

        if (!hasOptions) {
            return false;
        }

        // The label's current text is read and extended, so each run appends another suffix.
        // Example: with text "X" and a displayable shipper name "Y", it becomes "X compliments of
        // <b>Y</b>." rendered with Y in bold.
        if (isFlexShipment) {
            TextView lblFlexMyChoiceInfo = (TextView) DCOview.findViewById(R.id.flexMyChoiceInfo);

            if (Utils.isNullOrEmpty(trackResponse.getMyChoiceResponse().getChargesInfo().getShipperName())) {
                // With no shipper name, only a period is appended to the trimmed text.
                lblFlexMyChoiceInfo.setText(lblFlexMyChoiceInfo.getText().toString().trim() + ".");
            } else {
                if (trackResponse.getMyChoiceResponse().getChargesInfo().getDisplayShipperName()) {
                    lblFlexMyChoiceInfo.setText(Html.fromHtml(lblFlexMyChoiceInfo.getText() + " " + "compliments of" + " " + "<b>" + trackResponse.getMyChoiceResponse().getChargesInfo().getShipperName() + "</b>" + "."));
                } else {
                    // When the name must not be shown, the generic word "shipper" is bolded in its
                    // place.
                    lblFlexMyChoiceInfo.setText(Html.fromHtml(lblFlexMyChoiceInfo.getText() + " " + "compliments of" + " " + "<b>shipper</b>" + "."));
                }

            }

            lblFlexMyChoiceInfo.setVisibility(View.VISIBLE);
        }

        return true;
    }

    /**
     * Works in three phases. It maps eligible features to option codes, prices and filters them
     * through setDCORateForOptions, then inflates one clickable row per surviving option, plus an
     * optional "none" row. It returns whether any priced option exists, and it shows the cost
     * footer when a row carries additional costs.
     */
    private boolean addOptionstoDCOView() {
        boolean hasOptions = false;
        boolean showAdditionalCost = false;
        // Superscript asterisk markup appended to rows with additional costs; the footer starts
        // with the same markup so both marks match.
        final String costFootnote = "<sup><small><tt>*</tt></small></sup>";

        List<EligibilityValue> eligibilityValues = trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getEligibilityValues();

        List<DeliveryOptionsItem> valueList = new ArrayList<>();
        DeliveryOptionsItem item = new DeliveryOptionsItem();

        boolean willCallSet = false;
        // One item is reused until it gets an option code. Without that code it is not added, and
        // a currently-selected flag set on it is cleared before the next feature is read.
        // The rule is: eligibility is set, an item with an empty code is dropped,
        // and only the first of WC or SDWC becomes a "WC" item.
        for (EligibilityValue obj : eligibilityValues) {
            // Ineligible features are skipped entirely and leave the reused item untouched.
            if (obj.getEligibility()) {
                if (MyChoiceUtils.dcoCodesEquivalent(obj.getFeatureName(), trackingDcoCode)) {
                    item.setCurrentlySelected(true);
                }

                if (obj.getFeatureName().equals("LWN")) {
                    item.setOptionCode("LWN");
                } else if (obj.getFeatureName().equals("WC") || obj.getFeatureName().equals("SDWC")) {
                    // If both WC and SDWC are eligible, only the first one produces a will-call
                    // row, so the list never shows two will-call entries. On the second match the
                    // code stays empty, the item is not added, and any currently-selected flag set
                    // on it is cleared.
                    if (!willCallSet) {
                        item.setOptionCode("WC");
                    }
                    willCallSet = true;
                } else if (obj.getFeatureName().equals("RD")) {
                    item.setOptionCode("RD");
                } else if (obj.getFeatureName().equals("RETAIL")) {
                    item.setOptionCode("RETAIL");
                } else if (obj.getFeatureName().equals("RTS")) {
                    item.setOptionCode("RTS");
                } else if (obj.getFeatureName().equals("FD")) {
                    item.setOptionCode("FD");
                } else if (obj.getFeatureName().equals("RMA")) {
                    item.setOptionCode("RMA");
                } else if (obj.getFeatureName().equals("URD")) {
                    item.setOptionCode("URD");
                } else if (obj.getFeatureName().equals("UFD")) {
                    item.setOptionCode("UFD");
                } else if (obj.getFeatureName().equals("URETAIL")) {
                    item.setOptionCode("URETAIL");
                } else if (obj.getFeatureName().equals("UWC")) {
                    item.setOptionCode("UWC");
                }

                if (!item.getOptionCode().equals("")) {
                    valueList.add(item);
                    item = new DeliveryOptionsItem();
                } else {
                    item.setCurrentlySelected(false);
                }
            }
        }

        // hasOptions depends on the list after pricing, not on how many features were eligible; an
        // eligible option with no matching charge detail does not count.
        List<DeliveryOptionsItem> finalList = setDCORateForOptions(valueList);

        if (finalList.size() > 0) {
            hasOptions = true;
        }

        // The "none" row is added after hasOptions is computed, so it never makes an otherwise
        // empty list count as having options. Index 0 places it at the top.
        if (isSurepostUpgrade) {
            DeliveryOptionsItem noneOption = new DeliveryOptionsItem();
            noneOption.setDescription(getString(R.string.none_text));
            noneOption.setOptionCode("NoDCOChosen");
            finalList.add(0, noneOption);
        }
        LinearLayout optionslistView = (LinearLayout) DCOview.findViewById(R.id.deliveryOptionsList);
        for (final DeliveryOptionsItem item1 : finalList) {
            String chargeText;
            String cost;
            // Inflating with a null parent means the item layout's root layout params are not
            // applied when it is added below.
            View itemView = callingActivity.getLayoutInflater().inflate(R.layout.track_delivery_option_item, null);

            TextView txtOptions = (TextView) itemView.findViewById(R.id.deliveryOptionName);
            cost = item1.getOptionCost();

            if (!item1.getOptionCode().equals("NoDCOChosen")) {

                if (item1.hasAdditionalCosts()) {
                    showAdditionalCost = true;
                    // A cost of exactly "$" gives no parenthetical. Otherwise, example: cost
                    // "Paid" on a row with additional costs yields " (Paid) " followed by the
                    // asterisk markup.
                    chargeText = cost.equals("$") ? "" : " (" + cost + ") " + costFootnote;
                } else {
                    chargeText = cost.equals("$") ? "" : " (" + cost + ")";
                }

                // Html.fromHtml renders the footnote markup and any markup within the description
                // string.
                txtOptions.setText(Html.fromHtml(item1.getDescription() + chargeText));
            } else {
                // The "none" row has no cost set, so it shows only its description.
                txtOptions.setText(Html.fromHtml(item1.getDescription()));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored in a field because the dialog's positive button calls loadSelectedDCO
                    // later and reads this value then.
                    DCOOptionChosen = item1.getOptionCode();

                    // The confirm step is skipped when there is no option on file, the option on
                    // file is "UGR", or the tapped row is the current one. Example: with "RD" on
                    // file, tapping the RD row loads at once, while tapping any other row first
                    // asks to cancel the existing request.
                    if (Utils.isNullOrEmpty(trackingDcoCode) || trackingDcoCode.equalsIgnoreCase("UGR") || item1.isCurrentlySelected()) {
                        loadSelectedDCO();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(callingActivity);
                        builder.setMessage(R.string.dco_cancel_request)
                                .setPositiveButton(R.string.cont, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        loadSelectedDCO();
                                    }
                                })
                                .setNegativeButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();
                    }
                }
            });

            optionslistView.addView(itemView);

            // Later matching rows overwrite earlier ones, so the stored view is the last matching
            // row in the list.
            if (item1.getOptionCode().equals("FD")) {
                rescheduleItemView = itemView;
            } else if (item1.getOptionCode().equals("WC") || item1.getOptionCode().equals("SDWC")) {
                willcallItemView = itemView;
            }
        }

        // The footer combines the footnote mark, the delayed-delivery text and the
        // additional-charge text, each followed by a period, and it becomes visible only when at
        // least one priced row had additional costs.
        if (showAdditionalCost) {
            TextView footer = (TextView) DCOview.findViewById(R.id.footerText);

            footer.setText(Html.fromHtml(costFootnote + " " + getString(R.string.delayed_delivery_text) + ". " + getString(R.string.additional_charge_text) + "."));
            footer.setVisibility(View.VISIBLE);
        }

        return hasOptions;
    }

    /**
     * For each item, the charge details are scanned in order, and the first detail whose intercept
     * option pairs with the item's code sets the description and cost, then the scan stops. Pairs:
     * LW-LWN, AA-RD, UR-RETAIL, FD-FD, RS-RTS, WC-WC, RA-RMA, UAA-URD, UUR-URETAIL, UFD-UFD,
     * UWC-UWC. The same item objects are updated and copied into a new list when they pass the
     * final filter.
     */
    private List<DeliveryOptionsItem> setDCORateForOptions(List<DeliveryOptionsItem> list) {

        Resources res = getResources();

        String charge;
        List<DeliveryOptionsItem> valueList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DeliveryOptionsItem item = list.get(i);

            for (int j = 0; j < trackResponse.getMyChoiceResponse().getChargesInfo().getInterceptChargeDetails().size(); j++) {
                InterceptChargeDetail interceptChargeDetail = trackResponse.getMyChoiceResponse().getChargesInfo().getInterceptChargeDetails().get(j);

                // Reset for every detail, so a charge never carries over from a previous detail.
                charge = "";
                if (!Utils.isNullOrEmpty(interceptChargeDetail.getBrilevikCharge())) {
                    // The check is an exact string match: "0.00" becomes the localized free text,
                    // while "0" or "0.0" goes through amount formatting. Example: charge "5.00"
                    // with currency "USD" becomes the formatted amount followed by " USD".
                    if (interceptChargeDetail.getBrilevikCharge().equals("0.00")) {
                        charge = getString(R.string.free);
                    } else {
                        charge = Utils.formatAmount(interceptChargeDetail.getBrilevikCharge(), callingActivity) + " " + trackResponse.getMyChoiceResponse().getChargesInfo().getChargeCurrency();
                    }
                }

                if (interceptChargeDetail.getInterceptOption().equals("LW") && item.getOptionCode().equals("LWN")) {
                    item.setDescription(res.getString(R.string.leave_with_neighbor));
                    // A shipper-paid detail replaces the computed charge with "Paid" and marks the
                    // shipment as flex; each branch below repeats this rule.
                    if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
                        item.setOptionCost("Paid");
                        isFlexShipment = true;
                    } else {
                        item.setOptionCost(charge);
                    }
                    break;
                } else if (interceptChargeDetail.getInterceptOption().equals("AA") && item.getOptionCode().equals("RD")) {
                    item.setDescription(res.getString(R.string.deliver_to_another_address));
                    // Only RD, RETAIL, URD and URETAIL rows get the additional-costs flag, which
                    // drives the asterisk and the footer.
                    item.setAdditionalCosts(true);
                    if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
                        item.setOptionCost("Paid");
                        isFlexShipment = true;
                    } else {
                        item.setOptionCost(charge);
                    }
                    break;
                } else if (interceptChargeDetail.getInterceptOption().equals("UR") && item.getOptionCode().equals("RETAIL")) {
                    item.setDescription(res.getString(R.string.deliverToAccessPoint));
                    item.setAdditionalCosts(true);
                    if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
                        item.setOptionCost("Paid");
                        isFlexShipment = true;
                    } else {
                        item.setOptionCost(charge);
                    }
                    break;
                } else if (interceptChargeDetail.getInterceptOption().equals("FD") && item.getOptionCode().equals("FD")) {
                    item.setDescription(res.getString(R.string.rescheduleDelivery));
                    if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
                        item.setOptionCost("Paid");
                        isFlexShipment = true;
                    } else {
                        item.setOptionCost(charge);
                    }
                    // Set as soon as the detail matches, even if the row is later dropped by the
                    // filter below for an empty cost.
                    hasReschedule = true;
                    break;
                } else if (interceptChargeDetail.getInterceptOption().equals("RS") && item.getOptionCode().equals("RTS")) {
                    item.setDescription(res.getString(R.string.returnToSender));
                    if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
                        item.setOptionCost("Paid");
                        isFlexShipment = true;
                    } else {
                        item.setOptionCost(charge);
                    }
                    break;
                } else if (interceptChargeDetail.getInterceptOption().equals("WC") && item.getOptionCode().equals("WC")) {
                    item.setDescription(res.getString(R.string.holdForWillCall));
                    if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
                        item.setOptionCost("Paid");
                        isFlexShipment = true;
                    } else {
                        item.setOptionCost(charge);
                    }
                    hasWillCall = true;
                    break;
                } else if (interceptChargeDetail.getInterceptOption().equals("RA") && item.getOptionCode().equals("RMA")) {
                    item.setDescription(res.getString(R.string.redeliverToMyAddress));
                    if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
                        item.setOptionCost("Paid");
                        isFlexShipment = true;
                    } else {
                        item.setOptionCost(charge);
                    }
                    break;
                } else if (interceptChargeDetail.getInterceptOption().equals("UAA") && item.getOptionCode().equals("URD")) {
                    item.setDescription(getString(R.string.deliver_to_another_address));
                    item.setAdditionalCosts(true);
                    if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
                        item.setOptionCost("Paid");
                        isFlexShipment = true;
                    } else {
                        item.setOptionCost(charge);
                    }
                    break;
                } else if (interceptChargeDetail.getInterceptOption().equals("UUR") && item.getOptionCode().equals("URETAIL")) {
                    item.setDescription(getString(R.string.deliverToAccessPoint));
                    item.setAdditionalCosts(true);
                    // URETAIL is the only code that also gets the delayed-delivery flag.
                    item.setDelayedDelivery(true);
                    if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
                        item.setOptionCost("Paid");
                        isFlexShipment = true;
                    } else {
                        item.setOptionCost(charge);
                    }
                    break;
                } else if (interceptChargeDetail.getInterceptOption().equals("UFD") && item.getOptionCode().equals("UFD")) {
                    item.setDescription(res.getString(R.string.rescheduleDelivery));
                    if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
                        item.setOptionCost("Paid");
                        isFlexShipment = true;
                    } else {
                        item.setOptionCost(charge);
                    }
                    hasReschedule = true;
                    break;
                } else if (interceptChargeDetail.getInterceptOption().equals("UWC") && item.getOptionCode().equals("UWC")) {
                    item.setDescription(res.getString(R.string.holdForWillCall));
                    if (interceptChargeDetail.isChargesPaidByShipperIndicator()) {
                        item.setOptionCost("Paid");
                        isFlexShipment = true;
                    } else {
                        item.setOptionCost(charge);
                    }
                    hasWillCall = true;
                    break;
                }
            }

            // A row survives only with a code, description and cost all non-empty. Example: a
            // matched detail with an empty charge that is not shipper-paid leaves the cost "", so
            // the row is dropped.
            if (!Utils.isNullOrEmpty(item.getOptionCode()) && !Utils.isNullOrEmpty(item.getDescription()) && !Utils.isNullOrEmpty(item.getOptionCost())) {
                valueList.add(item);
            }
        }
        return valueList;
    }

    /**
     * Builds a shared bundle, then dispatches on DCOOptionChosen. Some codes start a screen
     * directly; FD/UFD, WC/UWC and RMA first queue a web request whose callback starts the screen;
     * RETAIL/URETAIL either confirms or searches locations. Each screen gets its own request code.
     */
    private void loadSelectedDCO() {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("trackResponse", trackResponse);
        bundle.putBoolean("SERIALIZED_SUREPOST", isSurepostUpgrade);
        bundle.putString("TRACK_NUMBER", trackPackage.getTrackingNumber());
        bundle.putSerializable("trackPackage", trackPackage);

        if (DCOOptionChosen.equals("FD") || DCOOptionChosen.equals("UFD")) {
            // Pending is true only for UFD when this is not an upgrade.
            isSurePostPending = !isSurepostUpgrade && DCOOptionChosen.equals("UFD");
            RateRequest rate = new RateRequest();
            // Example traces: FD without upgrade gives pending false and option "FD"; UFD without
            // upgrade gives pending true and "UFD"; FD with upgrade gives pending false but still
            // "UFD".
            rate.setInterceptOption((!isSurepostUpgrade && !isSurePostPending) ? "FD" : "UFD");
            rate.setUpgradeToGroundChargeIndicator(isSurepostUpgrade);
            rate.setTrackingNumber(trackPackage.getTrackingNumber());

            DCORateRequest dcoRateReq = new DCORateRequest();
            dcoRateReq.setLocale(AppValues.localeString);
            dcoRateReq.setTrackingNumber(trackPackage.getTrackingNumber());
            dcoRateReq.getRateRequest().add(rate);

            final WebServiceRequestObject webServiceRequestObject = new WebServiceRequestObject(
                    dcoRateReq,
                    AppValues.wsDomain,
                    "DCO",
                    "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0",
                    getString(R.string.loading)
            );

            // The parser decides the response type, which the callback below casts to
            // DCORateResponse.
            webServiceRequestObject.setParser(ParseDCORateResponse.getInstance());

            callingActivity.getWebServiceHandler().queueRequest(webServiceRequestObject, new WebServiceHandlerFragment.ResponseCallback() {
                @Override
                public void onWebServiceResponse(WebServiceResponse responseObj) {
                    // A null response is ignored with no message; a fault shows the tracking error
                    // toast.
                    if (responseObj != null) {
                        if (responseObj.isFaultResponse()) {
                            Utils.showToast(callingActivity, ErrorUtils.getTrackingError(callingActivity, responseObj.getError()));
                        } else {
                            // Stops here if the host is closing, so no screen is started from a
                            // finishing activity.
                            if (callingActivity.isFinishing()) {
                                return;
                            }
                            DCORateResponse dcoRateRes = (DCORateResponse) responseObj;
                            if (dcoRateRes != null && !dcoRateRes.isFaultResponse()) {
                                Intent intent = new Intent(callingActivity, RescheduleDeliveryActivity.class);

                                if (dcoRateRes != null && !dcoRateRes.isFaultResponse()) {
                                    // The bundle is captured by this callback, so the rate
                                    // response is added to the same bundle built before the
                                    // request was queued.
                                    bundle.putSerializable("rateResp", dcoRateRes);
                                }
                                intent.putExtra("Bundle", bundle);
                                callingActivity.startActivityForResult(intent, 110);
                            } else {
                                Utils.showToast(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, dcoRateRes.getError().getErrorDetails()));
                            }

                        }
                    }
                }
            });

        } else if (DCOOptionChosen.equals("RTS")) {
            // Passes the track response as a direct extra rather than inside the shared bundle;
            // the result comes back with request code 120.
            Intent intent = new Intent(callingActivity.getApplicationContext(), ReturntoSenderActivity.class);
            intent.putExtra("trackResponse", trackResponse);
            callingActivity.startActivityForResult(intent, 120);
        } else if (DCOOptionChosen.equals("RETAIL") || DCOOptionChosen.equals("URETAIL")) {
            isSurePostPending = !isSurepostUpgrade && DCOOptionChosen.equals("URETAIL");

            // When the option on file is "UR", the user must confirm cancelling it before the
            // payment screen opens with request code 100. Otherwise a location search runs.
            if ("UR".equals(trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType())) {
                // Added under "trackingNumber" as well as the "TRACK_NUMBER" key already in the
                // bundle.
                bundle.putString("trackingNumber", trackPackage.getTrackingNumber());
                AlertDialog.Builder builder = new AlertDialog.Builder(callingActivity);
                builder.setMessage(R.string.access_point_cancel_request)
                        .setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(callingActivity, DeliverToRetailLocationPaymentInfoActivity.class);

                                intent.putExtra("SERIALIZED_SUREPOST", isSurepostUpgrade);
                                intent.putExtra("ISSUREPOSTPENDING", isSurePostPending);
                                intent.putExtra("Bundle", bundle);
                                callingActivity.startActivityForResult(intent, 100);
                            }
                        })
                        .setNegativeButton(R.string.confirm_no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            } else {
                // loadRetailLocations does not receive this bundle; the pending flag reaches the
                // location list screen through the isSurePostPending field.
                bundle.putBoolean("ISSUREPOSTPENDING", isSurePostPending);
                loadRetailLocations();
            }
        } else if (DCOOptionChosen.equals("LWN")) {
            // Like RTS, the track response is passed as a direct extra; request code 160.
            Intent intent = new Intent(callingActivity.getApplicationContext(), DravoVexActivity.class);
            intent.putExtra("trackResponse", trackResponse);
            callingActivity.startActivityForResult(intent, 160);
        } else if (DCOOptionChosen.equals("WC") || DCOOptionChosen.equals("UWC")) {
            bundle.putSerializable("trackPackage", trackPackage);

            // Unlike the other branches, UWC sets pending even when this is an upgrade.
            isSurePostPending = DCOOptionChosen.equals("UWC");
            bundle.putSerializable("ISSUREPOSTPENDING", isSurePostPending);

            GetLocationsRequest getLocRequest = new GetLocationsRequest();
            // Both WC and UWC search with intercept option "WC".
            getLocRequest.setInterceptOption("WC");
            getLocRequest.setLocale(AppValues.localeString);
            getLocRequest.setTrackingNumber(trackPackage.getTrackingNumber());

            // The search address is the delivery address of the shipment found by this package's
            // tracking number.
            Address originalShipToAddress = (Address) trackResponse.getShipment(trackPackage.getTrackingNumber()).getDeliveryAddress().clone();
            getLocRequest.getSearchAddress().setAddressInformation(originalShipToAddress);

            final WebServiceRequestObject webServiceRequestObject = new WebServiceRequestObject(
                    getLocRequest,
                    AppValues.wsDomain,
                    "DCO",
                    "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0",
                    getString(R.string.loadingOperatingFacilityData)
            );

            webServiceRequestObject.setParser(ParseGetLocationsResponse.getInstance());

            callingActivity.getWebServiceHandler().queueRequest(webServiceRequestObject, new WebServiceHandlerFragment.ResponseCallback() {
                @Override
                public void onWebServiceResponse(WebServiceResponse responseObj) {
                    if (responseObj != null) {
                        if (responseObj.isFaultResponse()) {
                            Utils.showToast(callingActivity, ErrorUtils.getTrackingError(callingActivity, responseObj.getError()));
                        } else {
                            if (callingActivity.isFinishing()) {
                                return;
                            }
                            GetLocationsResponse dcoLocRes = (GetLocationsResponse) responseObj;
                            if (dcoLocRes != null && !dcoLocRes.isFaultResponse()) {
                                Intent intent = new Intent(callingActivity, HoldAtUPSFacilityActivity.class);

                                // The location list is attached only when present; the hold screen
                                // opens either way with request code 130.
                                if (dcoLocRes.getLocationList() != null) {
                                    bundle.putSerializable("locationListResponse", dcoLocRes.getLocationList());
                                }
                                intent.putExtra("Bundle", bundle);
                                callingActivity.startActivityForResult(intent, 130);
                            } else {
                                Utils.showToast(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, dcoLocRes.getError().getErrorDetails()));
                            }
                        }
                    }
                }
            });
        } else if (DCOOptionChosen.equals("RD") || DCOOptionChosen.equals("URD")) {
            // URD sets pending only when this is not an upgrade; the screen opens directly with
            // request code 150.
            isSurePostPending = !isSurepostUpgrade && DCOOptionChosen.equals("URD");
            bundle.putBoolean("ISSUREPOSTPENDING", isSurePostPending);
            Intent intent = new Intent(callingActivity.getApplicationContext(), DeliverToAnotherAddressActivity.class);
            intent.putExtra("Bundle", bundle);
            callingActivity.startActivityForResult(intent, 150);


        } else if (DCOOptionChosen.equals("RMA")) {
            RateRequest rate = new RateRequest();
            // Redelivery is rated with intercept option "RA", using the shipment's delivery
            // address as the redirect address.
            rate.setInterceptOption("RA");
            rate.setUpgradeToGroundChargeIndicator(isSurepostUpgrade);
            rate.setTrackingNumber(trackPackage.getTrackingNumber());

            Address originalShipToAddress = (Address) trackShipment.getDeliveryAddress().clone();
            rate.getRedirectAddress().setAddressInformation(originalShipToAddress);

            DCORateRequest dcoRateReq = new DCORateRequest();
            dcoRateReq.setLocale(AppValues.localeString);
            dcoRateReq.setTrackingNumber(trackPackage.getTrackingNumber());
            dcoRateReq.getRateRequest().add(rate);

            final WebServiceRequestObject webServiceRequestObject = new WebServiceRequestObject(
                    dcoRateReq,
                    AppValues.wsDomain,
                    "DCO",
                    "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0",
                    getString(R.string.loading)
            );

            webServiceRequestObject.setParser(ParseDCORateResponse.getInstance());

            callingActivity.getWebServiceHandler().queueRequest(webServiceRequestObject, new WebServiceHandlerFragment.ResponseCallback() {
                @Override
                public void onWebServiceResponse(WebServiceResponse responseObj) {
                    if (responseObj != null) {
                        if (responseObj.isFaultResponse()) {
                            Utils.showToast(callingActivity, ErrorUtils.getTrackingError(callingActivity, responseObj.getError()));
                        } else {
                            if (callingActivity.isFinishing()) {
                                return;
                            }
                            DCORateResponse dcoRateRes = (DCORateResponse) responseObj;
                            if (dcoRateRes != null && !dcoRateRes.isFaultResponse()) {

                                Intent intent = new Intent(callingActivity, RedeliverToMyAddressActivity.class);

                                if (dcoRateRes != null && !dcoRateRes.isFaultResponse()) {
                                    bundle.putSerializable("rateResp", dcoRateRes);
                                }
                                intent.putExtra("Bundle", bundle);
                                // The redelivery screen gets the bundle with the rate response
                                // under request code 170.
                                callingActivity.startActivityForResult(intent, 170);
                            } else {
                                Utils.showToast(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, dcoRateRes.getError().getErrorDetails()));
                            }
                        }
                    }
                }
            });
        } else if (DCOOptionChosen.equals("UGD")) {
            UpgradeSurepostFragment surepostFragment = new UpgradeSurepostFragment();
            surepostFragment.setTrackingNumber(trackNumber);
            surepostFragment.setTrackingResponse(trackResponse);
            surepostFragment.setTrackingPackage(trackPackage);
        } else if (DCOOptionChosen.equals("NoDCOChosen")) {
            Intent intent = new Intent();
            intent.putExtra("SERIALIZED_SUREPOST", true);
            intent.putExtra("DELIVERY_OPTION", "UGD");
            callingActivity.setResult(Activity.RESULT_OK, intent);
            callingActivity.finish();
        }
        // The callbacks use only their captured bundle, so the field can be cleared right after
        // dispatch even while a request is still pending.
        DCOOptionChosen = "";
    }

    /**
     * Searches for up to 10 retail locations within a radius of 100 around the first shipment's
     * address of type "02", then hands the result to onRetailLocationRequestComplete.
     */
    public void loadRetailLocations() {

        GetLocationsRequest getLocRequest = new GetLocationsRequest();
        getLocRequest.setLocale(AppValues.localeString);
        getLocRequest.setMaxResults("10");
        getLocRequest.setSearchRadiusUnit("MI");
        getLocRequest.setSearchRadius("100");
        // The unit set above is replaced in both branches: "MI" when the destination country
        // equals "US" ignoring case, "KM" otherwise, including when the country is empty.
        if (!Utils.isNullOrEmpty(trackResponse.getShipments().get(0).getDeliveryAddress().getCountry()) && trackResponse.getShipments().get(0).getDeliveryAddress().getCountry().equalsIgnoreCase("US")) {
            getLocRequest.setSearchRadiusUnit("MI");
        } else {
            getLocRequest.setSearchRadiusUnit("KM");
        }
        getLocRequest.setTrackingNumber(trackPackage.getTrackingNumber());
        getLocRequest.setInterceptOption("UR");

        TrackAddress trackAddress = trackResponse.getShipments().get(0).getAddressByType("02");

        Address addressInfo = new Address();
        // The first address line is always copied; any lines beyond the third are not sent.
        addressInfo.setAddressLine1(trackAddress.getAddress().getAddressLines().get(0));

        // Line 2 is copied when there are at least two lines, and line 3 when there are at least
        // three.
        if (trackAddress.getAddress().getAddressLines().size() > 1) {
            addressInfo.setAddressLine2(trackAddress.getAddress().getAddressLines().get(1));
        }
        if (trackAddress.getAddress().getAddressLines().size() > 2) {
            addressInfo.setAddressLine3(trackAddress.getAddress().getAddressLines().get(2));
        }
        // City, state, postal code and country are trimmed before being sent.
        addressInfo.setCity(trackAddress.getAddress().getCity().trim());
        addressInfo.setStateProvince(trackAddress.getAddress().getStateProvince().trim());
        addressInfo.setPostalCode(trackAddress.getAddress().getPostalCode().trim());
        addressInfo.setCountry(trackAddress.getAddress().getCountry().trim());

        getLocRequest.getSearchAddress().setAddressInformation(addressInfo);

        final WebServiceRequestObject webServiceRequestObject = new WebServiceRequestObject(
                getLocRequest,
                AppValues.wsDomain,
                "DCO",
                "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0",
                getString(R.string.loading)
        );

        webServiceRequestObject.setParser(ParseGetLocationsResponse.getInstance());

        callingActivity.getWebServiceHandler().queueRequest(webServiceRequestObject,
                new WebServiceHandlerFragment.ResponseCallback() {
                    @Override
                    public void onWebServiceResponse(WebServiceResponse responseObject) {
                        // The progress dialog is dismissed before any check, so it closes even
                        // when the response is null and nothing else happens.
                        callingActivity.dismissProgressDialog();
                        if (responseObject != null) {
                            if (responseObject.isFaultResponse()) {
                                // A fault still opens the list screen, with a null location list.
                                onRetailLocationRequestComplete(null);
                            } else {
                                onRetailLocationRequestComplete((GetLocationsResponse) responseObject);
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing while the host's retryAction is set. Otherwise it opens the location list from
     * fields rather than from loadSelectedDCO's bundle, storing a null LOCATION for a null or
     * fault response. The extras are added flat with putExtras, not nested under "Bundle", and the
     * request code is 100, the same as the payment screen.
     */
    public void onRetailLocationRequestComplete(GetLocationsResponse locResponse) {
        if (!callingActivity.retryAction) {

            Intent intent = new Intent(callingActivity, DCRLocationsListActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("trackResponse", trackResponse);
            bundle.putBoolean("FROM_STATIC_LIST", false);
            bundle.putBoolean("SERIALIZED_SUREPOST", isSurepostUpgrade);
            bundle.putBoolean("ISSUREPOSTPENDING", isSurePostPending);
            bundle.putSerializable("FROM_LOCATION_TYPE", LocatorType.FROM_DCO_LOCATIONS);

            if (locResponse == null || locResponse.isFaultResponse()) {
                bundle.putSerializable("LOCATION", null);
            } else {
                bundle.putSerializable("LOCATION", locResponse.getLocationList());
            }

            intent.putExtras(bundle);
            callingActivity.startActivityForResult(intent, 100);

        }
    }

    /**
     * Handles a pending call-to-action. A delivery-change request is only cleared. A reschedule or
     * hold request for an option that was not offered shows the restricted notice and stays set.
     * An offered one has its stored row highlighted, then is cleared.
     */
    @Override
    public void handleCallToAction() {
        CallToActionRequest callToActionRequest = UPSMobileApplicationData.getInstance().getCallToAction();

        if (callToActionRequest != null) {
            if (callToActionRequest.getActionRequest() == CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE) {
                callingActivity.clearCallToAction();
            }

            // Uses the pricing flags rather than the row views, so a flag may be true while its
            // row view is null; that case clears the action without highlighting.
            if ((callToActionRequest.getActionRequest() == CallToActionRequest.CallToAction.RESCHEDULE && !(hasReschedule)) ||
                    (callToActionRequest.getActionRequest() == CallToActionRequest.CallToAction.HOLD_AT_UPS && !(hasWillCall))) {
                callingActivity.showCallToActionHandler(CallToActionEnum.RESTRICTED_ACTION);
            } else if (callToActionRequest.getActionRequest() == CallToActionRequest.CallToAction.RESCHEDULE && hasReschedule) {
                if (rescheduleItemView != null) {
                    Utils.fadeBackgroundColor(callingActivity, rescheduleItemView, R.drawable.view_selected_animate);
                    // Text color animation runs only on API levels above HONEYCOMB_MR2 (level 13);
                    // the background fade runs on all levels.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
                        // Only the direct TextView children of the row are animated; nested text
                        // views are not reached.
                        ViewGroup vwGrp = (ViewGroup) rescheduleItemView;
                        for (int i = 0; i < vwGrp.getChildCount(); i++) {
                            if (vwGrp.getChildAt(i) instanceof TextView) {
                                Utils.animateTextColor(callingActivity, (TextView) (vwGrp.getChildAt(i)));
                            }
                        }
                    }
                }
                callingActivity.clearCallToAction();
            } else if (callToActionRequest.getActionRequest() == CallToActionRequest.CallToAction.HOLD_AT_UPS && hasWillCall) {
                if (willcallItemView != null) {
                    Utils.fadeBackgroundColor(callingActivity, willcallItemView, R.drawable.view_selected_animate);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
                        ViewGroup vwGrp = (ViewGroup) willcallItemView;
                        for (int i = 0; i < vwGrp.getChildCount(); i++) {
                            if (vwGrp.getChildAt(i) instanceof TextView) {
                                Utils.animateTextColor(callingActivity, (TextView) (vwGrp.getChildAt(i)));
                            }
                        }
                    }
                }
                callingActivity.clearCallToAction();
            }
        }
    }

}
