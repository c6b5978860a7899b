/*
 * Shows the chosen pickup location, the requester's contact fields and the rated charges for a
 * delivery change, then sends either a will-call request or a retail-location delivery request and
 * hands the reply to handleServiceResponse. onCreate reads everything from the "Bundle" intent
 * extra, works out serviceCode from the shipment's feature eligibility, and then fills the views;
 * initViews and initChargeViews must run before the fill methods that use the layouts they bind.
 * The shared contactInfo is filled from the edit fields by openSocialShare just before any
 * request, cancel or reply reads it. When contact validation is disabled, the screen skips charges
 * and payment and returns contact, location and rates to the caller as an activity result instead.
 */
package com.galberio.mobile.android.changedelivery.locations;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DCOBaseActivity;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.webservices.DCO.request.DCOWillCallRequest;
import com.galberio.mobile.webservices.DCO.request.DeliverToUPSRetailLocationRequest;
import com.galberio.mobile.webservices.DCO.response.DCOCancelResponse;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.response.DCOWillCallResponse;
import com.galberio.mobile.webservices.DCO.response.DCOWillCallResponseExt;
import com.galberio.mobile.webservices.DCO.response.DeliverToUPSRetailLocationResponse;
import com.galberio.mobile.webservices.DCO.response.DeliverToUPSRetailLocationResponseExt;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import java.text.DecimalFormat;

import com.galberio.mobile.android.common.WebServiceRequestObject;
import unnamed.HoursUtil;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

public class WelviNixLocationsPaymentInfoActivity extends DCOBaseActivity {

    private LinearLayout contactInfoLayout = null;
    private LinearLayout chargeLayout = null;
    private LinearLayout upsRetailCancelLayout = null;
    /**
     * Tracking number read from the "trackingNumber" extra; it is shown as the header subtext and
     * sent with every request and in the cancel bundle.
     */
    private String trackingNumber2 = "";
    /**
     * A space followed by the currency of the first charge entry, appended to every formatted
     * amount. For example, a charge currency of EUR makes it " EUR". It stays empty when the rate
     * response has no charge entries.
     */
    private String currencySuffix = "";
    /**
     * Set by showCharges only. submitDelivery refuses to send anything while this is false.
     */
    private boolean ratesLoaded = false;
    private ContactInfo contactInfo = null;
    /**
     * Both this flipper and paymentFlipper are bound to the same vfPaymentInfo view in
     * initChargeViews.
     */
    private ViewFlipper chargeFlipper = null;
    private ViewFlipper paymentFlipper = null;
    private Button submitButton;
    private View creditCardListView = null;
    private Bundle extrasBundle = null;
    /**
     * Rates passed in through the "rateResp" extra. When it is null, showCharges shows the rate
     * error instead of any amounts.
     */
    private DCORateResponse rateResponse = null;
    private View addressLayout = null;
    /**
     * Location from the "DCO_LOCATION" extra. It is displayed, its ID goes on the retail request,
     * and its customer-center flag forces the will-call path.
     */
    private LocationList pickupLocation = null;
    private PageHeaderView headerView = null;
    /**
     * Stays empty unless onCreate picks a code. "WC" and "SC" send submissions to requestWillCall
     * and change the header; any other value, "UR" included, goes to requestRetailDelivery.
     */
    private String serviceCode = "";
    /**
     * Chooses inquiry code "C" or "M" on both requests, the country used for tax titles, and the
     * label passed to handleServiceResponse.
     */
    private boolean dcrOptionsAvailable = false;
    /**
     * Assigned only when dcrOptionsAvailable is true, and read only for tax titles under the same
     * condition.
     */
    private Address pickupAddress = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deliver_to_ups_location_payment_layout);
        initCommonViews();
        // initViews runs before the extras are read because showPickupLocation, the header subtext
        // and the submit-button handling all need the views it binds.
        initViews();
        // If the "Bundle" extra is absent, the first getSerializable throws. The catch at the end
        // of this try then swallows it, and the rest of the setup is skipped.
        extrasBundle = getIntent().getBundleExtra("Bundle");
        try {
            trackResponse2 = (TrackResponse) extrasBundle.getSerializable("trackResponse");
            contactValidationDisabled = extrasBundle.getBoolean("SERIALIZED_SUREPOST");
            isSurePostPending = extrasBundle.getBoolean("ISSUREPOSTPENDING");
            trackingNumber2 = extrasBundle.getString("trackingNumber");
            rateResponse = (DCORateResponse) extrasBundle.getSerializable("rateResp");
            pickupLocation = (LocationList) extrasBundle.getSerializable("DCO_LOCATION");
            dcrOptionsAvailable = extrasBundle.getBoolean("DcrOptionsAvailable");
            headerView.setSubHeaderTextValue(trackingNumber2);
            // trackShipment is read again in showCharges to find the destination country for the
            // tax disclaimer.
            trackShipment = trackResponse2.getShipment(trackingNumber2);
            // This block only chooses a will-call code when neither retail feature is eligible.
            // SDWC wins and gives "SC"; otherwise WC or UWC gives "WC". For example, SDWC false
            // and WC true yields "WC".
            if (trackResponse2 != null) {
                // pick the request type from the shipment's eligible features
                if (!trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("RETAIL")
                        && !trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("URETAIL")) {
                    if (trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("SDWC")) {
                        serviceCode = "SC";
                    } else if (trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("WC")) {
                        serviceCode = "WC";
                    } else if (trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("UWC")) {
                        serviceCode = "WC";
                    }
                }

                // Gives "UR" only when both RETAIL and URETAIL are eligible and the SDWC and UWC
                // flags are not. When this matches, it overrides any code set by the block above.
                if (!trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("SDWC")
                        && !trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("SDWC")
                        && !trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("UWC")
                        && trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("RETAIL")
                        && trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("URETAIL")) {
                    serviceCode = "UR";
                }
            }

            populateContactInfo();
            showPickupLocation();
            // With delivery-change options available, these HoursUtil checks on RETAIL, SDWC and
            // WC override the code chosen above. For example, RETAIL false, SDWC true and WC true
            // gives "SC". Combinations not listed, such as RETAIL and WC both eligible, keep the
            // earlier value.
            if (dcrOptionsAvailable) {
                isMyChoiceUser = true;
                // Must be set before showCharges runs below, because the tax rows read this
                // address's country when dcrOptionsAvailable is true.
                pickupAddress = HoursUtil.getShipToAddress(trackResponse2);
                if (HoursUtil.isFeatureEligible("RETAIL", trackResponse2)
                        && !HoursUtil.isFeatureEligible("SDWC", trackResponse2)
                        && !HoursUtil.isFeatureEligible("WC", trackResponse2)) {
                    serviceCode = "UR";
                } else if (!HoursUtil.isFeatureEligible("RETAIL", trackResponse2)
                        && !HoursUtil.isFeatureEligible("SDWC", trackResponse2)
                        && HoursUtil.isFeatureEligible("WC", trackResponse2)) {
                    serviceCode = "WC";
                } else if (!HoursUtil.isFeatureEligible("RETAIL", trackResponse2)
                        && HoursUtil.isFeatureEligible("SDWC", trackResponse2)
                        && !HoursUtil.isFeatureEligible("WC", trackResponse2)) {
                    serviceCode = "SC";
                } else if (!HoursUtil.isFeatureEligible("RETAIL", trackResponse2)
                        && HoursUtil.isFeatureEligible("SDWC", trackResponse2)
                        && HoursUtil.isFeatureEligible("WC", trackResponse2)) {
                    serviceCode = "SC";
                }
            }

            // In this mode initChargeViews is not called, so chargeLayout and chargeFlipper stay
            // null, and the submit button returns a result instead of calling the service.
            if (contactValidationDisabled) {
                findViewById(R.id.pnlChargeEdit).setVisibility(View.GONE);
                findViewById(R.id.pnlEditContactInfo).setVisibility(View.GONE);
                submitButton.setText(R.string.continue_text);
                paymentRequired = false;
            } else {
                // initChargeViews binds chargeLayout and chargeFlipper, which showCharges and
                // showRateError dereference, so it must come first.
                initChargeViews();
                showCharges();
            }
            // Will-call codes relabel the address heading, since the location is a pickup point
            // rather than a retail drop-off.
            if (serviceCode.equals("WC") || serviceCode.equals("SC")) {
                TextView headerText = (TextView) findViewById(R.id.headerString);
                if (headerText != null) {
                    headerText.setText(R.string.selected_ups_location);
                }

            }

        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen-view analytics event each time the activity resumes, not only on first
        // creation.
        Utils.trackEvent("onScreenView", "track/pickup/form~Tracking-Pick Up Form~view~track", WelviNixLocationsPaymentInfoActivity.this, null);
    }

    /**
     * Method to initialize the activity controls.
     */
    private void initViews() {
        headerView = (PageHeaderView) findViewById(R.id.deliver_to_uap_header_view);
        addressLayout = findViewById(R.id.dcoAPAddressLayout);
        submitButton = (Button) findViewById(R.id.submitWelviNix);
        // One button serves two flows: a service submission when contact validation is on, or
        // returning the entered data to the caller when it is off.
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!contactValidationDisabled) {
                    submitDelivery();
                }
                else {
                    openSocialShare(); // just populates contactInfo
                    // The caller must read these extras by the same keys, including "ContantInfo"
                    // spelled as it is here. DELIVERY_OPTION is always "URETAIL" in this path,
                    // whatever serviceCode holds.
                    Intent replyIntent = new Intent();
                    replyIntent.putExtra("ContantInfo", contactInfo);
                    replyIntent.putExtra("LOCATION", pickupLocation);
                    replyIntent.putExtra("rateResp", rateResponse);
                    replyIntent.putExtra("SERIALIZED_SUREPOST", true);
                    replyIntent.putExtra("DELIVERY_OPTION", "URETAIL");
                    // The result is set before finish so that the caller receives RESULT_OK
                    // together with these extras.
                    WelviNixLocationsPaymentInfoActivity.this.setResult(RESULT_OK, replyIntent);
                    finish();
                }
            }
        });
        contactInfoLayout = (LinearLayout) findViewById(R.id.pnlEditContactInfo);
        upsRetailCancelLayout = (LinearLayout) findViewById(R.id.UPSRetailCancelLayout);
        // Hidden at start-up; no code in this class makes it visible again.
        upsRetailCancelLayout.setVisibility(View.GONE);
    }

    /**
     * Prefills name, phone and extension from the enrollment contact in the track response. A null
     * anywhere along that chain throws, is printed, and leaves the remaining fields unfilled.
     */
    private void populateContactInfo() {
        try {
            // Rebinds the same panel that initViews already bound, so this method does not depend
            // on the order in which the panel was first looked up.
            contactInfoLayout = (LinearLayout) findViewById(R.id.pnlEditContactInfo);
            contactInfoLayout.findViewById(R.id.layoutEditContactInfo).setVisibility(View.VISIBLE);
            if (trackResponse2 != null) {
                {
                    ((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName)).setHint(getString(R.string.full_name_text) + "*");
                    ((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName)).setText(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName());
                    String number = trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getNumber();
                    ClearableEditText txtContactPhone = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone);
                    // Phone length depends on the country of the app locale: 10 digits for US and
                    // 15 for every other country.
                    if (AppValues.getLocale(this).getCountry().equalsIgnoreCase("US")) {
                        txtContactPhone.setMaxLength(10);
                    } else {
                        txtContactPhone.setMaxLength(15);
                    }
                    txtContactPhone.setText(Utils.formatPhoneNumber(number));
                    // The extension is written only when present, so an empty value leaves the
                    // field's existing text in place.
                    if (!Utils.isNullOrEmpty(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getExtension())) {
                        ((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhoneExt)).setText(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getExtension());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to set the pickup location in the view.
     */
    private void showPickupLocation() {
        // Does nothing when no location was passed, leaving the layout's default text. The edit
        // button is hidden because the location is fixed on this screen.
        if (pickupLocation != null) {
            ((ImageButton) addressLayout.findViewById(R.id.btnContactEdit)).setVisibility(View.GONE);
            if (!Utils.isNullOrEmpty(pickupLocation.getName())) {
                // Locker locations get a second line with the parcel-locker label under the name.
                if (pickupLocation.isUpsLockerIndicator()) {
                    ((TextView) addressLayout.findViewById(R.id.lblContactOrCompanyName)).setText(pickupLocation.getName() + "\n" + getString(R.string.parcel_locker_caps));
                } else {
                    ((TextView) addressLayout.findViewById(R.id.lblContactOrCompanyName)).setText(pickupLocation.getName());
                }
            }
            // Only non-empty parts are copied into a fresh Address, so blank fields stay unset
            // before formatting. For example, a location with no state copies just the line, city,
            // postal code and country.
            Address addr = new Address();
            if (!Utils.isNullOrEmpty(pickupLocation.getAddress().getAddressLine1())) {
                addr.setAddressLine1(pickupLocation.getAddress().getAddressLine1());
            }

            if (!Utils.isNullOrEmpty(pickupLocation.getAddress().getCity())) {
                addr.setCity(pickupLocation.getAddress().getCity());
            }
            if (!Utils.isNullOrEmpty(pickupLocation.getAddress().getStateProvince())) {
                addr.setStateProvince(pickupLocation.getAddress().getStateProvince());
            }
            if (!Utils.isNullOrEmpty(pickupLocation.getAddress().getPostalCode())) {
                addr.setPostalCode(pickupLocation.getAddress().getPostalCode());
            }
            if (!Utils.isNullOrEmpty(pickupLocation.getAddress().getCountry())) {
                addr.setCountry(pickupLocation.getAddress().getCountry());
            }
            String addrString = Utils.formatAddress(addr, true, this);
            // The address label is changed only when formatting produced text.
            if (!Utils.isNullOrEmpty(addrString)) {
                ((TextView) addressLayout.findViewById(R.id.lblContactAddress)).setText(addrString);
            }
        }
    }

    /**
     * Method to display the charges controls.
     */
    private void showCharges() {
        // Fills the charge panel from rateResponse. A null response, or a total that
        // Utils.formatDouble cannot turn into a number, ends in showRateError with ratesLoaded
        // false. A zero total hides the charges and clears paymentRequired.
        chargeFlipper.setVisibility(View.VISIBLE);
        if (rateResponse != null) {
            ratesLoaded = true;
            chargeLayout.findViewById(R.id.pnlRateRetrievalError).setVisibility(View.GONE);
            if (chargeLayout.findViewById(R.id.pnlRateRetrievalError).getVisibility() == View.VISIBLE) {
                chargeLayout.findViewById(R.id.pnlEditPaymentInfo).setVisibility(View.VISIBLE);
            }
            submitButton.setVisibility(View.VISIBLE);

            // Only the first charge entry is used for the currency, the paid-by-shipper panel, the
            // tax rows and the disclaimer.
            if (rateResponse.getChargeInformation().size() > 0) {
                currencySuffix =" " + rateResponse.getChargeInformation().get(0).getChargeCurrency();

                // When the shipper pays, a separate panel shows that fact along with the
                // transportation total.
                if (rateResponse.getChargeInformation().get(0).isChargesPaidByShipperIndicator()) {
                    LinearLayout payLayout = ((LinearLayout) chargeLayout.findViewById(R.id.pnlViewFlexMyChoiceInfo));
                    payLayout.setVisibility(View.VISIBLE);
                    TextView paidByShipper = (TextView) payLayout.findViewById(R.id.lblPaidByShipperText);
                    if (paidByShipper != null) {
                        // The shipper's name is shown only when it is non-empty and its display
                        // flag is set; otherwise the label ends with the literal word "shipper".
                        if (rateResponse.getChargeInformation() != null && !Utils.isNullOrEmpty(rateResponse.getChargeInformation().get(0).getShipperName())
                                && rateResponse.getChargeInformation().get(0).isDisplayShipperNameIndicator()) {
                            paidByShipper.setText(getString(R.string.dco_change_paid_by_shipper) + " " + rateResponse.getChargeInformation().get(0).getShipperName());
                        } else {
                            paidByShipper.setText(getString(R.string.dco_change_paid_by_shipper) + " shipper");
                        }
                    }

                    ((TextView) payLayout.findViewById(R.id.lblTransportationFeeValue)).setText(Utils.formatAmount(rateResponse.getTransportationTotalCharge(), this) + currencySuffix);

                }
            }
            ((TextView) chargeLayout.findViewById(R.id.lblTotalChargesAmountOnly)).setText(Utils.formatAmount(rateResponse.getTotalCharge(), this) + currencySuffix);
            // The transportation row appears only for a parsed value above zero. For example,
            // "0.00" hides it and "4.50" shows it. A value that cannot be parsed is printed, and
            // the row keeps its previous visibility.
            if (!Utils.isNullOrEmpty(rateResponse.getTransportationTotalCharge())) {
                try {
                    Double doubleDelchangetransportcost = Double.valueOf(Double.parseDouble(rateResponse.getTransportationTotalCharge()));
                    if (doubleDelchangetransportcost > 0) {
                        chargeLayout.findViewById(R.id.welviNixTransportationLayout).setVisibility(View.VISIBLE);
                        ((TextView) chargeLayout.findViewById(R.id.welviNixTransportationCost)).setText(Utils.formatAmount(rateResponse.getTransportationTotalCharge(),
                                this) + currencySuffix);
                    } else {
                        chargeLayout.findViewById(R.id.welviNixTransportationLayout).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Same rule as the transportation row, applied to the intercept charge.
            if (!Utils.isNullOrEmpty(rateResponse.getInterceptTotalCharge())) {
                try {
                    Double doubledelchangecost = Double.valueOf(Double.parseDouble(rateResponse.getInterceptTotalCharge()));
                    if (doubledelchangecost > 0) {
                        chargeLayout.findViewById(R.id.welviNixCostLayout).setVisibility(View.VISIBLE);
                        ((TextView) chargeLayout.findViewById(R.id.welviNixCostCost)).setText(Utils.formatAmount(rateResponse.getInterceptTotalCharge(), this) + currencySuffix);
                    } else {
                        chargeLayout.findViewById(R.id.welviNixCostLayout).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The upgrade row is considered only when a Brilevik total exists and TrackingUtils
            // recognises the first shipment's original service level code as SurePost.
            if (!Utils.isNullOrEmpty(rateResponse.getBrilevikTotalCharge()) && TrackingUtils.isSurePostCode(trackResponse2.getShipments().get(0).getServiceLevel().getOriginalServiceLevelCode())) {
                try {
                    DecimalFormat df = new DecimalFormat("#.00");
                    Double taldaRelCost = 0.0;
                    try {
                        // Upgrade cost is derived as total minus transportation minus intercept.
                        // For example, 20.00 − 5.00 − 10.00 gives 5.0, formatted as "5.00". If any
                        // of the three values fails to parse, the cost stays 0.0 and the row is
                        // hidden.
                        taldaRelCost = Double.valueOf(rateResponse.getTotalCharge()) - Double.valueOf(rateResponse.getTransportationTotalCharge()) - Double.valueOf(rateResponse.getInterceptTotalCharge());
                    } catch (Exception e) {
                    }
                    ((TextView) chargeLayout.findViewById(R.id.surepostUpgradeCost)).setText(Utils.formatAmount(df.format(taldaRelCost), this) + currencySuffix);
                    if (taldaRelCost > 0) {
                        chargeLayout.findViewById(R.id.taldaRelCostLayout).setVisibility(View.VISIBLE);
                    } else {
                        chargeLayout.findViewById(R.id.taldaRelCostLayout).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Draws one inflated row per tax entry. The container is cleared first, so calling
            // this method again does not duplicate rows.
            if (rateResponse.getChargeInformation() != null && rateResponse.getChargeInformation().size() > 0 && rateResponse.getChargeInformation().get(0).getTaxes() != null && rateResponse.getChargeInformation().get(0).getTaxes().size() > 0) {
                LinearLayout detailedTaxLayout = (LinearLayout) chargeLayout.findViewById(R.id.detailedTaxLayout);
                chargeLayout.findViewById(R.id.detailedTaxLayout).setVisibility(View.VISIBLE);
                detailedTaxLayout.removeAllViews();
                for (int i = 0; i < rateResponse.getChargeInformation().get(0).getTaxes().size(); i++) {
                    View vi = getLayoutInflater().inflate(R.layout.taxes_layout, null);
                    ((TextView) vi.findViewById(R.id.taxtittle)).setText(MyChoiceEligibility2.getTaxTitle(rateResponse.getChargeInformation().get(0).getTaxes().get(i).getTaxType(), dcrOptionsAvailable ? pickupAddress.getCountry() : trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getCountry(), this));
                    ((TextView) vi.findViewById(R.id.taxValue)).setText(Utils.formatAmount(rateResponse.getChargeInformation().get(0).getTaxes().get(i).getTaxAmount(), this) + currencySuffix);

                    detailedTaxLayout.addView(vi);
                }

            }
            // tax disclaimer code
            if (rateResponse.getChargeInformation().size() > 0) {
                if (!Utils.isNullOrEmpty(rateResponse.getChargeInformation().get(0).getTaxDisclaimerCode())) {
                    String destCountryCode = trackShipment.getAddressByType("01").getAddress().getCountry();
                    String taxDisclaimerText = HoursUtil.getTaxDisclaimer(this, rateResponse.getChargeInformation().get(0).getTaxDisclaimerCode(), destCountryCode);
                    if (!Utils.isNullOrEmpty(taxDisclaimerText)) {
                        chargeLayout.findViewById(R.id.taxDisclaimerTxt).setVisibility(View.VISIBLE);
                        ((TextView) chargeLayout.findViewById(R.id.taxDisclaimerTxt)).setText(taxDisclaimerText);
                    }
                }
            }
            // end tax disclaimer
            chargeLayout.findViewById(R.id.lblTotalChargesAmountOnly).setVisibility(View.VISIBLE);
            chargeLayout.findViewById(R.id.chargesInfoText).setVisibility(View.VISIBLE);
            chargeLayout.findViewById(R.id.chargesText).setVisibility(View.VISIBLE);
            // This check runs after the amounts are drawn. For example, "0.00" means nothing is
            // owed: the charge block is hidden and no payment is demanded at submit. Any positive
            // total leaves paymentRequired as it was.
            Double valueTotalCharge = Utils.formatDouble(rateResponse.getTotalCharge(), this);
            if (valueTotalCharge == null) {
                ratesLoaded = false;
                showRateError();
            } else if (valueTotalCharge.doubleValue() == 0.0) {
                chargeFlipper.setVisibility(View.GONE);

                chargeLayout.findViewById(R.id.chargesInfoText).setVisibility(View.GONE);
                chargeLayout.findViewById(R.id.pnlRateRetrievalError).setVisibility(View.GONE);
                paymentRequired = false;
            }
        } else {
            ratesLoaded = false;
            showRateError();
        }

    }

    /**
     * Method to submit the delivery request.
     */
    private void submitDelivery() {
        // The checks run in order: rates loaded, a payment chosen when one is needed, the contact
        // fields valid, and the phone non-empty. Only then is contactInfo filled and a request
        // sent.
        if (!ratesLoaded) {
            Utils.showToast(getApplicationContext(), R.string.SYSTEM_UNAVAILABLE);
        } else if (paymentRequired && (creditCard == null && selectedPayment == null)) {
            Utils.showToast(getApplicationContext(), R.string.no_card_selected);
        }
        else {
            if (validateContactFields(contactInfoLayout)) {
                if (Utils.isNullOrEmpty(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone)).getText().toString())) {
                    Utils.showToast(this, R.string.mc_9600511, true);
                } else {
                    openSocialShare();
                    // Customer-center locations always use will call, even when serviceCode is
                    // "UR" or empty.
                    if ((pickupLocation.isCustomerCenterIndicator()||serviceCode.equals("WC") || serviceCode.equals("SC"))) {
                        requestWillCall();
                    } else {
                        requestRetailDelivery();
                    }
                }
            }
        }
    }

    /**
     * Method to initiate web service call for delivery to retail.
     */
    private void requestRetailDelivery() {
        // Builds and queues the retail-location request. Exceptions while building it are printed
        // and nothing is sent.
        try {
            // The request's location carries only the chosen location's ID, not its name or
            // address.
            LocationList location = new LocationList();
            location.setLocationID(pickupLocation.getLocationID());
            DeliverToUPSRetailLocationRequest request = new DeliverToUPSRetailLocationRequest();
            request.setLocale(AppValues.localeString);
            // "UUR" is sent while a SurePost change is pending, and "UR" otherwise.
            request.setRequestType(isSurePostPending ? "UUR" : "UR");
            request.setLocation(location);
            request.setRequesterContactInformation(this.contactInfo);
            request.setTrackingNumber(trackingNumber2);
            if (dcrOptionsAvailable) {
                request.setInquiryCode("C");
            } else {
                request.setInquiryCode("M");
            }
            // The payment type code is "C" for a card, "A" for an account and "P" for a billing
            // agreement. A null selection shows a toast and returns without queueing anything.
            if (paymentRequired) {

                if (selectedPayment == null) {
                    Utils.showToast(this, R.string.no_card_selected, true);
                    return;
                } else if (selectedPayment.getPaymentType() == PaymentType.CARD) {
                    request.setPaymentType("C");
                    // Both branches convert the same card; the only difference is that the
                    // security-code validation flag is set afterwards when the selection requires
                    // a code.
                    if (selectedPayment.isSecurityCodeRequired()) {
                        request.setDcoPaymentMethod(Utils.toDcoPaymentMethod(selectedPayment.getCreditCard()));
                        request.getDcoPaymentMethod().setSecurityCodeValidateIndicator(true);
                    } else {
                        request.setDcoPaymentMethod(Utils.toDcoPaymentMethod(selectedPayment.getCreditCard()));
                    }
                } else if (selectedPayment.getPaymentType() == PaymentType.UPSACCOUNT) {
                    request.setPaymentType("A");
                    accountInformation = new AccountInformation();
                    accountInformation.setAccountNumber(selectedPayment.getAccount().getAccountNumber());
                    accountInformation.setAccountName(selectedPayment.getAccount().getAccountName());
                    accountInformation.setAccountCountryCode(selectedPayment.getAccount().getCountryCode());
                    request.setRequesterAccountInformation(accountInformation);
                } else if (selectedPayment.getPaymentType() == PaymentType.PAYPAL) {
                    request.setPaymentType("P");
                    PaypalAccountInformation paypalAccountInfo = new PaypalAccountInformation();
                    paypalAccountInfo.setPaypalBillingAgreementId(selectedPayment.getPaypalAccount().getBillingAgreementID());
                    paypalAccountInfo.setPaypalPayerId(selectedPayment.getPaypalAccount().getPayerID());
                    request.setPaypalAccountInfo(paypalAccountInfo);
                }

                // The payment method's IOB box is taken from AppValues when that value is
                // non-empty, and from the device ID otherwise.
                if (!Utils.isNullOrEmpty(AppValues.iobBox))
                    request.getDcoPaymentMethod().setIobBox(AppValues.iobBox);
                else
                    request.getDcoPaymentMethod().setIobBox(Utils.getDeviceId(this));

            }

            JsonRequest jsonRequest = new JsonRequest();
            jsonRequest.setWebServiceRequest(request);

            // The response class given here decides how the reply is parsed, so it must match the
            // request type being queued.
            WebServiceRequestObject dcoRequest = new WebServiceRequestObject(jsonRequest,
                    AppValues.wsDomain, DeliverToUPSRetailLocationResponseExt.class,
                    getString(R.string.request_dco), "DCO");

            // The callback handles three outcomes. A null response shows "system unavailable". A
            // fault shows the joined error details. A success is passed to handleServiceResponse
            // only while the activity is not finishing.
            getWebServiceHandler().queueRequest(dcoRequest, new WebServiceHandlerFragment.ExtResponseCallback() {

                @Override
                public void onResponse(WebserviceResponseExt response) {
                    if (response == null) {
                        Utils.showToast(WelviNixLocationsPaymentInfoActivity.this,
                                R.string.SYSTEM_UNAVAILABLE, true);
                    } else if (response.isFaultResponse()) {
                        Utils.showToast(getApplicationContext(), ErrorUtils.getWelviNixErrorString(getApplicationContext(), response.getFault().getDetail().getErrors().getErrorDetails()), true);
                    } else {
                        if (!isFinishing()) {
                            DeliverToUPSRetailLocationResponse responseInfo = ((DeliverToUPSRetailLocationResponseExt) response).getDeliverToUPSRetailLocationResponse();
                            if (dcrOptionsAvailable) {
                                // The label passed to handleServiceResponse is the
                                // pickup-at-location text only when delivery-change options are
                                // available, and empty otherwise.
                                handleServiceResponse(responseInfo, contactValidationDisabled, getString(R.string.delivery_option_pickup_at_ups));
                            } else {
                                handleServiceResponse(responseInfo, contactValidationDisabled, "");
                            }
                        }
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to initiate web service call for will call module.
     */
    private void requestWillCall() {
        // SDWC eligibility is read directly from the track response here, so the request type does
        // not depend on serviceCode.
        boolean isEligibleSDWC = trackResponse2.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility("SDWC");
        DCOWillCallRequest dcoWillCallRequest = new DCOWillCallRequest();
        try {
            dcoWillCallRequest.setLocale(AppValues.localeString);
            dcoWillCallRequest.setTrackingNumber(trackingNumber2);
            if (dcrOptionsAvailable) {
                dcoWillCallRequest.setInquiryCode("C");
            } else {
                dcoWillCallRequest.setInquiryCode("M");
            }
            // A pending SurePost change gives "UWC"; otherwise SDWC eligibility gives "SC", and
            // "WC" is the fallback.
            dcoWillCallRequest.setRequestType(isSurePostPending ? "UWC" : (isEligibleSDWC ? "SC"
                    : "WC"));
            dcoWillCallRequest.setRequesterContactInfo(contactInfo);
            if (this.isSurePostPending)
                dcoWillCallRequest.setRequestType("UWC");
            // The same payment mapping as the retail request: "C", "A" or "P", with a toast and an
            // early return when nothing is selected.
            if (this.paymentRequired) {
                if (selectedPayment == null) {
                    Utils.showToast(this, R.string.no_card_selected, true);
                    return;
                } else if (selectedPayment.getPaymentType() == PaymentType.CARD) {
                    dcoWillCallRequest.setPaymentType("C");
                    if (selectedPayment.isSecurityCodeRequired()) {
                        dcoWillCallRequest.setDcoPaymentMethod(Utils.toDcoPaymentMethod(selectedPayment.getCreditCard()));
                        dcoWillCallRequest.getDcoPaymentMethod().setSecurityCodeValidateIndicator(true);
                    } else {
                        dcoWillCallRequest.setDcoPaymentMethod(Utils.toDcoPaymentMethod(selectedPayment.getCreditCard()));
                    }
                } else if (selectedPayment.getPaymentType() == PaymentType.UPSACCOUNT) {
                    dcoWillCallRequest.setPaymentType("A");
                    accountInformation = new AccountInformation();
                    accountInformation.setAccountNumber(selectedPayment.getAccount().getAccountNumber());
                    accountInformation.setAccountName(selectedPayment.getAccount().getAccountName());
                    accountInformation.setAccountCountryCode(selectedPayment.getAccount().getCountryCode());
                    dcoWillCallRequest.setRequesterAccountInformation(accountInformation);
                } else if (selectedPayment.getPaymentType() == PaymentType.PAYPAL) {
                    dcoWillCallRequest.setPaymentType("P");
                    PaypalAccountInformation paypalAccountInfo = new PaypalAccountInformation();
                    paypalAccountInfo.setPaypalBillingAgreementId(selectedPayment.getPaypalAccount().getBillingAgreementID());
                    paypalAccountInfo.setPaypalPayerId(selectedPayment.getPaypalAccount().getPayerID());
                    dcoWillCallRequest.setPaypalAccountInfo(paypalAccountInfo);

                }

                // use the stored IOB box when there is one
                if (!Utils.isNullOrEmpty(AppValues.iobBox))
                    dcoWillCallRequest.getDcoPaymentMethod().setIobBox(AppValues.iobBox);
                else
                    dcoWillCallRequest.getDcoPaymentMethod().setIobBox(Utils.getDeviceId(this));

            }

            JsonRequest jsonRequest = new JsonRequest();
            jsonRequest.setWebServiceRequest(dcoWillCallRequest);
            // Parsed as a will-call response, which the success branch below casts to.
            WebServiceRequestObject dcoRequest = new WebServiceRequestObject(jsonRequest,
                    AppValues.wsDomain, DCOWillCallResponseExt.class,
                    getString(R.string.request_dco), "DCO");

            // Unlike the retail path, a successful reply goes through showWillCallResponse, which
            // also dismisses the progress dialog.
            getWebServiceHandler().queueRequest(dcoRequest, new WebServiceHandlerFragment.ExtResponseCallback() {

                @Override
                public void onResponse(WebserviceResponseExt response) {
                    if (response == null) {
                        Utils.showToast(WelviNixLocationsPaymentInfoActivity.this, R.string.SYSTEM_UNAVAILABLE, true);
                    } else if (response.isFaultResponse()) {
                        Utils.showToast(getApplicationContext(), ErrorUtils.getWelviNixErrorString(getApplicationContext(),
                                response.getFault().getDetail().getErrors().getErrorDetails()), true);
                    } else {
                        DCOWillCallResponse responseInfo = ((DCOWillCallResponseExt) response).getDcoWillCallResponse();
                        showWillCallResponse(responseInfo);
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the reply to handleServiceResponse unless the activity is finishing or retryAction is
     * set; in those cases only the dialog is dismissed.
     */
    public void showWillCallResponse(DCOWillCallResponse responseInfo) {
        dismissProgressDialog();
        if (!isFinishing()) {
            if (!retryAction) {
                if (dcrOptionsAvailable) {
                    handleServiceResponse(responseInfo, contactValidationDisabled, getString(R.string.hold_for_pickup));
                } else {
                    handleServiceResponse(responseInfo, contactValidationDisabled, "");
                }

            }
        }
    }

    /**
     * Reads the contact fields into the contact info.
     */
    public void openSocialShare() {
        // Creates contactInfo on first use and updates it in place afterwards. A failure partway
        // through is printed and leaves earlier fields already written.
        try {
            if (contactInfo == null) {
                contactInfo = new ContactInfo();
            }
            // The soft keyboard is hidden before the fields are read, because every submit and
            // cancel path calls this method first.
            hideSoftInput();
            // The name is HTML-encoded, so "A & B" is sent as "A &amp; B". The phone number and
            // extension are only trimmed.
            contactInfo.setRequesterName(TextUtils.htmlEncode(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName)).getText()
                    .toString().trim()));
            contactInfo.getPhone().setNumber(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone)).getText().toString().trim());
            contactInfo.getPhone().setExtension(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhoneExt)).getText().toString().trim());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to display rate retrieval error.
     */
    public void showRateError() {
        // Needs chargeLayout and chargeFlipper from initChargeViews. It switches the flipper to
        // child 2 and hides the total, the info text and the paid-by-shipper panel, so no amount
        // is shown next to the error.
        this.chargeLayout.findViewById(R.id.pnlRateRetrievalError).setVisibility(View.VISIBLE);
        ((TextView) this.chargeLayout.findViewById(R.id.lblErrorText)).setText(R.string.rate_retrieval_error);
        this.chargeFlipper.setVisibility(View.VISIBLE);
        this.chargeFlipper.setDisplayedChild(2);
        this.chargeLayout.findViewById(R.id.lblTotalChargesAmountOnly).setVisibility(View.GONE);
        this.chargeLayout.findViewById(R.id.chargesInfoText).setVisibility(View.GONE);
        this.chargeLayout.findViewById(R.id.pnlViewFlexMyChoiceInfo).setVisibility(View.GONE);
    }

    /**
     * Binds the charge panel and resets both flippers to their first child. Tapping the card list
     * opens the payment options, and the selected payment's text shows a hint until a choice is
     * made.
     */
    private void initChargeViews() {
        chargeLayout = (LinearLayout) findViewById(R.id.pnlChargeEdit);
        chargeFlipper = (ViewFlipper) chargeLayout.findViewById(R.id.vfPaymentInfo);
        chargeLayout.findViewById(R.id.chargesInfoText).setVisibility(View.VISIBLE);
        chargeFlipper.setDisplayedChild(0);
        chargeLayout.findViewById(R.id.pnlRateRetrievalError).setVisibility(View.GONE);
        paymentFlipper = (ViewFlipper) chargeLayout.findViewById(R.id.vfPaymentInfo);
        paymentFlipper.setDisplayedChild(0);
        creditCardListView = chargeLayout.findViewById(R.id.creditCardList);
        creditCardListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPaymentOptions();
            }
        });
        paymentText = (TextView) creditCardListView.findViewById(R.id.lblSelectedText);
        paymentText.setHint(R.string.select_payment_card);
        // The charges heading starts hidden; showCharges makes it visible when a rate response is
        // present.
        chargeLayout.findViewById(R.id.chargesText).setVisibility(View.GONE);
    }

    /**
     * Its View parameter matches the form Android uses for layout onClick handlers. Nothing is
     * sent unless the contact fields validate, and contactInfo is refreshed before the cancel
     * bundle is built.
     */
    public void cancelUPSRetail(View view) {
        if (validateContactFields(contactInfoLayout)) {
            openSocialShare();
            cancelDco(buildCancelBundle());
        }

    }

    /**
     * The contact info is stored under the same "ContantInfo" key as the reply intent. The request
     * type is always "UR" here.
     */
    private Bundle buildCancelBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ContantInfo", contactInfo);
        bundle.putSerializable("TRACK_NUMBER", trackingNumber2);
        bundle.putSerializable("DCO_REQUEST_TYPE", "UR");
        return bundle;
    }

    /**
     * Cancel replies are handled with an empty label, and only while the activity is not
     * finishing.
     */
    @Override
    public void onCancelResponse(DCOCancelResponse responseInfo) {
        if (!isFinishing()) {
            handleServiceResponse(responseInfo, contactValidationDisabled, "");
        }
    }

}
