/*
 * Shows a screen that lets the user have a tracked package redelivered to their own address, and
 * collects the charges, payment choice and contact details for that request. onCreate reads the
 * track response, tracking number, DCR flag and an optional rate response from the intent's
 * "Bundle" extra, and populateTrackDetails then fills the header, address, charges and contact
 * fields in a fixed order. The dcrOptionsAvailable flag selects the address source everywhere: the
 * shipment or DCR eligibility ship-to address when true, and the enrollment contact address when
 * false. populateCharges handles both the intent's rates and later ones from onRateResponse, and
 * it sets ratesLoaded and paymentRequired, which submit checks. submit validates the form, builds
 * a bundle and queues a JSON request whose result goes to onRedeliverResponse; cancelRedeliver
 * instead sends a cancel bundle through cancelDco.
 */
package com.galberio.mobile.android.DCO;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.base.DCOBaseActivity;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.webservices.DCO.request.ReDeliverToMyAddressRequest;
import com.galberio.mobile.webservices.DCO.response.DCOCancelResponse;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.response.ReDeliverToMyAddressResponse;
import com.galberio.mobile.webservices.DCO.response.ReDeliverToMyAddressResponseExt;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.track.response.DeliveryDetail;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import com.galberio.mobile.android.common.WebServiceRequestObject;
import unnamed.HoursUtil;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

/**
 * Screen for redelivering a package to the user's own address.
 */
public class RedeliverToMyAddressActivity extends DCOBaseActivity {

	private LinearLayout contactInfoPanel = null;
	private LinearLayout chargePanel=null;
	private Button submitButton=null;
	private DeliveryDetail deliveryDetail = null;
	private TrackPackage trackPackage = null;
	/**
	 * Set true by populateCharges when a rate response is present and false by
	 * showRateRetrievalError; submit refuses to continue while it is false.
	 */
	private boolean ratesLoaded=false;
	/**
	 * Created on first use by saveContactInfo and then reused, so each save overwrites the
	 * requester name and phone on the same object.
	 */
	private ContactInfo contactInfo=null;
	private ViewFlipper paymentFlipper=null;
	private View creditCardList=null;
	/**
	 * Kept after onCreate so populateCharges can still read the "rateResp" entry when it first
	 * runs.
	 */
	private Bundle intentBundle = null;
	/**
	 * Reassigned by both populateAddress and buildSubmitBundle, each using the same DCR or
	 * enrollment rule.
	 */
	private Address shipToAddress = null;
	private DCORateResponse rateResponse = null;
	private PageHeaderView pageHeader = null;
	/**
	 * Chooses the DCR branch in address, tax-title, contact, inquiry-code and response handling
	 * throughout the class.
	 */
	private boolean dcrOptionsAvailable = false;
	/**
	 * Only assigned in the DCR flow; populateCharges reads its country for tax titles only when
	 * dcrOptionsAvailable is true.
	 */
	private Address dcoAddress = null;
	private String mtrackingNumber = null;
	private TextView contactNameView;
	private TextView addressView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before bindViews, because findViewById returns nothing until
		// setContentView has run.
		initScreen();
		bindViews();

		// The launching intent is expected to carry a "Bundle" extra, since the tracking number,
		// track response and DCR flag are all read from it directly.
		intentBundle = getIntent().getBundleExtra("Bundle");
		mtrackingNumber = intentBundle.getString("TRACK_NUMBER");
		trackResponse2 = (TrackResponse) intentBundle.getSerializable("trackResponse");
		dcrOptionsAvailable = intentBundle.getBoolean("DcrOptionsAvailable");

		// Without a track response there is nothing to show, so the screen closes, and the
		// screen-view event is logged only after the details were populated.
		if (trackResponse2 == null) {
			finish();
		} else {
			populateTrackDetails();
			Utils.trackEvent("onScreenView", "track/redeliver/form~Tracking-Redeliver to " + "My Address~view~track", this, null);
		}
	}

	private void populateTrackDetails(){

		 // In the DCR flow the user is marked as a choice user (a base-class field), and the
		 // HoursUtil ship-to address is kept for tax titles later.
		 if(dcrOptionsAvailable){
			 isMyChoiceUser = true;
			 dcoAddress = HoursUtil.getShipToAddress(trackResponse2);
        }


		// trackShipment must be set here, because resolveDeliveryDetail, populateAddress and
		// populateCharges all read it.
		trackShipment = trackResponse2.getShipment(mtrackingNumber);
		loadTrackingNumber();

		resolveDeliveryDetail();

		// trackPackage is only assigned for shipment type "01"; other types show the tracking
		// number from the intent.
		pageHeader.setSubHeaderTextValue(trackPackage != null ? trackPackage.getTrackingNumber() : mtrackingNumber);

		// populateAddress must run after trackShipment is set, since the DCR branch reads its type
		// "02" address.
		populateAddress();

		// setupChargePanel must come before populateCharges, which looks up views inside
		// chargePanel and hides paymentFlipper.
		setupChargePanel();
		populateCharges();

		populateContactInfo();

		// With no DCR options and an existing option of type "RA", the charge panel and submit
		// button are hidden and the cancel control is shown. This runs last so it overrides the
		// submit visibility that populateCharges may have set.
		if(!dcrOptionsAvailable && (trackResponse2.getMyChoiceResponse().getDcoOptionInfo() != null && trackResponse2.getMyChoiceResponse().getDcoOptionInfo().getDcoType().equals("RA"))){
			showCancellationView();
		}

	}

	/**
	 * Looks up the views that other methods use later. A tap on the submit button is routed to
	 * submit(View).
	 */
	private void bindViews() {
		contactNameView = findViewById(com.galberio.mobile.android.R.id.RedeliverCurrAddressName);
		addressView = findViewById(com.galberio.mobile.android.R.id.RedeliverCurrAddress);

		submitButton = findViewById(com.galberio.mobile.android.R.id.submitRedeliverButton);
		submitButton.setOnClickListener(v -> submit(v));

		contactInfoPanel = findViewById(com.galberio.mobile.android.R.id.pnlEditContactInfo);

		pageHeader = findViewById(com.galberio.mobile.android.R.id.redeliver_page_header);

	}

	/**
	 * Does nothing once both trackPackage and deliveryDetail are set. For type "01" it takes the
	 * only package, or the lead-tracking package when there are several, and prefers that
	 * package's first delivery detail over the shipment's. For type "02" only the shipment-level
	 * detail is used and trackPackage stays null. For any other code both fields keep their
	 * values.
	 */
	private void resolveDeliveryDetail(){
		if((trackPackage != null) && (deliveryDetail != null)){
			return;
		}
		if(trackShipment.getShipmentType().getCode().equals("01")){
			if(trackShipment.getPackages().size() == 1){
				trackPackage = trackShipment.getPackages().get(0);
				if(trackPackage.getDeliveryDetail().size() > 0){
					deliveryDetail = trackPackage.getDeliveryDetail().get(0);
				} else if(trackShipment.getDeliveryDetails().size() > 0){
					deliveryDetail = trackShipment.getDeliveryDetails().get(0);
				}
			} else {
				trackPackage = trackShipment.getPackageForLeadTracking();
				if(trackPackage.getDeliveryDetail().size() > 0){
					deliveryDetail = trackPackage.getDeliveryDetail().get(0);
				} else if(trackShipment.getDeliveryDetails().size() > 0){
					deliveryDetail = trackShipment.getDeliveryDetails().get(0);
				}
			}
		}else if(trackShipment.getShipmentType().getCode().equals("02")){
			if(trackShipment.getDeliveryDetails().size() > 0){
				deliveryDetail = trackShipment.getDeliveryDetails().get(0);
			}
		}
	}

	/**
	 * Shows the current delivery address and contact name.
	 */
	private void populateAddress() {

		// Records whether a name or an address line was shown; if neither was, the NoAddressOnFile
		// label is shown. This also happens whenever AppValues.addressEnabled is false.
		boolean isAddressAvailable = false;

		if (trackResponse2 != null) {

			// The non-DCR flow uses the enrollment contact address. The DCR flow starts from the
			// shipment's type "02" address and replaces it with the DCR eligibility ship-to
			// address when getPackageEligibility is non-null.
			if(!dcrOptionsAvailable){
				shipToAddress = trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress();
			} else {
				shipToAddress = trackShipment.getAddressByType("02").getAddress();
				if(trackResponse2.getDCRDataResponse() != null && trackResponse2.getDCRDataResponse().getPackageEligibility() != null){
					shipToAddress = trackResponse2.getDCRDataResponse().getDcrpackageEligibility().getShipToAddress();
				}
			}

			if(AppValues.addressEnabled) {

				// The contact name is shown only in the non-DCR flow, and only when it is
				// non-empty.
				if(!dcrOptionsAvailable && !Utils.isNullOrEmpty(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName())){
					contactNameView.setText(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName());
					contactNameView.setVisibility(View.VISIBLE);
					isAddressAvailable = true;
				}

				// The formatted address is shown only when the address has at least one line.
				if(shipToAddress.getAddressLines().size() >= 1){
					addressView.setText(Utils.formatAddress(shipToAddress, true, getApplicationContext()));
					addressView.setVisibility(View.VISIBLE);
					isAddressAvailable = true;
				}
			}

			if (!isAddressAvailable) {
				TextView addresstext=findViewById(com.galberio.mobile.android.R.id.NoAddressOnFile);
				addresstext.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Resets the charge panel to the first payment-flipper child, with the rate-error and charges
	 * text hidden. A tap on the card list opens the payment options, and the base-class
	 * paymentText field receives the select-card hint.
	 */
	private void setupChargePanel() {
		chargePanel = findViewById(com.galberio.mobile.android.R.id.pnlChargeEdit);

		paymentFlipper = chargePanel.findViewById(com.galberio.mobile.android.R.id.vfPaymentInfo);
		chargePanel.findViewById(com.galberio.mobile.android.R.id.chargesInfoText).setVisibility(View.VISIBLE);
		paymentFlipper.setDisplayedChild(0);
		chargePanel.findViewById(com.galberio.mobile.android.R.id.pnlRateRetrievalError).setVisibility(View.GONE);

		creditCardList = chargePanel.findViewById(com.galberio.mobile.android.R.id.creditCardList);
		creditCardList.setOnClickListener(v -> showPaymentOptions());
		paymentText = creditCardList.findViewById(com.galberio.mobile.android.R.id.lblSelectedText);
		paymentText.setHint(com.galberio.mobile.android.R.string.select_payment_card);

		chargePanel.findViewById(com.galberio.mobile.android.R.id.chargesText).setVisibility(View.GONE);

	}

	/**
	 * Can run more than once: first from populateTrackDetails, then again from onRateResponse with
	 * a newer response. Each run rewrites totals, tax rows, disclaimer and intercept fee, and sets
	 * ratesLoaded and possibly paymentRequired.
	 */
	private void populateCharges(){

		// The intent copy is read only when no rate response has been stored yet, so a fresh one
		// from onRateResponse is kept.
		if (rateResponse == null)
			rateResponse= (DCORateResponse) intentBundle.getSerializable("rateResp");
		// Suffix appended to every amount shown. For example, an "RA" charge detail with currency
		// "EUR" gives " EUR", no "RA" detail falls back to the first charge's currency, and an
		// empty charge list gives "  USD" with two spaces.
		String currencycode;
		if (rateResponse!= null) {
			if((rateResponse.getChargeInformation()).size()>0){
				InterceptChargeDetail chargeDetail = rateResponse.getChargeInformation().get(0).getChargeDetail("RA");
				if(chargeDetail == null){
					currencycode = " " + rateResponse.getChargeInformation().get(0).getChargeCurrency();
				} else {
					currencycode = " " + chargeDetail.getCurrencyCode();
				}
			} else{
				currencycode = "  " + "USD";
			}
			ratesLoaded = true;

			((TextView) chargePanel.findViewById(com.galberio.mobile.android.R.id.lblTotalChargesAmountOnly)).setText(Utils.formatAmount(rateResponse.getTotalCharge(),this) + currencycode );

			// When a previous rate error is showing, pnlEditPaymentInfo is shown again, and the
			// error panel is then hidden.
			if(chargePanel.findViewById(com.galberio.mobile.android.R.id.pnlRateRetrievalError).getVisibility()==View.VISIBLE)
				chargePanel.findViewById(com.galberio.mobile.android.R.id.pnlEditPaymentInfo).setVisibility(View.VISIBLE);
			// The error panel is always hidden once a rate response exists, so a late successful
			// response clears an earlier error.
			chargePanel.findViewById(com.galberio.mobile.android.R.id.pnlRateRetrievalError).setVisibility(View.GONE);

			// Submit is made visible here, but populateTrackDetails may hide it again through
			// showCancellationView.
			submitButton.setVisibility(View.VISIBLE);

			if((rateResponse.getChargeInformation()).size()>0){

				// When the shipper pays, the paid-by-shipper panel is shown. It names the shipper
				// only when a name is present and the display indicator is set; otherwise it
				// appends the literal word "shipper".
				if(rateResponse.getChargeInformation().get(0).isChargesPaidByShipperIndicator()){
					LinearLayout fmf=chargePanel.findViewById(com.galberio.mobile.android.R.id.pnlViewFlexMyChoiceInfo);
					fmf.setVisibility(View.VISIBLE);

					TextView shipperNameTextView = fmf.findViewById(com.galberio.mobile.android.R.id.lblPaidByShipperText);
					if(shipperNameTextView != null) {
						if(rateResponse.getChargeInformation()!=null && !Utils.isNullOrEmpty(rateResponse.getChargeInformation().get(0).getShipperName()) && rateResponse.getChargeInformation().get(0).isDisplayShipperNameIndicator()){
							shipperNameTextView.setText(getString(com.galberio.mobile.android.R.string.dco_change_paid_by_shipper) + " "+rateResponse.getChargeInformation().get(0).getShipperName());
						} else {
							shipperNameTextView.setText(getString(com.galberio.mobile.android.R.string.dco_change_paid_by_shipper) + " shipper");
						}
					}
					fmf.findViewById(com.galberio.mobile.android.R.id.transportFeeLayout).setVisibility(View.GONE);

				}
			}
			chargePanel.findViewById(com.galberio.mobile.android.R.id.lblTotalChargesAmountOnly).setVisibility(View.VISIBLE);
			chargePanel.findViewById(com.galberio.mobile.android.R.id.chargesInfoText).setVisibility(View.VISIBLE);
			chargePanel.findViewById(com.galberio.mobile.android.R.id.chargesText).setVisibility(View.GONE);


			// Parsed total decides the payment state: null shows the rate error, 0 hides payment
			// entry and sets paymentRequired false, and above 0 may add a tax line. For example,
			// "0.00" parses to 0 and no card is needed at submit.
			Double totalC = Utils.formatDouble(rateResponse.getTotalCharge(), this);

			if(totalC == null){
				showRateRetrievalError();
			} else if( totalC == 0){
				paymentFlipper.setVisibility(View.GONE);
				chargePanel.findViewById(com.galberio.mobile.android.R.id.chargesInfoText).setVisibility(View.GONE);
				chargePanel.findViewById(com.galberio.mobile.android.R.id.pnlRateRetrievalError).setVisibility(View.GONE);
				paymentRequired = false;

			} else if(totalC > 0){
				// The tax line is added only when the shipment's type "02" address exists, its
				// country is not "US", and the rate response has a taxes total.
				if(trackShipment != null && trackShipment.getAddressByType("02") != null && trackShipment.getAddressByType("02").getAddress() != null && !trackShipment.getAddressByType("02").getAddress().getCountry().equals("US")){
					if(!Utils.isNullOrEmpty(rateResponse.getTaxesTotalCharge())){

						try {

							if(totalC > 0){
								chargePanel.findViewById(com.galberio.mobile.android.R.id.welviNixTaxLayout).setVisibility(View.VISIBLE);
								// A pre-tax grand total, when present, is shown under its own
								// title; otherwise the taxes total is shown without changing the
								// title.
								if(!Utils.isNullOrEmpty(rateResponse.getPreTaxGrandTotal())){
									((TextView) chargePanel.findViewById(com.galberio.mobile.android.R.id.welviNixTaxTitle)).setText(com.galberio.mobile.android.R.string.pre_tax_shipping_total);
									((TextView) chargePanel.findViewById(com.galberio.mobile.android.R.id.welviNixTaxCost)).setText(Utils.formatAmount(rateResponse.getPreTaxGrandTotal(),this) + currencycode );
								} else {
									((TextView) chargePanel.findViewById(com.galberio.mobile.android.R.id.welviNixTaxCost)).setText(Utils.formatAmount(rateResponse.getTaxesTotalCharge(),this) + currencycode );
								}

							} else {
								chargePanel.findViewById(com.galberio.mobile.android.R.id.welviNixTaxLayout).setVisibility(View.GONE);
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			}

			// Itemised taxes are rebuilt from the first charge entry. removeAllViews clears the
			// rows from an earlier run so that a second populateCharges call does not duplicate
			// them.
			if(rateResponse.getChargeInformation() != null && rateResponse.getChargeInformation().size() > 0 && rateResponse.getChargeInformation().get(0).getTaxes() != null && rateResponse.getChargeInformation().get(0).getTaxes().size() > 0){
				LinearLayout fmf=chargePanel.findViewById(com.galberio.mobile.android.R.id.detailedTaxLayout);
				chargePanel.findViewById(com.galberio.mobile.android.R.id.detailedTaxLayout).setVisibility(View.VISIBLE);

				fmf.removeAllViews();
				// Tax titles use the DCR ship-to country in the DCR flow and the enrollment
				// contact address country otherwise.
				for(int a = 0; a < (rateResponse.getChargeInformation()).get(0).getTaxes().size(); a++){
					View child=getLayoutInflater().inflate(com.galberio.mobile.android.R.layout.taxes_layout, null);

					((TextView) child.findViewById(com.galberio.mobile.android.R.id.taxtittle)).setText(MyChoiceEligibility2.getTaxTitle(rateResponse.getChargeInformation().get(0).getTaxes().get(a).getTaxType(), (dcrOptionsAvailable)? dcoAddress.getCountry() : trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getCountry(), RedeliverToMyAddressActivity.this));
					((TextView) child.findViewById(com.galberio.mobile.android.R.id.taxValue)).setText(Utils.formatAmount(rateResponse.getChargeInformation().get(0).getTaxes().get(a).getTaxAmount(),this) + currencycode );
					fmf.addView(child);
				}

			}

			if(!(rateResponse.getChargeInformation().size()<=0)){
				if(!Utils.isNullOrEmpty(rateResponse.getChargeInformation().get(0).getTaxDisclaimerCode())){
					// The disclaimer text is chosen by the disclaimer code and the country of the
					// shipment's type "01" address, and it is shown only when HoursUtil returns
					// non-empty text.
					String contactISOCode = trackShipment.getAddressByType("01").getAddress().getCountry();
					String disclaimertext =HoursUtil.getTaxDisclaimer(this, rateResponse.getChargeInformation().get(0).getTaxDisclaimerCode(),contactISOCode);
					if(!Utils.isNullOrEmpty(disclaimertext)){
						chargePanel.findViewById(com.galberio.mobile.android.R.id.taxDisclaimerTxt).setVisibility(View.VISIBLE);
						((TextView) chargePanel.findViewById(com.galberio.mobile.android.R.id.taxDisclaimerTxt)).setText(disclaimertext);
					}
				}
			}

			// The intercept fee row is shown only when the value parses to more than zero. If
			// parsing fails, the exception is printed and the row keeps its current visibility.
			if(!Utils.isNullOrEmpty(rateResponse.getInterceptTotalCharge())){

				try {
					Double interceptFee = Double.valueOf(Double.parseDouble(rateResponse.getInterceptTotalCharge()));

					if(interceptFee > 0){
						chargePanel.findViewById(com.galberio.mobile.android.R.id.welviNixCostLayout).setVisibility(View.VISIBLE);
						((TextView) chargePanel.findViewById(com.galberio.mobile.android.R.id.welviNixCostCost)).setText(Utils.formatAmount(rateResponse.getInterceptTotalCharge(),this) + currencycode );
					} else {
						chargePanel.findViewById(com.galberio.mobile.android.R.id.welviNixCostLayout).setVisibility(View.GONE);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		} else {
			// No rate response from either the intent or the service leaves the error panel shown
			// and ratesLoaded false.
			showRateRetrievalError();
		}

	}

	/**
	 * Sets up the name, phone and extension fields. Phone length is limited to 10 digits for a US
	 * locale and 15 otherwise. Values are prefilled from the enrollment contact only in the
	 * non-DCR flow; the DCR flow gets an empty phone. Any exception is printed and leaves the
	 * fields partly filled.
	 */
	private void populateContactInfo(){
		ClearableEditText txtContantPhone;
		try{
			contactInfoPanel = findViewById(com.galberio.mobile.android.R.id.pnlEditContactInfo);
			contactInfoPanel.findViewById(com.galberio.mobile.android.R.id.layoutEditContactInfo).setVisibility(View.VISIBLE);

			((ClearableEditText) contactInfoPanel.findViewById(com.galberio.mobile.android.R.id.txtContactName)).setHint((this.getString(com.galberio.mobile.android.R.string.full_name_text) + "*"));

			String contantPhoneText="";

			txtContantPhone=contactInfoPanel.findViewById(com.galberio.mobile.android.R.id.txtContactPhone);

			if(AppValues.getLocale(RedeliverToMyAddressActivity.this).getCountry().equalsIgnoreCase("US")){
				txtContantPhone.setMaxLength(10);
			} else{
				txtContantPhone.setMaxLength(15);
			}

			if(!dcrOptionsAvailable){
				((ClearableEditText) contactInfoPanel.findViewById(com.galberio.mobile.android.R.id.txtContactName)).setText(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName());
				contantPhoneText = Utils.formatPhoneNumber(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getNumber());
				// The extension field is filled only when the enrolled extension is not an empty
				// string.
				if(!trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getExtension().equals("")){
					((ClearableEditText) contactInfoPanel.findViewById(com.galberio.mobile.android.R.id.txtContactPhoneExt)).setText(Utils.formatPhoneNumber(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getExtension()));
				}
			}
			if(txtContantPhone!=null)
				txtContantPhone.setText(contantPhoneText);

		}catch (Exception ex){
			ex.printStackTrace();
		}

	}


	/**
	 * Clearing ratesLoaded makes submit show SYSTEM_UNAVAILABLE. The payment entry, total, info
	 * text and paid-by-shipper panel are hidden so that no amount stays on screen.
	 */
	public void showRateRetrievalError() {

		ratesLoaded=false;
		chargePanel.findViewById(com.galberio.mobile.android.R.id.pnlRateRetrievalError).setVisibility(View.VISIBLE);
		chargePanel.findViewById(com.galberio.mobile.android.R.id.pnlEditPaymentInfo).setVisibility(View.GONE);
		chargePanel.findViewById(com.galberio.mobile.android.R.id.lblTotalChargesAmountOnly).setVisibility(View.GONE);
		chargePanel.findViewById(com.galberio.mobile.android.R.id.chargesInfoText).setVisibility(View.GONE);
		chargePanel.findViewById(com.galberio.mobile.android.R.id.pnlViewFlexMyChoiceInfo).setVisibility(View.GONE);
	}

	/**
	 * Hides the keyboard, then copies the form into contactInfo. The name is trimmed and
	 * HTML-encoded, while the phone and extension are only trimmed. Failures are printed and may
	 * leave contactInfo partly updated.
	 */
	public void saveContactInfo(){
		try{
			if(contactInfo==null)
				contactInfo=new ContactInfo();

			hideSoftInput();
			contactInfo.setRequesterName(TextUtils.htmlEncode(((ClearableEditText) contactInfoPanel.findViewById(com.galberio.mobile.android.R.id.txtContactName)).getText().toString().trim()));
			contactInfo.getPhone().setNumber(((ClearableEditText) contactInfoPanel.findViewById(com.galberio.mobile.android.R.id.txtContactPhone)).getText().toString().trim());
			contactInfo.getPhone().setExtension(((ClearableEditText) contactInfoPanel.findViewById(com.galberio.mobile.android.R.id.txtContactPhoneExt)).getText().toString().trim());
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Sends a cancel only after the contact fields validate. saveContactInfo runs here and again
	 * inside buildCancelBundle, and both runs read the same field values.
	 */
	public void cancelRedeliver(View v){

		if(validateContactFields(contactInfoPanel)){
			saveContactInfo();
			cancelDco(buildCancelBundle());
		}
	}

	/**
	 * Checks run in this order: rates loaded, a payment chosen when one is required, contact
	 * fields valid, and a non-empty phone. Each failed check shows a toast and sends nothing.
	 */
	public void submit(View v) {

		if (!ratesLoaded){
			Utils.showToast(getApplicationContext(), com.galberio.mobile.android.R.string.SYSTEM_UNAVAILABLE);
			 return;
		}

		if (paymentRequired && selectedPayment==null){
			Utils.showToast(getApplicationContext(), com.galberio.mobile.android.R.string.no_card_selected);
			return;
		}

		if(validateContactFields(contactInfoPanel)){

			String contantPhoneText="";
			// The raw phone text is checked before saveContactInfo, so an empty phone stops the
			// request and shows the mc_9600511 message.
			contantPhoneText=((ClearableEditText) contactInfoPanel.findViewById(com.galberio.mobile.android.R.id.txtContactPhone)).getText().toString();
			if(!Utils.isNullOrEmpty(contantPhoneText)){

				saveContactInfo();

				submitRedeliverRequest(buildSubmitBundle());
			}else {
				Utils.showToast(this, com.galberio.mobile.android.R.string.mc_9600511);
				return;
			}
		}

	}

	/**
	 * Only a successful response replaces rateResponse and redraws the charges; a failed or null
	 * response keeps the previous rates and shows a toast.
	 */
	@Override
	public void onRateResponse(DCORateResponse dcoRateResponse) {
		if(dcoRateResponse != null && dcoRateResponse.isSuccessResponse()){
			rateResponse = dcoRateResponse;
			populateCharges();
		} else {
			Utils.showToast(this, com.galberio.mobile.android.R.string.SYSTEM_UNAVAILABLE);
			return;
		}
	}

	/**
	 * Hides the charge panel and submit button and shows the cancellation control instead.
	 */
	private void showCancellationView() {
		chargePanel.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);

		findViewById(com.galberio.mobile.android.R.id.submitCancelationRedeliver).setVisibility(View.VISIBLE);
	}

	/**
	 * The DCR flow copies up to three lines of the ship-to address, when it has any;
	 * the other flow copies lines 1 to 3 of the enrollment contact address.
	 */
	private Bundle buildSubmitBundle(){
		Bundle bundle = new Bundle();

		AddressBookEntry address = new AddressBookEntry();

		// Works out the ship-to address by the same rule as populateAddress, so the request
		// matches the address that was shown.
		if(dcrOptionsAvailable){
			 shipToAddress = trackShipment.getAddressByType("02").getAddress();
			if(trackResponse2.getDCRDataResponse() != null && trackResponse2.getDCRDataResponse().getPackageEligibility() != null){
				shipToAddress = trackResponse2.getDCRDataResponse().getDcrpackageEligibility().getShipToAddress();
			}

			if(shipToAddress.getAddressLines().size() > 0){
				address.getAddressInformation().setAddressLine1(shipToAddress.getAddressLines().get(0));
			}
			if(shipToAddress.getAddressLines().size() > 1){
				address.getAddressInformation().setAddressLine2(shipToAddress.getAddressLines().get(1));
			}if(shipToAddress.getAddressLines().size() > 2){
				address.getAddressInformation().setAddressLine3(shipToAddress.getAddressLines().get(2));
			}
			address.getAddressInformation().setCity(shipToAddress.getCity());
			address.getAddressInformation().setStateProvince(shipToAddress.getStateProvince());
			address.getAddressInformation().setPostalCode(shipToAddress.getPostalCode());
			address.getAddressInformation().setCountry(shipToAddress.getCountry());
		} else {
			// The enrollment contact address is read through getAddressLine with indexes 1, 2 and
			// 3 as given.
			address.getAddressInformation().setAddressLine1(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getAddressLine(1));
			address.getAddressInformation().setAddressLine2(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getAddressLine(2));
			address.getAddressInformation().setAddressLine3(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getAddressLine(3));
			address.getAddressInformation().setCity(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getCity());
			address.getAddressInformation().setStateProvince(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getStateProvince());
			address.getAddressInformation().setPostalCode(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getPostalCode());
			address.getAddressInformation().setCountry(trackResponse2.getMyChoiceResponse().getEnrollmentOptions().getContactAddress().getCountry());

		}

		// These keys are read back by submitRedeliverRequest, so the spellings
		// "SERIALIZED_ADDRESS", "ContantInfo" and "TRACK_NUMBER" must stay the same on both sides.
		bundle.putSerializable("SERIALIZED_ADDRESS", address);
		saveContactInfo();
		bundle.putSerializable("ContantInfo", contactInfo);
		bundle.putSerializable("TRACK_NUMBER", mtrackingNumber);

		return bundle;
	}

	/**
	 * Carries the contact info, the tracking number and the request type "RA" for cancelDco.
	 */
	private Bundle buildCancelBundle(){
		Bundle bundle = new Bundle();

		saveContactInfo();
		bundle.putSerializable("ContantInfo", contactInfo);
		bundle.putSerializable("TRACK_NUMBER", mtrackingNumber);
		bundle.putSerializable("DCO_REQUEST_TYPE", "RA");

		return bundle;
	}


	/**
	 * Skips handling when the activity is already finishing, so no result is shown on a closing
	 * screen.
	 */
	@Override
	public void onCancelResponse(DCOCancelResponse cancelResponse) {
		if(!isFinishing()){
			handleServiceResponse(cancelResponse, false, "");
		}
	}

	/**
	 * The DCR flow passes the redeliverToMyAddress string to handleServiceResponse, and the other
	 * flow passes an empty string.
	 */
	public void onRedeliverResponse(ReDeliverToMyAddressResponse redeliverResponse) {
		if(!isFinishing()){
			handleServiceResponse(redeliverResponse, false, ((dcrOptionsAvailable) ? getString(com.galberio.mobile.android.R.string.redeliverToMyAddress) : ""));
		}
	}

	/**
	 * Sends the redeliver request built from the given bundle.
	 *
	 */

	private void submitRedeliverRequest(Bundle bundle) {
		// Builds the request from the bundle. The inquiry code is "C" for DCR and "M" otherwise.
		// When a payment is required, the request gets the payment type and details of the
		// selected card, account or PayPal payment. Any exception is printed and shown as
		// SYSTEM_UNAVAILABLE.
		try {
			ReDeliverToMyAddressRequest request=new ReDeliverToMyAddressRequest();
			request.setTrackingNumber(bundle.getString("TRACK_NUMBER"));
			request.setLocale(AppValues.localeString);

			AddressBookEntry address = (AddressBookEntry) bundle.getSerializable("SERIALIZED_ADDRESS");

			request.getConsigneeAddress().setAddressInfo(Utils.toAddressInfo(address));
			request.getConsigneeAddress().setContactName(address.getContactName());
			request.getConsigneeAddress().getPhone().setNumber(address.getPhone().getNumber());
			request.getConsigneeAddress().getPhone().setExtension(address.getPhone().getExtension());

			request.setRequesterContactInfo((ContactInfo) bundle.getSerializable("ContantInfo"));

			if(dcrOptionsAvailable){
				request.setInquiryCode("C");
			} else {
				request.setInquiryCode("M");
			}
			// Payment data is attached only when paymentRequired is set. A zero total, where
			// populateCharges set it false, sends no payment type at all.
			if(paymentRequired){

				// submit already checks this, but the method still refuses to send a paid request
				// without a selection.
				if(selectedPayment==null){
					Utils.showToast(this, com.galberio.mobile.android.R.string.no_card_selected, true);
					return;
				}

				// Cards get type "C" and a payment method converted from the stored card; the
				// security-code validate flag is set only when the selection requires a code.
				if(selectedPayment.getPaymentType() == PaymentType.CARD){
					request.setPaymentType("C");

					if(selectedPayment.isSecurityCodeRequired()){
						request.setDcoPaymentMethod(Utils.toDcoPaymentMethod(selectedPayment.getCreditCard()));
						request.getDcoPaymentMethod().setSecurityCodeValidateIndicator(true);
					}else {
						request.setDcoPaymentMethod(Utils.toDcoPaymentMethod(selectedPayment.getCreditCard()));
					}
				}else if(selectedPayment.getPaymentType() == PaymentType.UPSACCOUNT){
					request.setPaymentType("A");
					// Account payments get type "A" and reuse the base-class accountInformation
					// field, filled with the account number, name and country code.
					accountInformation=new AccountInformation();
					accountInformation.setAccountNumber(selectedPayment.getAccountEntry().getAccountNumber());
					accountInformation.setAccountName(selectedPayment.getAccountEntry().getAccountName());
					accountInformation.setAccountCountryCode(selectedPayment.getAccountEntry().getCountryCode());
					request.setRequesterAccountInformation(accountInformation);
				}else if(selectedPayment.getPaymentType() == PaymentType.PAYPAL){
					request.setPaymentType("P");
					PaypalAccountInformation pai=new PaypalAccountInformation();
					pai.setPaypalBillingAgreementId(selectedPayment.getPaypalAccount().getBillingAgreementID());
					pai.setPaypalPayerId(selectedPayment.getPaypalAccount().getPayerID());
					request.setPaypalAccountInfo(pai);
				}

				// The configured iobBox value is used when set; otherwise one is obtained from
				// Utils.
				if(!Utils.isNullOrEmpty(AppValues.iobBox))
					request.getDcoPaymentMethod().setIobBox(AppValues.iobBox);
				else
					request.getDcoPaymentMethod().setIobBox(Utils.getDeviceId(this));
			}

			// The request is wrapped in a JsonRequest and queued with
			// ReDeliverToMyAddressResponseExt as the expected response type.
			JsonRequest mhttpJsonRequest=new JsonRequest();
			mhttpJsonRequest.setWebServiceRequest(request);

			WebServiceRequestObject mwebServiceRequest = new WebServiceRequestObject(mhttpJsonRequest, AppValues.wsDomain,
					ReDeliverToMyAddressResponseExt.class, getString(com.galberio.mobile.android.R.string.request_dco), "DCO");

			getWebServiceHandler().queueRequest(mwebServiceRequest, new WebServiceHandlerFragment.ExtResponseCallback() {
				@Override
				public void onResponse(WebserviceResponseExt webServiceResponse) {
					// A null result shows SYSTEM_UNAVAILABLE, and a fault shows the DCR error text
					// built from its error details. Any other result is cast and passed to
					// onRedeliverResponse.
					if (webServiceResponse == null){
						Utils.showToast(RedeliverToMyAddressActivity.this, com.galberio.mobile.android.R.string.SYSTEM_UNAVAILABLE, true);
					} else if(webServiceResponse.isFaultResponse()){
						Utils.showToast(getApplicationContext(),
								ErrorUtils.getDCRErrorString(getApplicationContext(), webServiceResponse
								.getFault().getDetail().getErrors().getErrorDetails()), true);
					} else {
						ReDeliverToMyAddressResponseExt response = (ReDeliverToMyAddressResponseExt) webServiceResponse;
						onRedeliverResponse(response.getReDeliverToMyAddressResponse());
						return;
					}
				}
			});

		} catch (Exception ex){
			ex.printStackTrace();
			Utils.showToast(this, com.galberio.mobile.android.R.string.SYSTEM_UNAVAILABLE, true);
		}

	}

	/**
     * Initialize and Load the screen.
     */
    private void initScreen() {
		// The layout must be in place before initCommonViews, and before bindViews in onCreate,
		// looks up views.
		setContentView(com.galberio.mobile.android.R.layout.dco_redeliver_to_my_address);
		initCommonViews();
	}

}
