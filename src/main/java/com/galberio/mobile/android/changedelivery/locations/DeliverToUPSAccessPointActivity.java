/*
 * Lets the user send a tracked package to a pickup location by entering a contact name and phone
 * number, then submitting a DCRRequest. onCreate reads the tracking data passed in the intent, and
 * loadPackageInfo picks the package, tracking number and country. openSocialShare then binds the
 * form and pre-fills it. The submit button checks the fields and calls submitRequest, which builds
 * the request from that shared state and queues it on the web service handler. A successful reply
 * returns RESULT_OK to the caller and closes the screen; card details can be added earlier through
 * onActivityResult.
 */
package com.galberio.mobile.android.changedelivery.locations;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.BCDN.type.BCDNPackageInfo;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.DCR.parse.ParseWelviNixResponse;
import com.galberio.mobile.webservices.DCR.request.DCRRequest;
import com.galberio.mobile.webservices.DCR.response.DCRResponse;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.HashMap;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class DeliverToUPSAccessPointActivity extends AppBase {

	/**
	 * Shipment tracking data from the "trackResponse" extra; views are bound only when this is
	 * present.
	 */
	private TrackResponse trackResponse9 = null;
	private TrackShipment trackShipment = null;
	private TrackPackage trackPackage = null;
	/**
	 * Filled from the first BCDN package, or from trackPackage on the static-list path;
	 * submitRequest sends it as the inquiry number.
	 */
	private String trackingNumber = "";
	private View addressLayout = null;
	private LinearLayout contactInfoLayout = null;
	private LinearLayout chargeEditLayout = null;
	private String contactName = "";
	private String contactPhone = "";
	private DCRResponse dcrResponse = null;
	/**
	 * The payment block and the card check run only when this is above zero; it starts at 0.0.
	 */
	private Double totalCharge = 0.0;
	private ClearableEditText nameEditText = null;
	private ClearableEditText phoneEditText = null;
	private String countryCode = "";
	private RelativeLayout footerLayout = null;
	/**
	 * Set by setCreditCard; the submit check needs it only when totalCharge is positive.
	 */
	private boolean hasCreditCard = false;
	private View dcrView = null;
	private TextView creditCardText = null;
	private Dialog dialog = null;
	private CreditCardInformation creditCard = null;
	/**
	 * True when the caller passed FROM_STATIC_LIST; then the track response alone supplies the
	 * tracking number, consignee name and shipper account, and bcdnTrackResponse is not read.
	 */
	private boolean fromStaticList = false;
	private BCDNTrackResponse bcdnTrackResponse = null;
	private ClearableEditText phoneExtEditText = null;
	private PageHeaderView pageHeader = null;
	private HashMap<String, String> staticListMap = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dcr_deliver_to_ups_access_points);

		try {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				trackResponse9 = (TrackResponse) bundle.getSerializable("trackResponse");
				fromStaticList = bundle.getBoolean("FROM_STATIC_LIST");
				// On the BCDN path the tracking number comes from the first package info entry. A
				// missing BCDN extra throws here and reaches the catch below.
				if (!fromStaticList) {
					bcdnTrackResponse = (BCDNTrackResponse) bundle.getSerializable("BCDN_TRACK_RESPONSE");
					trackingNumber = bcdnTrackResponse.getPackageInfoLists().get(0).getTrackingNumber();
				}
				staticListMap = (HashMap) bundle.getSerializable("DCR_STATIC_LIST_MAP");
			}

			// loadPackageInfo has to run before openSocialShare because populateFields reads
			// trackPackage and trackingNumber. With no track response the views stay unbound, so
			// the submit button gets no listener.
			if (trackResponse9 != null) {
				trackShipment = trackResponse9.getShipments().get(0);
				loadPackageInfo();
				openSocialShare();
			}

		} catch (Exception e) {
			// Any failure while reading extras is reported to the user and the activity finishes
			// rather than staying open in a partly set up state.
			e.printStackTrace();
			Utils.showToast(this, R.string.SYSTEM_UNAVAILABLE);
			finish();
		}
	}
	/**
	 * Logs the screen-view analytics event on every resume, not just the first display.
	 */
	@Override
	public void onResume() {
		super.onResume();

		/** Screen view analytics */
		Utils.trackEvent("onScreenView","track/pickup/form~Tracking-Pick Up Form~view~track",this,null);
	}
	/**
	 * Order matters: populateFields writes into the edit texts that bindViews looks up.
	 */
	private void openSocialShare() {
		bindViews();
		populateFields();
		initHook();
	}

	private void bindViews() {
		pageHeader = (PageHeaderView) findViewById(R.id.page_header);
		addressLayout = (View) findViewById(R.id.dcrAPAddressLayout);
		chargeEditLayout = (LinearLayout) findViewById(R.id.dcrChargeEdit);

		contactInfoLayout = (LinearLayout) findViewById(R.id.pnlEditContactInfo);
		nameEditText = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName);
		nameEditText.setHint(R.string.name_hint);
		nameEditText.setTextWatcher(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// Clears the field error once the user types something, so the error set by the submit
			// check disappears without another tap.
			@Override
			public void afterTextChanged(Editable s) {

				String content = s.toString();

				if (!Utils.isNullOrEmpty(content)) {
					nameEditText.clearError();
				}
			}
		});
		phoneExtEditText = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhoneExt);
		phoneExtEditText.setMaxLength(4);
		phoneEditText = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone);
		phoneEditText.setTextWatcher(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// Same behaviour as the name field: non-empty text removes the error message.
			@Override
			public void afterTextChanged(Editable s) {

				String content = s.toString();

				if (!Utils.isNullOrEmpty(content)) {
					phoneEditText.clearError();
				}
			}
		});
		// Uses the device locale's country, not the shipment's countryCode.
		if(AppValues.getLocale(this).getCountry().equalsIgnoreCase("US")){ // as United States expects upto 10 digits only
			phoneEditText.setMaxLength(10);
		}else {
			phoneEditText.setMaxLength(15);
		}
		footerLayout = (RelativeLayout)findViewById(R.id.selectFooter);
		footerLayout.setVisibility(View.VISIBLE);
		Button submitBtn=(Button)footerLayout.findViewById(R.id.btnSelectAP);
		submitBtn.setText(getString(R.string.submit));
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// All checks run before the decision, so every missing field shows its error at
				// once. For example, an empty name and an empty phone show both field errors plus
				// one summary toast, and nothing is sent.
				boolean incomingErrorFlag = false;
				contactName = nameEditText.getText().toString().trim();
				contactPhone = phoneEditText.getText().toString().trim();

				if (Utils.isNullOrEmpty(contactName)) {
					nameEditText.showError(getString(R.string.requestor_name_required),null);
					incomingErrorFlag = true;
				}
				if (Utils.isNullOrEmpty(contactPhone)) {
					phoneEditText.showError(getString(R.string.requestor_phone_required),null);
					incomingErrorFlag = true;
				}

				// With the default totalCharge of 0.0 this check passes even when no card is set.
				if (!hasCreditCard && totalCharge > 0) {
					Utils.showToast(DeliverToUPSAccessPointActivity.this, getString(R.string.enter_payment_info));
					incomingErrorFlag = true;
				}
				if(incomingErrorFlag){
					Utils.showToast(DeliverToUPSAccessPointActivity.this,R.string.missing_required_fields_toast_text);
				}else{
					submitRequest();
				}
			}
		});
	}

	/**
	 * Falls back to the package's own tracking number when none was found earlier. The consignee
	 * name is copied from the BCDN data, and focus moves to the phone field so the user types the
	 * missing value next.
	 */
	private void populateFields() {
		if (Utils.isNullOrEmpty(trackingNumber))
			trackingNumber = trackPackage.getTrackingNumber();
		pageHeader.setSubHeaderTextValue(trackingNumber);
		try {
			if(bcdnTrackResponse!=null && !Utils.isNullOrEmpty(bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getConsigneeName())){
				nameEditText.setText(bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getConsigneeName());
				phoneEditText.requestFocus();
			}
		}catch (Exception e){
			e.printStackTrace();
		}


	}
	/**
	 * A shipment with one package uses that package; otherwise it asks the shipment for its
	 * lead-tracking package.
	 */
	private void loadPackageInfo() {
		if (trackShipment != null) {
			if (trackShipment.getPackages().size() == 1) {
				trackPackage = trackShipment.getPackages().get(0);
			} else {
				trackPackage = trackShipment.getPackageForLeadTracking();
			}
			// Static-list data takes the country from the delivery address. BCDN data takes both
			// the tracking number and the country from the first package's artifact info.
			if(fromStaticList){
				countryCode = trackShipment.getDeliveryAddress().getCountry();
				trackingNumber = trackPackage.getTrackingNumber();
			}else {
				trackingNumber = bcdnTrackResponse.getPackageInfoLists().get(0).getTrackingNumber();
				countryCode = bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getCountryCode();

			}
		}
	}
	private void initHook() {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue = true;
		switch (item.getItemId()) {
			// The home button closes the screen and returns true; any other item is passed to the
			// base class.
			case android.R.id.home:
				finish();
				break;
			default:
				retValue = super.onOptionsItemSelected(item);
				break;
		}
		return retValue;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 700 with RESULT_OK is handled, and the card is read from the
		// NEW_CARD_INFO extra.
		if (requestCode == 700 && resultCode == RESULT_OK) {
			CreditCardInformation creditCardData = (CreditCardInformation) data.getSerializableExtra("NEW_CARD_INFO");
			setCreditCard(creditCardData);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * A null card sets hasCreditCard to false but keeps the earlier creditCard object. The label
	 * is updated only when its view exists.
	 */
	private void setCreditCard(CreditCardInformation cardObject) {
		if (cardObject != null) {
			hasCreditCard = true;
			creditCard = cardObject;
			if (creditCardText != null)
				creditCardText.setText(Utils.getCreditCardNameFromType(cardObject.getCardType())
						+ " " + Utils.maskCardNumber(cardObject.getCardNumber()));
		} else
			hasCreditCard = false;
	}

	private void submitRequest() {
		try {
			// Hides the keyboard before the request is built and queued.
			hideSoftInput();
			DCRRequest request = new DCRRequest();
			request.getRequest().getRequestOptions().add("02");
			request.getDcrSourceinfo().getSourceType().setCode("C");
			request.getDcrSourceinfo().setInformationSourceCode("72");
			// Free-text values are HTML-encoded before they go into the request.
			request.getDcrSourceinfo().setContactName(TextUtils.htmlEncode(contactName));
			if(fromStaticList){
				request.getDcrSourceinfo().setConsigneeName(TextUtils.htmlEncode(contactName));
				request.getDcrSourceinfo().getShipperInfo().setAccountNumber(trackShipment.getShipperNumber());
			}else{
				// On the BCDN path the consignee name and shipper account come from the delivery
				// attempt data. When either is null, the typed contact name or the shipment's
				// shipper number is used instead.
				request.getDcrSourceinfo().setConsigneeName(bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getConsigneeName()!=null?bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getConsigneeName():contactName);
				request.getDcrSourceinfo().getShipperInfo().setAccountNumber(bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getShipperNumber()!=null?bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getShipperNumber():trackShipment.getShipperNumber());
			}
			request.getDcrSourceinfo().getPhone().setNumber(contactPhone);
			  // The extension is trimmed and sent even when empty; its length is already capped at
			  // 4 by bindViews.
			  request.getDcrSourceinfo().getPhone().setExtension(phoneExtEditText.getText().toString().trim());
			// This block reads creditCard and dcrResponse directly, so it relies on the submit
			// check having required a card whenever totalCharge is positive.
			if(totalCharge>0){
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setFirstName(creditCard.getFirstName());
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setLastName(creditCard.getLastName());
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setCardType(creditCard.getCardType());
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setCardNumber(TextUtils.htmlEncode(creditCard.getCardNumber()));
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setExpDate(creditCard.getExpirationMonth()+creditCard.getExpirationYear());
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setSecurityCode(TextUtils.htmlEncode(creditCard.getVerificationCode()));
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setAddressLine(TextUtils.htmlEncode(creditCard.getBillingAddress().getAddressLine1()));
				// The second and third address lines, city and state are sent only when non-empty.
				// The first line, postal code and country are always set.
				if(!Utils.isNullOrEmpty(creditCard.getBillingAddress().getAddressLine2()))
				    request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setAddressLine2(TextUtils.htmlEncode(creditCard.getBillingAddress().getAddressLine2()));
				if(!Utils.isNullOrEmpty(creditCard.getBillingAddress().getAddressLine3()))
					request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setAddressLine3(TextUtils.htmlEncode(creditCard.getBillingAddress().getAddressLine3()));
				if(!Utils.isNullOrEmpty(creditCard.getBillingAddress().getCity()))
					request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setCity(TextUtils.htmlEncode(creditCard.getBillingAddress().getCity()));
				if(!Utils.isNullOrEmpty(creditCard.getBillingAddress().getStateProvince()))
					request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setStateProvinceCode(TextUtils.htmlEncode(creditCard.getBillingAddress().getStateProvince()));
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setPostalCode(TextUtils.htmlEncode(creditCard.getBillingAddress().getPostalCode()));
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setCountryCode(creditCard.getBillingAddress().getCountry());

				request.getDcrSourceinfo().getPaymentInfo().setChargeAppliedIndicator(true);
				request.getDcrSourceinfo().getPaymentInfo().setTotalCharge(dcrResponse.getDcrCharges().getTotalCharge());
				request.getDcrSourceinfo().getPaymentInfo().setCurrencyCode(dcrResponse.getDcrCharges().getCurrencyCode());
			}
			request.getDcrDetailsInfo().getMethodInfo().setTypeCode("4");
			// Copies the redirect location ID only when the package has a redirect with a
			// non-empty ID.
			if(trackPackage!=null && trackPackage.getRedirect()!=null && !Utils.isNullOrEmpty(trackPackage.getRedirect().getLocationId())){
				request.getDcrDetailsInfo().setOriginalRetailLocationID(trackPackage.getRedirect().getLocationId());
			}
			request.getDcrDetailsInfo().getPackageInfo().setPkgInquiryNumber(trackingNumber);
			// When a DCR response exists, its service code is copied only if non-empty; an empty
			// code leaves the request's default in place. Without a response, the shipment's
			// service level code is used.
			if(dcrResponse!=null){
				if(!Utils.isNullOrEmpty(dcrResponse.getServiceInfo().getServiceType().getCode()))
					request.getDcrDetailsInfo().getPackageInfo().getServiceInfo().getServiceType().setCode(dcrResponse.getServiceInfo().getServiceType().getCode());
			}else{
				request.getDcrDetailsInfo().getPackageInfo().getServiceInfo().getServiceType().setCode(trackShipment.getServiceLevel().getBusServiceLevelCode());
			}
			// Package type comes from the response when one is present with a non-empty code;
			// otherwise it comes from the tracked package.
			if(dcrResponse != null && dcrResponse.getPackageInfo() != null && !Utils.isNullOrEmpty(dcrResponse.getPackageInfo().getPackageTypeCode())){
				request.getDcrDetailsInfo().getPackageInfo().setPackageTypeCode(dcrResponse.getPackageInfo().getPackageTypeCode());
			}else{
				request.getDcrDetailsInfo().getPackageInfo().setPackageTypeCode(trackPackage.getPackingType());
			}
			// Unit and weight each prefer the response value and fall back to the tracked
			// package's weight data when the response value is empty or there is no response.
			if(dcrResponse!=null){
				if(!Utils.isNullOrEmpty(dcrResponse.getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().getCode()))
					request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().setCode(dcrResponse.getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().getCode());
				else
					request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().setCode(trackPackage.getPackageWeight().getUnitOfMeasurement().getCode());
			}else{
				request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().setCode(trackPackage.getPackageWeight().getUnitOfMeasurement().getCode());
			}
			if(dcrResponse!=null){
				if(!Utils.isNullOrEmpty(dcrResponse.getPackageInfo().getUnitOfMeasurement().getWeight()))
					request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().setWeight(dcrResponse.getPackageInfo().getUnitOfMeasurement().getWeight());
				else
					request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().setWeight(trackPackage.getPackageWeight().getWeight());
			}else{
				request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().setWeight(trackPackage.getPackageWeight().getWeight());
			}



			// Uses SOAP action "DCR" on the configured domain. The action message is the text tied
			// to the queued request, and replies are parsed by ParseWelviNixResponse.
			WebServiceRequestObject requestObject = new WebServiceRequestObject.Builder(request)
					.setActionMessage(getString(R.string.request_dco))
					.setDomain(AppValues.wsDomain)
					.setSoapAction("DCR")
					.setSoapSchema("http://schemas.example/XMLSchema/XOLTWS/DCR/v1.0")
					.setParser(ParseWelviNixResponse.getInstance())
					.build();

			// The reply arrives later through this callback; the activity stays open until then.
			getWebServiceHandler()
					.queueRequest(requestObject,
							new WebServiceHandlerFragment.ResponseCallback() {
								@Override
								public void onWebServiceResponse(WebServiceResponse genericResponse) {
									// A null reply shows a system-unavailable toast. A fault reply
									// shows the service's error details in a dialog whose button
									// does nothing further.
									if (genericResponse == null) {
										Utils.showToast(DeliverToUPSAccessPointActivity.this, R.string.SYSTEM_UNAVAILABLE, true);
									} else if (genericResponse.isFaultResponse()) {

										ErrorUtils.showWelviNixError(DeliverToUPSAccessPointActivity.this, genericResponse.getError().getErrorDetails(), new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												// nothing to do when the error dialog is dismissed
											}
										});
									} else {

										// Only a successful status code returns RESULT_OK with a
										// "DCR" extra holding the pickup-option label and closes
										// the screen. Any other status leaves the form open with a
										// toast.
										if (genericResponse.getResponseStatusCode() == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
											Intent returnIntent = new Intent();
											returnIntent.putExtra("DCR",getString(R.string.delivery_option_pickup_at_ups));
											setResult(RESULT_OK, returnIntent);
											finish();
										} else {

											Utils.showToast(DeliverToUPSAccessPointActivity.this, R.string.SYSTEM_UNAVAILABLE);
										}
									}
								}
							});
		} catch (Exception e) {
			e.printStackTrace();
			Utils.showToast(DeliverToUPSAccessPointActivity.this, R.string.SYSTEM_UNAVAILABLE);
		}
	}

	/**
	 * Closes the screen whenever a login service event arrives while the user is logged out.
	 */
	@Override
	public void onLoginServiceEvent(Intent serviceIntent) {
		if(!AppValues.loggedIn)
		finish();
	}

}
