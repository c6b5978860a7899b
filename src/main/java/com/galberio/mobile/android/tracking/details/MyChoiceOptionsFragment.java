/*
 * Shows a package's delivery option rows (delivery change, confirmed window, leave-at, shipper
 * release, security code) and a delivery alerts panel, all built from a TrackResponse.
 * onViewCreated reads the response from the arguments, binds the rows through bindTrackResponse
 * and refreshViews, and then acts on any stored call to action; loadSyleRix queues a web request
 * whose callback binds the alerts panel. A tapped row may show a renewal dialog, then a terms
 * confirmation, then identity verification, before its screen opens. pendingAction carries an
 * action across identity verification until updateDetails delivers new data, and highlightViewIds
 * queues row ids that the next bind animates once.
 */
package com.galberio.mobile.android.tracking.details;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.calltoaction.CallToActionEnum;
import com.galberio.mobile.android.changedelivery.WelviNixMainActivity;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.CallToActionRequest.CallToAction;
import com.galberio.mobile.android.common.EnrollmentType;
import com.galberio.mobile.android.common.MyChoiceAction;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.mychoice.ConfirmedDeliveryWindowActvity;
import com.galberio.mobile.android.mychoice.PackageDeliveryInstructionsFragment;
import com.galberio.mobile.android.mychoice.PackageSecurityCodeFragment;
import com.galberio.mobile.android.tracking.alerts.PackageSyleRixActivity;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.DCO.parse.ParseGetSyleRixResponse;
import com.galberio.mobile.webservices.DCO.request.DCORateRequest;
import com.galberio.mobile.webservices.DCO.request.GetSyleRixRequest;
import com.galberio.mobile.webservices.DCO.response.DCORateResponseExt;
import com.galberio.mobile.webservices.DCO.response.GetSyleRixResponse;
import com.galberio.mobile.webservices.DCO.response.UpdateTermsOfUseResponse;
import com.galberio.mobile.webservices.DCO.type.SyleRix;
import com.galberio.mobile.webservices.DCO.type.EligibilityValue;
import com.galberio.mobile.webservices.DCO.type.RateRequest;
import com.galberio.mobile.webservices.DCO.type.ValueObject;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.ArrayList;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.backgroundtasks.RenewEnrollment;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.backgroundtasks.RetrieveEnrollmentInformation;
import unnamed.ServiceLevelHelper;
import com.galberio.mobile.android.backgroundtasks.UpdateTermsOfUse;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Fragment that shows the delivery options for a package, such as the Delivery
 * Change Option, the confirmed delivery window, etc.
 */
public class MyChoiceOptionsFragment extends TrackDetailsPageFragment implements View.OnClickListener, RetrieveEnrollmentInformation.RetrieveEnrollmentListener {

    /**
     * Looked up in bindOptionViews; loadSyleRix and bindSyleRix use it to show or hide the alerts
     * panel, so it stays null until the first bind and is checked before use.
     */
    private View syleRixPanel = null;
    /**
     * Assigned only when the delivery change row is eligible in bindOptionViews; while null,
     * onClick's first branch cannot match.
     */
    private View deliveryOptionsLayout = null;
    /**
     * Like cdwLayout, the next three row layouts are assigned only when their option is eligible,
     * so each null field disables its onClick branch.
     */
    private RelativeLayout cdwLayout = null;
    private RelativeLayout leaveAtLayout = null;
    private RelativeLayout shipperReleaseLayout = null;
    private RelativeLayout securityCodeLayout = null;
    /**
     * The single source for every row; replaced by updateDetails and by a request code 2030 result
     * carrying a "trackResponse" extra.
     */
    private TrackResponse trackResponse = null;
    /**
     * Always the first shipment of trackResponse; later shipments are not shown here.
     */
    private TrackShipment trackShipment = null;
    /**
     * The only package, or the shipment's lead package when there are several; when null, requests
     * fall back to the shipment's inquiry number.
     */
    private TrackPackage trackPackage = null;
    /**
     * acceptTermsThenRun starts from this value and sends the package's tracking number instead
     * when that is non-empty and different.
     */
    private String trackingNumber = "";
    /**
     * Set from getView() in onViewCreated; every view lookup in the fragment goes through it, and
     * loadSyleRix does nothing while it is null.
     */
    private View rootView = null;
    /**
     * When this or suspended is true, tapping a row shows a renewal dialog instead of starting
     * that row's flow; pendingRenewal decides which texts the dialog uses.
     */
    private boolean pendingRenewal = false;
    /**
     * Also blocks the alerts request in loadSyleRix and is passed as the "SUSPENDED" extra when
     * the enrollment screen is opened for renewal.
     */
    private boolean suspended = false;
    /**
     * Resource ids waiting to be highlighted; filled by queueHighlight, the instruction and
     * security code listeners and onActivityResult, and drained by whichever bind method runs
     * next, so each queued id animates once.
     */
    private ArrayList<Integer> highlightViewIds = new ArrayList<Integer>();
    private TextView shipReleaseDataText = null;
    /**
     * Assigned only in loadSyleRix's eligible branch; onClick compares its id to detect a tap on
     * the alerts text.
     */
    private TextView alertsAvailableText = null;
    /**
     * Filled from the alerts web response or from a request code 210 result, and handed to
     * PackageSyleRixActivity when the alerts text is tapped.
     */
    private GetSyleRixResponse syleRix = null;
    /**
     * Reset to true at the start of each bindOptionViews; any of the four setting rows clears it,
     * which keeps the settings section visible. The alerts callback reapplies it after the
     * response arrives.
     */
    private boolean allOptionsHidden = true;
    /**
     * Set to true whenever one of the four setting rows is shown; bindOptionViews hides the
     * settings header when it is still false.
     */
    boolean hasVisibleOption = false;
    /**
     * Names the flow to resume after identity verification; updateDetails runs it through
     * runPendingAction, and a cancelled request code 2030 result clears it.
     */
    private MyChoiceAction pendingAction = MyChoiceAction.None;

    /**
     * Inflates without attaching to the container; all binding waits for onViewCreated, where
     * getView() returns this view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.track_my_choice_info, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        rootView = getView();

        // With no arguments, trackResponse keeps its current value, which is null the first time.
        Bundle extras = getArguments(); 	// Get the retained extras when
        // activity was started.
        if (extras != null) {
            trackResponse = (TrackResponse) extras.getSerializable("trackResponse");
        }

        // The rows are bound before handleCallToAction so that a screen opened by a stored call to
        // action sits over an already populated page.
        bindTrackResponse();
        handleCallToAction();

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Picks the shipment and package, may show an expiration toast, then rebinds the rows and
     * reloads alerts through refreshViews.
     */
    private void bindTrackResponse() {

        if (trackResponse != null) {
            trackShipment = trackResponse.getShipments().get(0);
            // A single package is used directly; otherwise the lead package is asked for, and that
            // may be null, which other methods handle by using the inquiry number.
            if (trackShipment.getPackages().size() == 1) {
                trackPackage = trackShipment.getPackages().get(0);
            } else {
                trackPackage = trackShipment.getPackageForLeadTracking();
            }
        }

        // show the expiration notice when the enrollment has an expiration date but no renewal activation date
        if (trackResponse.getMyChoiceResponse().getStatus().equals("0") && trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentStatus().equals("03")
                && !Utils.isNullOrEmpty(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getExpirationDate())
                && Utils.isNullOrEmpty(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getRenewalActivationDate())) {
            // The toast is shown only for a non-empty message, and the text is parsed as HTML so
            // the superscript markup built by buildExpirationMessage renders.
            String message = buildExpirationMessage();

            if (!message.equals("")) {
                Utils.showToast(activity, Html.fromHtml(message));
            }
        }

        refreshViews();
    }

    /**
     * Rows are bound synchronously before the asynchronous alerts request starts, because the
     * request's callback reads allOptionsHidden and the panel found during the bind.
     */
    protected void refreshViews() {

        bindOptionViews();
        loadSyleRix();
    }

    /**
     * The whole body runs inside one try block: an exception partway through leaves the later rows
     * as they were and is only printed. Only the four setting rows change allOptionsHidden and
     * hasVisibleOption; the delivery change row has its own section.
     */
    private void bindOptionViews() {

        try {
            // Recomputed on every bind, so a row that became ineligible after a refresh can hide
            // the section again.
            allOptionsHidden = true;

            syleRixPanel = rootView.findViewById(R.id.pnlSyleRix);
            shipReleaseDataText = (TextView) rootView.findViewById(R.id.lblMCShipReleaseData);

            // This layout is only ever made visible here, so once shown it stays shown across
            // rebinds.
            if(trackResponse.getMyChoiceResponse().isTrackingServiceCodeDifferentFromQVMI()){
                rootView.findViewById(R.id.surepostPendingLayout).setVisibility(View.VISIBLE);
            }

            // The delivery change row shows when the shipment is directly eligible, when the
            // verification status is "02" and the option is upgradable, or when the upgrade status
            // is not "N" and the option is eligible or upgradable for the "MODIFY" action.
            if (MyChoiceUtils.getMyChoiceDCOEligible(trackResponse) || (trackResponse.getMyChoiceResponse().getEnrollmentOptions().getIdentityVerficationStatus()
                    .equals("02") && MyChoiceEligibility2.isDcoUpgradable(trackResponse)) || (!trackShipment.getUpgradeStatus().equals("N") && (MyChoiceEligibility2
                            .isDcoEligibleForAction(trackResponse, "MODIFY") || MyChoiceEligibility2.isDcoUpgradableForAction(trackResponse, "MODIFY")))) {

                deliveryOptionsLayout = rootView.findViewById(R.id.layoutDeliveryOptions);
                deliveryOptionsLayout.setOnClickListener(this);
                TextView dcoText = (TextView) rootView.findViewById(R.id.lblMCDelOptionData);



                // The label is chosen from the DCO type code; an empty code falls back to the
                // shipment's requested type letter. For example, type "" with requested "J" gives
                // hold_for_pickup, and type "RA" gives redeliverToMyAddress.
                if (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType() != null
                        && (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("AA")
                        || trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("UAA") || (trackResponse.getMyChoiceResponse()
                        .getDcoOptionInfo().getDcoType().equals("") && trackShipment.getDCOTypeRequested().equals("H")))) {

                    dcoText.setText(R.string.deliver_to_another_address);
                } else if (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType() != null
                        && (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("WC")
                        || trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("SC")
                        || trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("UWC") || (trackResponse.getMyChoiceResponse()
                        .getDcoOptionInfo().getDcoType().equals("") && trackShipment.getDCOTypeRequested().equals("J")))) {

                    dcoText.setText(R.string.hold_for_pickup);
                } else if (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType() != null
                        && (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("LW"))) {

                    dcoText.setText(R.string.leave_with_neighbor);
                } else if (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType() != null
                        && (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("FD")
                        || trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("UFD") || (trackResponse.getMyChoiceResponse()
                        .getDcoOptionInfo().getDcoType().equals("") && trackShipment.getDCOTypeRequested().equals("K")))) {

                    dcoText.setText(R.string.rescheduledDelivery);
                } else if (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType() != null
                        && (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("RS"))) {

                    dcoText.setText(R.string.returnToSender);
                } else if (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType() != null
                        && (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("UR")
                        || trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("UUR") || (trackResponse.getMyChoiceResponse()
                        .getDcoOptionInfo().getDcoType().equals("") && trackShipment.getDCOTypeRequested().equals("I")))) {

                    dcoText.setText(R.string.delivery_option_pickup_at_ups);
                } else if (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType() != null
                        && (trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("RA"))) {

                    dcoText.setText(R.string.redeliverToMyAddress);
                } else {

                    // A null type, or any code not matched above, shows the none text.
                    dcoText.setText(R.string.none_text);
                }
            } else {

                // The section header and the section itself are hidden together so that no empty
                // header remains.
                rootView.findViewById(R.id.deliveryOptionSectionHeader).setVisibility(View.GONE);
                rootView.findViewById(R.id.layoutDeliveryOptionsSection).setVisibility(View.GONE);
            }

            // The window row shows when directly eligible, or when the verification status is "02"
            // and isCdwAvailable allows it.
            if (MyChoiceUtils.getMyChoiceCDWEligible(trackResponse)
                    || (trackResponse.getMyChoiceResponse().getEnrollmentOptions().getIdentityVerficationStatus().equals("02") && MyChoiceEligibility2
                    .isCdwAvailable(trackResponse))) {

                rootView.findViewById(R.id.layoutCDW).setVisibility(View.VISIBLE);
                cdwLayout = (RelativeLayout) rootView.findViewById(R.id.layoutCDW);
                cdwLayout.setOnClickListener(this);
                hasVisibleOption = true;

                TextView cdwText = (TextView) rootView.findViewById(R.id.lblMCCDWData);

                // An existing window's start and end times are reformatted from "kkmm" (hours 01
                // to 24, then minutes, so "0930" is 9:30) into the locale's current time pattern
                // before the label is built.
                if (trackResponse.getMyChoiceResponse().getDeliveryWindow().getCdwExists()) {

                    // The formatted times are written back into trackResponse, so
                    // confirmedCdwToStringFormatted reads them, and they travel with the response
                    // when it is passed to ConfirmedDeliveryWindowActvity.
                    trackResponse.getMyChoiceResponse().getDeliveryWindow()
                            .setConfirmedDeliveryWindowStartTimeFormatted(
                                    DateTimeUtils.formatDateTime(
                                            trackResponse.getMyChoiceResponse().getDeliveryWindow().getConfirmedDeliveryWindowStartTime(),
                                            "kkmm", DateTimeUtils.getCurrentTimeFormat(AppValues.getLocale(activity).toString())));

                    trackResponse.getMyChoiceResponse().getDeliveryWindow()
                            .setConfirmedDeliveryWindowEndTimeFormatted(
                                    DateTimeUtils.formatDateTime(trackResponse.getMyChoiceResponse().getDeliveryWindow()
                                            .getConfirmedDeliveryWindowEndTime(), "kkmm", DateTimeUtils.getCurrentTimeFormat(AppValues
                                            .getLocale(activity).toString())));

                    cdwText.setText(trackResponse.getMyChoiceResponse().getDeliveryWindow().confirmedCdwToStringFormatted());
                } else {

                    cdwText.setText(R.string.none_set_text);
                }

                allOptionsHidden = false;
            } else {

                rootView.findViewById(R.id.layoutCDW).setVisibility(View.GONE);
            }

            // Same eligibility pattern as the window row: direct eligibility, or verification
            // status "02" together with isLeaveAtAvailable.
            if (MyChoiceUtils.getMyChoiceLeaveAtEligible(trackResponse)
                    || (trackResponse.getMyChoiceResponse().getEnrollmentOptions().getIdentityVerficationStatus().equals("02") && MyChoiceEligibility2
                    .isLeaveAtAvailable(trackResponse))) {

                rootView.findViewById(R.id.layoutLeaveAtLocation).setVisibility(View.VISIBLE);
                leaveAtLayout = (RelativeLayout) rootView.findViewById(R.id.layoutLeaveAtLocation);
                leaveAtLayout.setOnClickListener(this);
                hasVisibleOption = true;

                TextView leaveAtText = (TextView) rootView.findViewById(R.id.lblMCLeaveAtData);

                // A non-empty leave-at code shows its description; an empty code shows the
                // none-set text.
                if (!trackResponse.getMyChoiceResponse().getDeliveryInstructions().getLeaveAtCode().equals("")) {

                    leaveAtText.setText(trackResponse.getMyChoiceResponse().getDeliveryInstructions().getLeaveAtDescription());
                } else {

                    leaveAtText.setText(R.string.none_set_text);
                }

                allOptionsHidden = false;
            } else {

                rootView.findViewById(R.id.layoutLeaveAtLocation).setVisibility(View.GONE);
            }

            // Shipper release follows the same pattern; the label only tells whether a release is
            // on file, not its content.
            if (MyChoiceUtils.getMyChoiceShipReleaseEligible(trackResponse)
                    || (trackResponse.getMyChoiceResponse().getEnrollmentOptions().getIdentityVerficationStatus().equals("02") && MyChoiceEligibility2
                    .isShipperReleaseAvailable(trackResponse))) {

                rootView.findViewById(R.id.layoutShipperRelease).setVisibility(View.VISIBLE);
                shipperReleaseLayout = (RelativeLayout) rootView.findViewById(R.id.layoutShipperRelease);
                shipperReleaseLayout.setOnClickListener(this);
                hasVisibleOption = true;

                if (MyChoiceUtils.hasShipReleaseOnFile(trackResponse)) {

                    shipReleaseDataText.setText(R.string.authorized);
                } else {

                    shipReleaseDataText.setText(R.string.not_authorized);
                }

                allOptionsHidden = false;
            } else {

                rootView.findViewById(R.id.layoutShipperRelease).setVisibility(View.GONE);
            }

            // Only whether a security code exists is shown, never the code itself.
            if (MyChoiceUtils.getMyChoiceSecurityCodeEligible(trackResponse)
                    || (trackResponse.getMyChoiceResponse().getEnrollmentOptions().getIdentityVerficationStatus().equals("02") && MyChoiceEligibility2
                    .isSecurityCodeAvailable(trackResponse))) {

                rootView.findViewById(R.id.layoutSecurityCode).setVisibility(View.VISIBLE);
                securityCodeLayout = (RelativeLayout) rootView.findViewById(R.id.layoutSecurityCode);
                securityCodeLayout.setOnClickListener(this);
                hasVisibleOption = true;

                TextView delSecurityCode = (TextView) rootView.findViewById(R.id.lblMCSecurityCodeData);

                if (trackResponse.getMyChoiceResponse().getDeliveryInstructions().getSecurityCodeExists()) {
                    delSecurityCode.setText(R.string.mychoice_value_provided);
                } else {
                    delSecurityCode.setText(R.string.none_text);
                }

                allOptionsHidden = false;
            } else {

                rootView.findViewById(R.id.layoutSecurityCode).setVisibility(View.GONE);
            }

            if (!hasVisibleOption) {

                rootView.findViewById(R.id.layoutDeliverySettingsHeader).setVisibility(View.GONE);
            }

            // The walk runs from the last index down so that remove(i) never shifts an entry not
            // yet visited. Because i is an int, remove(i) removes by index, not by value. With [A,
            // B], B is animated and removed, then A.
            if (!highlightViewIds.isEmpty()) {

                for (int i = highlightViewIds.size() - 1; i >= 0; i--) {
                    // An id that is not found in rootView is still removed, without any animation.
                    View highlightView = rootView.findViewById(highlightViewIds.get(i));

                    if (highlightView != null) {
                        Utils.fadeBackgroundColor(activity, highlightView, R.drawable.view_selected_animate);

                        // The children's text is animated only above API 13, and only when the
                        // queued view is a ViewGroup, as in bindSyleRix.
                        if (Build.VERSION.SDK_INT > 13 && highlightView instanceof ViewGroup) {
                            ViewGroup layout = (ViewGroup) rootView.findViewById(highlightViewIds.get(i));

                            for (int j = 0; j < layout.getChildCount(); j++) {
                                if (layout.getChildAt(j) instanceof TextView) {
                                    Utils.animateTextColor(activity, (TextView) layout.getChildAt(j), 10000);
                                }
                            }
                        }
                    }

                    highlightViewIds.remove(i);
                }
            }

            // Hides the whole settings section; the alerts callback in loadSyleRix sets this
            // section's visibility again from the same flag.
            if (allOptionsHidden) {

                rootView.findViewById(R.id.my_choice_settings_section).setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts the delivery change screen through the activity with request code 180, so the result
     * reaches the activity's onActivityResult; 180 is also one of the codes queueHighlight maps to
     * the delivery options row.
     */
    private void openWelviNix() {

        Bundle extras = new Bundle();

        extras.putSerializable("trackResponse", trackResponse);

        Intent intent = new Intent(activity, WelviNixMainActivity.class);

        intent.putExtras(extras);
        intent.putExtra("DcrOptionsAvailable", false);

        activity.startActivityForResult(intent, 180);
    }

    /**
     * Branches compare view ids, and each row field is non-null only when bindOptionViews showed
     * that row. Each row checks renewal state first, then terms acceptance, then runs its flow.
     */
    @Override
    public void onClick(View v) {

        if (deliveryOptionsLayout != null && v.getId() == deliveryOptionsLayout.getId()) {

            // The analytics event is logged before the renewal check, so it is recorded even when
            // the dialog blocks the flow.
            Utils.trackEvent("onButtonClick", "track/details~Tracking Details - Initiate DCO Selection~click~track", activity, null);

            if (pendingRenewal || suspended) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

                alertDialog.setMessage(pendingRenewal ? R.string.pending_renewal_dialog_text : R.string.suspended_renewal_dialog_text);
                alertDialog.setTitle(pendingRenewal ? R.string.pending_renewal_header : R.string.suspended_renewal_header);

                // For this row both buttons only close the dialog; no renewal lookup is started,
                // unlike the other rows.
                alertDialog.setPositiveButton(R.string.cancel_button_text, null).setNegativeButton(R.string.ok, null);

                alertDialog.show();
            } else {
                // Without accepted terms, confirmAction asks first and acceptTermsThenRun later
                // runs the same flow as the else branch.
                if (!trackResponse.getMyChoiceResponse().isAgreedToMyChoiceTerms()) {
                    confirmAction(MyChoiceAction.DCO);
                } else {
                    openWelviNix();
                }
            }
        } else if (cdwLayout != null && v.getId() == cdwLayout.getId()) {

            // Same dialog texts as the delivery change row, but OK here can start a renewal
            // lookup.
            if (pendingRenewal || suspended) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

                alertDialog.setMessage(pendingRenewal ? R.string.pending_renewal_dialog_text : R.string.suspended_renewal_dialog_text);
                alertDialog.setTitle(pendingRenewal ? R.string.pending_renewal_header : R.string.suspended_renewal_header);

                // OK starts a renewal only when an enrollment number exists; otherwise the dialog
                // just closes. RetrieveEnrollmentInformation reports back through onRetrieveEnrollment.
                alertDialog.setPositiveButton(R.string.cancel_button_text, null).setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String enrollmentNumber = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber();

                        if (!Utils.isNullOrEmpty(enrollmentNumber)) {

                            RetrieveEnrollmentInformation renewalTask = new RetrieveEnrollmentInformation(activity, enrollmentNumber, MyChoiceOptionsFragment.this);

                            renewalTask.execute();
                        }
                    }
                });

                alertDialog.show();
            } else {
                // The window flow may still go through identity verification inside startCdwFlow.
                if (!trackResponse.getMyChoiceResponse().isAgreedToMyChoiceTerms()) {
                    confirmAction(MyChoiceAction.CDW);
                } else {
                    startCdwFlow();
                }
            }
        } else if (leaveAtLayout != null && v.getId() == leaveAtLayout.getId()) {

            // Same renewal handling as the window row, with the OK button starting the enrollment
            // lookup.
            if (pendingRenewal || suspended) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

                alertDialog.setMessage(pendingRenewal ? R.string.pending_renewal_dialog_text : R.string.suspended_renewal_dialog_text);
                alertDialog.setTitle(pendingRenewal ? R.string.pending_renewal_header : R.string.suspended_renewal_header);

                alertDialog.setPositiveButton(R.string.cancel_button_text, null).setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String enrollmentNumber = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber();

                        if (!Utils.isNullOrEmpty(enrollmentNumber)) {

                            RetrieveEnrollmentInformation renewalTask = new RetrieveEnrollmentInformation(activity, enrollmentNumber, MyChoiceOptionsFragment.this);

                            renewalTask.execute();
                        }
                    }
                });

                alertDialog.show();
            } else {
                if (!trackResponse.getMyChoiceResponse().isAgreedToMyChoiceTerms()) {
                    confirmAction(MyChoiceAction.LeaveAt);
                } else {
                    // true selects the driver instruction mode of the instructions screen.
                    openDeliveryInstructions(true);
                }
            }
        } else if (shipperReleaseLayout != null && v.getId() == shipperReleaseLayout.getId()) {

            // Same renewal texts as before, but in this dialog both buttons have actions.
            if (pendingRenewal || suspended) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

                alertDialog.setMessage(pendingRenewal ? R.string.pending_renewal_dialog_text : R.string.suspended_renewal_dialog_text);
                alertDialog.setTitle(pendingRenewal ? R.string.pending_renewal_header : R.string.suspended_renewal_header);

                alertDialog.setPositiveButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        openDeliveryInstructions(true);
                    }
                }).setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String enrollmentNumber = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber();

                        if (!Utils.isNullOrEmpty(enrollmentNumber)) {

                            RetrieveEnrollmentInformation renewalTask = new RetrieveEnrollmentInformation(activity, enrollmentNumber, MyChoiceOptionsFragment.this);

                            renewalTask.execute();
                        }
                    }
                });

                alertDialog.show();
            } else {
                if (!trackResponse.getMyChoiceResponse().isAgreedToMyChoiceTerms()) {
                    confirmAction(MyChoiceAction.ShipmentRelease);
                } else {
                    // false selects the shipment release mode of the same instructions screen.
                    openDeliveryInstructions(false);
                }
            }
        } else if (securityCodeLayout != null && v.getId() == securityCodeLayout.getId()) {

            if (pendingRenewal || suspended) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

                alertDialog.setMessage(pendingRenewal ? R.string.pending_renewal_dialog_text : R.string.suspended_renewal_dialog_text);
                alertDialog.setTitle(pendingRenewal ? R.string.pending_renewal_header : R.string.suspended_renewal_header);

                // Here the positive button opens the security code screen, while OK starts the
                // renewal lookup as in the rows above.
                alertDialog.setPositiveButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        openSecurityCode();
                    }
                }).setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String enrollmentNumber = trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber();

                        if (!Utils.isNullOrEmpty(enrollmentNumber)) {

                            RetrieveEnrollmentInformation renewalTask = new RetrieveEnrollmentInformation(activity, enrollmentNumber, MyChoiceOptionsFragment.this);

                            renewalTask.execute();
                        }
                    }
                });

                alertDialog.show();
            } else {
                if (!trackResponse.getMyChoiceResponse().isAgreedToMyChoiceTerms()) {
                    confirmAction(MyChoiceAction.SecurityCode);
                } else {
                    openSecurityCode();
                }
            }
        } else if (alertsAvailableText != null && v.getId() == alertsAvailableText.getId()) {

            // The alerts screen receives the current alerts response, the package or inquiry
            // tracking number and the enrollment contact country; 210 is the request code that
            // onActivityResult matches.
            Bundle extras = new Bundle();

            extras.putSerializable("PACKAGE_DELIVERY_ALERTS", syleRix);
            extras.putString("trackingNumber", (trackPackage == null) ? trackShipment.getInquiryNumber().getValue() : trackPackage.getTrackingNumber());
            extras.putString("ENROLLMENT_COUNTRY", trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getCountry());

            Intent intent = new Intent(activity, PackageSyleRixActivity.class);

            intent.putExtras(extras);

            activity.startActivityForResult(intent, 210);
        }
    }

    /**
     * Start the confirmed delivery window flow, asking for identity verification first when required.
     */
    private void startCdwFlow() {

        if (trackResponse.getMyChoiceResponse().getEnrollmentOptions().getIdentityVerficationStatus().equals("02") && MyChoiceUtils.getMyChoiceCDWEligible(trackResponse)) {

            // Stored before verification starts so that updateDetails can resume the window flow
            // once new data arrives.
            pendingAction = MyChoiceAction.CDW;
            MyChoiceEligibility2.startIdentityVerification(activity, trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber(),
                    trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactAddress(), trackResponse.getMyChoiceResponse().getEnrollmentOptions()
                            .getContactInfo().getPhone().getNumber());
        } else {
            requestCdwRate();
        }
    }

    /**
     * Called by RetrieveEnrollmentInformation after a renewal lookup. Nothing happens once the
     * view is gone or when the lookup failed or returned nothing.
     */
    @Override
    public void onRetrieveEnrollment(MCEnrollmentResponse enrollment) {

        if (getView() != null) {

            if (enrollment != null && enrollment.isSuccessResponse()) {

                // Type code "01" renews in the background through RenewEnrollment with MEMBER
                // type; every other type opens the enrollment screen in renewal mode.
                if (enrollment.getEnrollmentInfo().getEnrollmentTypeCode().equals("01")) {

                    RenewEnrollment enrollmentLookupTask = new RenewEnrollment(activity, this, null, "", enrollment.getEnrollmentInfo()
                            .getEnrollmentNumber(), EnrollmentType.MEMBER);

                    enrollmentLookupTask.execute();
                } else {

                    Intent intent = new Intent(activity, MyChoiceEnrollmentMainActivity.class);

                    intent.putExtra("LOAD_COMPARE", false);
                    intent.putExtra("ENROLL_UPGRADE_INFO", (MCEnrollmentResponse) enrollment);
                    intent.putExtra("ENROLL_RENEW", true);
                    intent.putExtra("SUSPENDED", suspended);

                    // This uses the fragment's startActivityForResult, unlike the activity-started
                    // screens, so the 310 result returns to this fragment and is passed on to
                    // super.
                    startActivityForResult(intent, 310);
                }
            }
        }
    }

    /**
     * Update the details and information on the view with a new track response.
     *
     * @param trackResponse Contains all required track data
     */
    @Override
    public void updateDetails(TrackResponse trackResponse) {

        // Rebinding happens before the pending action runs, so the action checks eligibility and
        // verification status against the new data; a status that is no longer "02" leads straight
        // to the target screen.
        this.trackResponse = trackResponse;

        bindTrackResponse();

        if (pendingAction != MyChoiceAction.None) {
            runPendingAction();
        }
    }

    /**
     * Requests alert eligibility only for shipments that pass every check below; otherwise it
     * hides the panel. Both paths end in model.refreshTrackDetails when model is non-null.
     */
    private void loadSyleRix() {

        if (rootView != null) {

            CodeDescription shipmentServiceCodeDescription = ServiceLevelHelper.getServiceCodeDescription(trackShipment);

            // The shipment type must be "01", the service code must be neither "011" nor "007", an
            // enrollment number must exist, the fragment must not be suspended, and the service
            // level must not be excluded.
            if (AppValues.myChoiceEnabled
                    // Check to ensure the shipment is eligible for delivery alerts first.
                    && trackShipment.getShipmentType().getCode().equals("01") && !shipmentServiceCodeDescription.getCode().equals("011")
                    && !shipmentServiceCodeDescription.getCode().equals("007")
                    && (trackResponse.getMyChoiceResponse() != null && !Utils.isNullOrEmpty(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber()))
                    && !suspended
                    // Check to ensure the service level code is not one of the excluded values.
                    && !ServiceLevelHelper.isExcludedServiceLevel(trackShipment.getServiceLevel().getBusServiceLevelCode())) {

                // The listener is set here, so the alerts text only reacts to taps after an
                // eligible load.
                alertsAvailableText = (TextView) rootView.findViewById(R.id.lblAlertsAvailableText);
                alertsAvailableText.setOnClickListener(this);

                GetSyleRixRequest syleRixRequest = new GetSyleRixRequest();
                syleRixRequest.setLocale(AppValues.localeString);

                // The package's tracking number is used when known; otherwise the shipment's
                // inquiry number.
                syleRixRequest.setTrackingNumber((trackPackage == null) ? trackShipment.getInquiryNumber().getValue() : trackPackage.getTrackingNumber());

                // The request is posted with the "DCO" action and decoded by the shared
                // ParseGetSyleRixResponse instance.
                WebServiceRequestObject serviceRequest = new WebServiceRequestObject.Builder(syleRixRequest).setDomain(AppValues.wsDomain).setSoapAction("DCO")
                        .setSoapSchema("http://www.shipping.example/XMLSchema/XOLTWS/DCO/v1.0")
                        .setParser(ParseGetSyleRixResponse.getInstance()).build();

                // The request is queued on the activity's web service handler, and the callback
                // runs later with the parsed response or null.
                activity.getWebServiceHandler().queueRequest(serviceRequest, new WebServiceHandlerFragment.ResponseCallback() {

                    @Override
                    public void onWebServiceResponse(WebServiceResponse response) {

                        // All panel binding is skipped when activity.isFeatureEnabled() returns
                        // true; the model refresh at the end still runs.
                        if (!activity.isFeatureEnabled()) {

                            if (response != null && !response.isFaultResponse()) {
                                // The panel is made visible first; bindSyleRix may hide it again
                                // when no alert is eligible.
                                rootView.findViewById(R.id.pnlSyleRix).setVisibility(View.VISIBLE);

                                if (response != null && !response.isFaultResponse()) {
                                    syleRix = (GetSyleRixResponse) response;
                                }

                                // No binding happens while the activity is finishing.
                                if (syleRix != null && !activity.isFinishing()) {
                                    bindSyleRix(syleRix);
                                }

                                // Reapplies the settings section visibility from the flag that
                                // bindOptionViews left.
                                int visibility = allOptionsHidden ? View.GONE : View.VISIBLE;

                                rootView.findViewById(R.id.my_choice_settings_section).setVisibility(visibility);
                            } else {
                                // Hide the delivery alerts panel.
                                rootView.findViewById(R.id.pnlSyleRix).setVisibility(View.GONE);
                            }
                        }

                        // Runs for every response, whether fault, null or success.
                        if (model != null) {
                            model.refreshTrackDetails();
                        }
                    }
                });
            } else {
                // Hide the delivery alerts panel.
                if (syleRixPanel != null) {
                    // The panel is hidden only when bindOptionViews found it.
                    syleRixPanel.setVisibility(View.GONE);
                }

                if (model != null) {
                    model.refreshTrackDetails();
                }
            }
        }
    }

    /**
     * Handles whether or not delivery alerts are available for the current shipment.
     *
     * @param getSyleRixResponse The Web Service response object containing the
     *                                  alerts eligibility information for the current shipment.
     */
    private void bindSyleRix(GetSyleRixResponse getSyleRixResponse) {

        try {
            boolean alertsEligible = false;
            // Determine if the shipment is eligible for delivery alerts.
            if (getSyleRixResponse != null && getSyleRixResponse.getSyleRixEligibility().getValueObject().size() > 0) {
                for (ValueObject valueObject : getSyleRixResponse.getSyleRixEligibility().getValueObject()) {
                    // Only the delivery alert feature names are checked.
                    if (valueObject.getFeatureName().equals("DBDALERT") || valueObject.getFeatureName().equals("DODALERT")
                            || valueObject.getFeatureName().equals("SCHEDULEUPDATEALERT") || valueObject.getFeatureName().equals("DELCONFALERT")
                            || valueObject.getFeatureName().equals("PICKUPALERT")) {

                        // This break leaves only the inner loop; the check below stops the outer
                        // loop after the first match.
                        for (EligibilityValue value : valueObject.getEligibilityValues()) {

                            // Type and value are compared ignoring case, so "display" with
                            // "Eligible" also counts.
                            if (value.getType().equalsIgnoreCase("DISPLAY") && value.getValue().equalsIgnoreCase("ELIGIBLE")) {

                                alertsEligible = true;
                                break;
                            }
                        }
                    }

                    if (alertsEligible) {
                        break;
                    }
                }
            }

            // A single alert with eligibility "1" is enough, even when the feature scan found
            // nothing.
            if (getSyleRixResponse != null) {

                for (SyleRix alert : getSyleRixResponse.getSyleRix()) {

                    if (alert.getAlertEligibility().equals("1")) {

                        alertsEligible = true;
                        break;
                    }
                }
            }

            // Both the panel and the label are left alone when the panel was not found during the
            // bind.
            if (syleRixPanel != null) {

                syleRixPanel.setVisibility(alertsEligible ? View.VISIBLE : View.GONE);

                if (alertsEligible) {

                    // "On file" needs an alert that is both eligible and has a non-empty media
                    // type. One eligible alert with an empty media type shows the panel with the
                    // none text.
                    boolean alertsAvailable = false;

                    if (getSyleRixResponse != null && getSyleRixResponse.getSyleRix().size() > 0) {

                        for (SyleRix alert : getSyleRixResponse.getSyleRix()) {

                            if (alert.getAlertEligibility().equals("1") && !Utils.isNullOrEmpty(alert.getMediaType())) {

                                alertsAvailable = true;
                                // alertsAvailableText is assigned only inside loadSyleRix.
                                // This branch relies on that request having run first.
                                alertsAvailableText.setText(R.string.onFile);
                                break;
                            }
                        }
                    }

                    if (!alertsAvailable) {

                        alertsAvailableText.setText(R.string.none_text);
                    }
                }
            }

            // Same one-time drain as in bindOptionViews. Ids queued after the rows were bound,
            // such as lblAlertsStatus from a 210 result, are animated here.
            if (!highlightViewIds.isEmpty()) {

                for (int i = highlightViewIds.size() - 1; i >= 0; i--) {
                    View highlightView = rootView.findViewById(highlightViewIds.get(i));

                    if (highlightView != null) {
                        Utils.fadeBackgroundColor(activity, highlightView, R.drawable.view_selected_animate);

                        if (Build.VERSION.SDK_INT > 13 && rootView.findViewById(highlightViewIds.get(i)) instanceof ViewGroup) {
                            ViewGroup layout = (ViewGroup) rootView.findViewById(highlightViewIds.get(i));

                            for (int j = 0; j < layout.getChildCount(); j++) {
                                if (layout.getChildAt(j) instanceof TextView) {
                                    Utils.animateTextColor(activity, (TextView) layout.getChildAt(j), 10000);
                                }
                            }
                        }
                    }

                    highlightViewIds.remove(i);
                }
            }
        } catch (Exception e) {
            // On any failure the whole queue is dropped, so the highlights are not replayed on a
            // later bind.
            highlightViewIds.clear();
            e.printStackTrace();
        }
    }

    /**
     * The positive button accepts the terms and then runs the action; the negative one only
     * dismisses, so the terms stay unaccepted and no flow starts.
     */
    private void confirmAction(final MyChoiceAction action) {

        android.content.DialogInterface.OnClickListener positive = new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                acceptTermsThenRun(action);
            }
        };
        android.content.DialogInterface.OnClickListener negative = new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        };

        Utils.showConfirmDialog(activity, positive, negative);
    }

    /**
     * Accept the terms and conditions for the choice consumer and then run
     * the given action.
     *
     * @param action The MyChoiceAction to run after accepting Terms of Use
     */
    private void acceptTermsThenRun(final MyChoiceAction action) {
        // let's accept Terms of Use on behalf of the user
        Bundle bundle = new Bundle();

        // The package's tracking number replaces trackingNumber when it is non-empty and differs
        // from it.
        String track = trackingNumber;
        if (trackPackage != null) {
            if (!Utils.isNullOrEmpty(trackPackage.getTrackingNumber()) && !trackingNumber.equals(trackPackage.getTrackingNumber())) {
                track = trackPackage.getTrackingNumber();
            }
        }
        bundle.putString("TRACK_NUMBER", track);

        UpdateTermsOfUse tsTask = new UpdateTermsOfUse(activity, new UpdateTermsOfUse.OnUpdateTermsOfUseListener() {

            @Override
            public void onUpdateTermsOfUseRequestComplete(UpdateTermsOfUseResponse updateTermsOfUseResponse) {

                // The whole result is ignored while activity.retryAction is true.
                if (!activity.retryAction) {

                    // A null response shows the system-unavailable toast, and so does any status
                    // other than fault or success.
                    if (updateTermsOfUseResponse == null) {
                        Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
                    } else {

                        ResponseStatusCode responseStatusCode = updateTermsOfUseResponse.getResponseStatusCode();

                        if (responseStatusCode == ResponseStatusCode.FAULT_RESPONSE) {
                            // Show a popup containing the error details.
                            Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, updateTermsOfUseResponse.getError()
                                    .getErrorDetails()));
                        } else if (responseStatusCode == ResponseStatusCode.SUCCESSFUL_RESPONSE) {

                            // The progress dialog is dismissed here before the accepted action
                            // runs.
                            activity.dismissProgressDialog();

                            // Same dispatch as runPendingAction, but pendingAction is not touched
                            // here.
                            switch (action) {
                                case CDW:
                                    startCdwFlow();
                                    break;
                                case DCO:
                                    openWelviNix();
                                    break;
                                case LeaveAt:
                                    openDeliveryInstructions(true);
                                    break;
                                case ShipmentRelease:
                                    openDeliveryInstructions(false);
                                    break;
                                case SecurityCode:
                                    openSecurityCode();
                                    break;

                                default:
                                    // no action
                                    break;
                            }
                        } else {
                            Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
                        }
                    }
                }
            }
        });

        // The task receives the bundle holding TRACK_NUMBER.
        tsTask.execute(bundle);
    }

    /**
     * Maps a returned request code to the row to flash on the next bind. Unknown codes are
     * ignored, and a duplicate code queues the id twice, which animates it twice. For example,
     * 140, the code requestCdwRate starts its screen with, queues layoutCDW.
     */
    public void queueHighlight(int returnCode) {

        switch (returnCode) {
            case 110:
            case 120:
            case 130:
            case 150:
            case 160:
            case 100:
            case 170:
            case 180:
                // Queues the delivery options row by its resource id, so it works even before
                // that row has been bound.
                highlightViewIds.add(R.id.layoutDeliveryOptions);
                break;
            case 140:
                highlightViewIds.add(R.id.layoutCDW);
                break;
            case 210:
                highlightViewIds.add(R.id.lblAlertsAvailableText);
                break;
        }
    }

    /**
     * Converts the yyyyMMdd expiration date to MM/dd/yyyy and places it into the localized text.
     * String.replace changes every occurrence, so each "SM" in the text gains superscript markup.
     */
    private String buildExpirationMessage() {

        String renewDate = DateTimeUtils.formatDateTime(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getExpirationDate(), "yyyyMMdd", "MM/dd/yyyy");

        String baseString = getString(R.string.myChoice_expiration_Text1);

        baseString = baseString.replace("SM", "<sup><small><tt>SM</tt></small></sup>");
        baseString = baseString.replace("XX/XX/XXXX", renewDate);

        return baseString;
    }

    /**
     * Open the screen for driver instructions or shipment release, asking for identity verification first when required.
     *
     * @param leaveAt true for the driver instructions, false for the shipment release
     */
    private void openDeliveryInstructions(final boolean leaveAt) {

        // Each mode gates verification on its own option's eligibility. A mode
        // that is neither pending verification nor eligible does nothing.
        if (trackResponse.getMyChoiceResponse().getEnrollmentOptions().getIdentityVerficationStatus().equals("02")
                && (leaveAt ? MyChoiceUtils.getMyChoiceLeaveAtEligible(trackResponse) : MyChoiceUtils.getMyChoiceShipReleaseEligible(trackResponse))) {
            // The mode that needs verification is stored so updateDetails can resume it
            // afterwards.
            pendingAction = leaveAt ? MyChoiceAction.LeaveAt : MyChoiceAction.ShipmentRelease;
            MyChoiceEligibility2.startIdentityVerification(activity, trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber(), trackResponse
                    .getMyChoiceResponse().getEnrollmentOptions().getContactAddress(), trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone()
                    .getNumber());
        } else if ((leaveAt && MyChoiceUtils.getMyChoiceLeaveAtEligible(trackResponse)) || (!leaveAt && MyChoiceUtils.getMyChoiceShipReleaseEligible(trackResponse))) {
            // The listener queues a highlight for each changed setting and asks presenter to
            // refresh; when both settings changed, refreshTrackDetails is called twice.
            PackageDeliveryInstructionsFragment instructionsFragment = PackageDeliveryInstructionsFragment.newInstance(new PackageDeliveryInstructionsFragment.InstructionsListener() {

                @Override
                public void onInstructionsUpdated(boolean sysaTorChanged, boolean shipmentReleaseChanged) {

                    if (sysaTorChanged) {
                        highlightViewIds.add(R.id.layoutLeaveAtLocation);
                        if (presenter != null) {
                            presenter.refreshTrackDetails();
                        }
                    }

                    if (shipmentReleaseChanged) {
                        highlightViewIds.add(R.id.layoutShipperRelease);
                        if (presenter != null) {
                            presenter.refreshTrackDetails();
                        }
                    }
                }
            });
            // Driver instruction mode and shipment release mode are chosen by setting different
            // options on the same fragment.
            if (leaveAt) {
                instructionsFragment.setSysaTorMode(true);
            } else {
                instructionsFragment.setShowFlipper(true);
            }
            // The screen is added into trackDetailsLayout over the details page.
            activity.addFragment(instructionsFragment, R.id.trackDetailsLayout, false, true);
        }
    }

    /**
     * Open the security code screen, asking for identity verification first when required.
     */
    private void openSecurityCode() {

        if (trackResponse.getMyChoiceResponse().getEnrollmentOptions().getIdentityVerficationStatus().equals("02") && MyChoiceUtils.getMyChoiceSecurityCodeEligible(trackResponse)) {
            pendingAction = MyChoiceAction.SecurityCode;
            MyChoiceEligibility2.startIdentityVerification(activity, trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber(), trackResponse
                    .getMyChoiceResponse().getEnrollmentOptions().getContactAddress(), trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone()
                    .getNumber());
        } else {
            PackageSecurityCodeFragment securityCodeFragment = PackageSecurityCodeFragment.newInstance(new PackageSecurityCodeFragment.SecurityCodeListener() {

                @Override
                public void onSecurityCodeChanged() {

                    // Queues the security code row to flash when the details are refreshed.
                    highlightViewIds.add(R.id.layoutSecurityCode);
                    if (presenter != null) {
                        presenter.refreshTrackDetails();
                    }
                }
            });
            activity.addFragment(securityCodeFragment, R.id.trackDetailsLayout, false, true);
        }
    }

    /**
     * Acts on the stored call-to-action request only for a signed-in user; an unauthorized user is
     * sent to the restricted-action screen instead.
     */
    @Override
    public void handleCallToAction() {

        if (!activity.hasUserSession()) {
            return;
        }

        if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility().isUserAuthorizedForThePackage()) {
            CallToActionRequest callToAction = UPSMobileApplicationData.getInstance().getCallToAction();

            // With no stored request there is nothing to open.
            if (callToAction == null) {
                return;
            }

            if (callToAction.getCallToAction() == CallToAction.MY_CHOICE_DELIVERY_CHANGE || callToAction.getCallToAction() == CallToAction.RESCHEDULE
                    || callToAction.getCallToAction() == CallToAction.HOLD_AT_UPS) {
                // Delivery change, reschedule and hold requests all open the same delivery change
                // screen, with no eligibility check here, and then tell presenter the page is
                // ready.
                openWelviNix();
                presenter.onPageFragmentReady(this);
            } else if (callToAction.getCallToAction() == CallToAction.LEAVE_AT) {
                // Leave-at and shipment release open only when eligible, and presenter is told
                // only when a screen actually opened.
                if (MyChoiceUtils.getMyChoiceLeaveAtEligible(trackResponse)) {
                    openDeliveryInstructions(true);
                    presenter.onPageFragmentReady(this);
                }
            } else if (callToAction.getCallToAction() == CallToAction.SHIPMENT_RELEASE) {
                if (MyChoiceUtils.getMyChoiceShipReleaseEligible(trackResponse)) {
                    openDeliveryInstructions(false);
                    presenter.onPageFragmentReady(this);
                }

                // Session data is cleared for a shipment release request whether or not the screen
                // opened.
                activity.clearSessionData();
            } else if (callToAction.getCallToAction() == CallToAction.UPGRADE_SUREPOST) {
                // Any request type not listed here does nothing.
                activity.openCallToAction(CallToActionEnum.RESTRICTED_ACTION);
            }
        } else {
            activity.openCallToAction(CallToActionEnum.RESTRICTED_ACTION);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only a successful 210 result with data replaces the alerts response. A missing extra
        // makes syleRix null, and bindSyleRix(null) then hides the panel.
        if (requestCode == 210 && resultCode == Activity.RESULT_OK) {

            if (intent != null) {

                syleRix = (GetSyleRixResponse) intent.getSerializableExtra("PACKAGE_DELIVERY_ALERTS");

                // Queued before bindSyleRix so that this same call animates it.
                highlightViewIds.add(R.id.lblAlertsStatus);

                bindSyleRix(syleRix);
            }
        } else if (requestCode == 2030) {

            if (intent != null && intent.getSerializableExtra("trackResponse") != null) {
                trackResponse = (TrackResponse) intent.getSerializableExtra("trackResponse");
            }

            // A cancelled result, or one with no data, clears pendingAction so a later
            // updateDetails does not resume the flow.
            if (resultCode == Activity.RESULT_CANCELED || intent == null) {
                pendingAction = MyChoiceAction.None;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Resumes the stored flow; each flow checks eligibility and verification status against the
     * current trackResponse.
     */
    private void runPendingAction() {

        switch (pendingAction) {
            case CDW:
                startCdwFlow();
                break;
            case DCO:
                openWelviNix();
                break;
            case LeaveAt:
                openDeliveryInstructions(true);
                break;
            case ShipmentRelease:
                openDeliveryInstructions(false);
                break;
            case SecurityCode:
                openSecurityCode();
                break;
            default:
                // no action
                break;
        }

        // The reset comes after the dispatch, so it also clears any action that a flow stored
        // while starting identity verification again.
        pendingAction = MyChoiceAction.None;
    }

    /**
     * Requests rates for a confirmed delivery window and opens the window screen with them. An
     * exception while building the request is only printed, and no request is queued.
     */
    private void requestCdwRate() {

        try {
            DCORateRequest rateRequest = new DCORateRequest();
            // For a multi-package shipment without a lead package, the shipment inquiry number
            // is used, as in the alerts request.
            rateRequest.setTrackingNumber((trackPackage == null) ? trackShipment.getInquiryNumber().getValue() : trackPackage.getTrackingNumber());
            rateRequest.setLocale(AppValues.localeString);

            RateRequest dcoRateRequest = new RateRequest();
            // One RateRequest with the window indicator is added, carrying the same tracking
            // number as the outer request.
            dcoRateRequest.setCDWIndicator(true);
            dcoRateRequest.setTrackingNumber((trackPackage == null) ? trackShipment.getInquiryNumber().getValue() : trackPackage.getTrackingNumber());

            // add the RateRequest to the DCORateRequest
            rateRequest.getRateRequest().add(dcoRateRequest);

            JsonRequest jsonReq = new JsonRequest();
            jsonReq.setWebServiceRequest(rateRequest);

            // The request expects a DCORateResponseExt response, uses the loading string as its
            // progress text and the "DCO" action.
            WebServiceRequestObject webReq = new WebServiceRequestObject(jsonReq, AppValues.wsDomain, DCORateResponseExt.class, getString(R.string.loading), "DCO");

            activity.getWebServiceHandler().queueRequest(webReq, new WebServiceHandlerFragment.ExtResponseCallback() {

                @Override
                public void onResponse(WebserviceResponseExt output) {

                    if (output != null) {
                        // A fault shows the enrollment error text built from the fault's error
                        // details.
                        if (output.isFaultResponse()) {
                            // Show a popup containing the error details.
                            Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, output.getFault().getDetail().getErrors().getErrorDetails()), true);
                        } else {
                            Intent i = new Intent(activity, ConfirmedDeliveryWindowActvity.class);

                            i.putExtra("trackResponse", trackResponse);
                            i.putExtra("rateResp", ((DCORateResponseExt) output).getDcoRateResponse());
                            // 140 is also the code queueHighlight maps to the window row.
                            activity.startActivityForResult(i, 140);
                        }
                    } else {
                        // no response received
                        Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE, true);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
