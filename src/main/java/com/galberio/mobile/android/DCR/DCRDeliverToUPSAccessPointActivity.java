/*
 * Redirects a tracked package to a chosen drop-off access point in two steps: a rating delivery
 * change request, then the actual change request. onCreate reads the tracking response, a flag
 * saying whether the screen was opened from the static option list, the chosen drop location and,
 * when the flag is false, a second tracking-status response. getDeliveryInfo takes the package,
 * tracking number and country code from whichever source applies. setupView then wires the form
 * and sends the rating request, whose callback fills the charge rows and sets totalCharges. On
 * submit, the form checks the name and phone and, when charges exist, a one-time card from the
 * add-card screen, then sends the change and returns a result to the caller. The fields are shared
 * state that earlier steps write and later steps read, so this call order matters.
 */
package com.galberio.mobile.android.DCR;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.AddPaymentCardActivity;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.android.util.DCRUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.InputFilters;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.BCDN.type.BCDNPackageInfo;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.DCR.parse.ParseWelviNixResponse;
import com.galberio.mobile.webservices.DCR.request.DCRRequest;
import com.galberio.mobile.webservices.DCR.response.DCRResponse;
import com.galberio.mobile.webservices.DCR.type.DCRChargeTypeInfo;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.ArrayList;

/**
 * Calls Delivery Change Request to request deliver to UPS Access Point
 * option update.
 */
public class DCRDeliverToUPSAccessPointActivity extends AppBase {

	/**
	 * Tracking Response object
	 */
	private TrackResponse trackResponse = null;
	/**
	 * Tracking Shipment Object
	 */
	private TrackShipment trackShipment = null;
	/**
	 * Tracking Package Object
	 */
	private TrackPackage trackPackage = null;
	/*
	 * Tracking Number
	 */
	private String trackingNumber = "";
	/*
	 * Tracking number label
	 */
	private TextView dcrTrackingNumber = null;
	
	/*
	 * UPS Access Point 
	 */
	private DropLocation droplocation = null;
	
	/*
	 * The layout for access point information
	 */
	private View apAddressView = null;
	
	/*
	 * The view for the charges layout
	 */
	private LinearLayout editChargesInfo = null;
	
	/*
	 * The layout for the contact information
	 */
	private LinearLayout editContactInfo = null;
	
	/*
	 * Contact name
	 */
	private String requestorName = "";
	/*
	 * Contact Number
	 */
	private String reqPhoneNumber = "";
	/*
	 * The rating response
	 */
	private DCRResponse rateResponse = null;
	/*
	 * Total Charges
	 */
	private Double totalCharges = 0.0;
	/*
	 * ClearableEditText for name field
	 */
	private ClearableEditText txtReqName = null;
	/*
	 * ClearableEditText for contact number
	 */
	private ClearableEditText txtPhoneNumber = null;
	/*
	 * Country Code for the package
	 */
	private String packageCountryCode = "";
	/*
	 * Select button layout
	 */
	private RelativeLayout footerLayout = null;
	/**
	 * Use One time credit card if true
	 */
	private boolean oneTimeCardAdded = false;
	/**
	 * View that opens the payment options dialog
	 */
	private View creditCardSpinner = null;
	/**
	 * Label showing the selected card
	 */
	private TextView lblCardNumber = null;
	/**
	 * Dialog listing the payment options
	 */
	private Dialog creditCardListDialog = null;
	/**
	 * Information about the card.
	 */
	private CreditCardInformation newCardInfo = null;
	
	/**
	 * True if started from the static DCR option list
	 */
	private boolean isStaticDCROption = false;
	
	/**
	 * The tracking status response
	 */
	private BCDNTrackResponse bcdnResponse = null;
	
	/**
	 * Extension Edit text field
	 */
	private ClearableEditText txtPhoneExt =  null;

	/**
	 * Builds the screen only when a tracking response came in the extras. Without one, the layout
	 * stays empty and no request is ever sent. Any exception while reading the extras, such as an
	 * empty package-info list, is printed, and the activity stays open with whatever was set up by
	 * then.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dcr_deliver_to_ups_access_points);
		try
		{
			Bundle data = getIntent().getExtras();

			if (data != null) {
				trackResponse = (TrackResponse) data
						.getSerializable("trackResponse");
				// getBoolean returns false when the key is absent, so a missing flag takes the
				// non-static path, which needs the second tracking response.
				isStaticDCROption = data.getBoolean("FROM_STATIC_LIST");
				droplocation = (DropLocation) data.getSerializable("LOCATION");
				
				if(!isStaticDCROption){
					// The tracking number comes from the first package-info entry.
					// setupTrackingInfo keeps it instead of reading the package's own number.
					bcdnResponse = (BCDNTrackResponse) data.getSerializable("BCDN_TRACK_RESPONSE");
					trackingNumber = bcdnResponse.getPackageInfoLists().get(0).getTrackingNumber();
				}
			}
			
			if (trackResponse != null)
			{
				// Only the first shipment is used, even when the response holds several.
				trackShipment = trackResponse.getShipments().get(0);

				// This must run before setupView. initializeView chooses the phone filter from
				// packageCountryCode, and setupTrackingInfo may read trackPackage; both are set
				// here.
				getDeliveryInfo();

				setupView();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Setups up all the initial views.
	 */
	private void setupView()
	{
		// Views are looked up first because the next two calls write into them. The rating request
		// goes last because its callback fills the charges panel found in initializeView.
		initializeView();
		setupTrackingInfo();
		setAccesspointInfo();
		requestDCRRates();
	}

	/**
	 * Get Access to various components.
	 */
	private void initializeView()
	{
		dcrTrackingNumber = (TextView) findViewById(R.id.dcrDeliverToAPTrackingNumber);
		
		apAddressView = findViewById(R.id.dcrAPAddressLayout);
		editChargesInfo = (LinearLayout) findViewById(R.id.dcrChargeEdit);
		editContactInfo = (LinearLayout) findViewById(R.id.pnlEditContactInfo);

		
		// The name and phone fields are looked up inside the contact panel rather than in the
		// whole layout.
		txtReqName = (ClearableEditText) editContactInfo.findViewById(R.id.txtContactName);
		txtReqName.setHint(R.string.name_hint);

		// The error is cleared as soon as the text is non-empty. Emptying the field again does not
		// bring the error back; only the submit click shows it.
		txtReqName.setTextWatcher(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int beforeLen,
					int afterLen) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int beforeLen,
					int afterLen) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!Utils.isNullOrEmpty(s.toString())) {
					txtReqName.clearError();
				}
			}

		});
		
		txtPhoneExt = (ClearableEditText) editContactInfo.findViewById(R.id.txtContactPhoneExt);
		// Extensions are capped at four characters. The same text is later stripped of formatting
		// and sent twice.
		txtPhoneExt.setMaxLength(4);
		
		txtPhoneNumber = (ClearableEditText) editContactInfo.findViewById(R.id.txtContactPhone);

		txtPhoneNumber.setTextWatcher(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int beforeLen,
					int afterLen) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int beforeLen,
					int afterLen) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!Utils.isNullOrEmpty(s.toString())) {
					txtPhoneNumber.clearError();
				}
			}

		});

		if(txtPhoneNumber != null)
		{
			txtPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);

			// equalsIgnoreCase means "ca" also matches. For any other country, including an empty
			// code, the field gets the plain hint and no input filter. validatePhoneNoByLocale
			// uses the same split.
			if (packageCountryCode.equalsIgnoreCase("US") || packageCountryCode.equalsIgnoreCase("CA")) {
				txtPhoneNumber.setFilters(new InputFilter[] { InputFilters
						.usPhoneFilterPlus() });
				txtPhoneNumber.setHint(R.string.phoneHintMask);
			} else {
				txtPhoneNumber.setHint(R.string.phoneHint);
			}
		}

		// The shared footer button is shown and relabelled as submit for this screen.
		footerLayout = (RelativeLayout) findViewById(R.id.selectFooter);
		footerLayout.setVisibility(View.VISIBLE);
		
		Button btnSelectAP = (Button) footerLayout
				.findViewById(R.id.btnSelectAP);
		btnSelectAP.setText(getString(R.string.submit));
		btnSelectAP.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// The trimmed values are stored in fields because validatePhoneNoByLocale and
				// requestDeliverToAccessPointRequest read the fields, not the widgets.
				requestorName = txtReqName.getText().toString().trim();
				reqPhoneNumber = txtPhoneNumber.getText().toString().trim();

				// Both fields are checked before deciding, so a user who leaves both empty sees
				// both errors at once, plus one toast.
				boolean missingFields = false;
				
				if (Utils.isNullOrEmpty(requestorName))
				{
					txtReqName.showError(
							getString(R.string.requestor_name_required), null);
					missingFields = true;
				}
				
				if (Utils.isNullOrEmpty(reqPhoneNumber))
				{
					txtPhoneNumber
							.showError(
									getString(R.string.requestor_phone_required),
									null);
					missingFields = true;
				}
				
				if (missingFields)
				{
					Utils.showToast(
							DCRDeliverToUPSAccessPointActivity.this,
							R.string.missing_required_fields_toast_text);
				}
				else if (!oneTimeCardAdded && totalCharges > 0.00)
				{
				
						// With charges above zero, a one-time card is needed first. totalCharges
						// stays 0.0 until a rating response with a total arrives, so before then
						// no card is asked for.
						Utils.showToast(DCRDeliverToUPSAccessPointActivity.this, getString(R.string.enter_payment_info));			
				}
				else if (!validatePhoneNoByLocale())
				{
					// validatePhoneNoByLocale has already shown the error toast.
				}
				else
				{
					// Reached only when both fields are filled, a card was added if anything is
					// charged, and the phone passed the country check.
					requestDeliverToAccessPointRequest();
				}
			}
		});
	}
	
	/**
	 * Sets all the references the track number reference to the UI.
	 */
	private void setupTrackingInfo()
	{
		// A number already taken from the second tracking response is kept. Otherwise the chosen
		// package's own tracking number is used.
		if(Utils.isNullOrEmpty(trackingNumber)){
			trackingNumber = trackPackage.getTrackingNumber();
		}
		dcrTrackingNumber.setText(trackingNumber);
	}
	
	/**
	 * Retrieves the package, tracking number and country code
	 * for the shipment.
	 */
	private void getDeliveryInfo()
	{
		// With no shipment, nothing is set: trackPackage stays null and the country code stays
		// empty.
		if (trackShipment != null)
		{
			// A single package is used directly. With several, the shipment picks the package for
			// its lead tracking number.
			if (1 == trackShipment.getPackages().size())
			{
				//find the current package
				trackPackage = trackShipment.getPackages().get(0);
			}
			else
			{
				//we have more than one package, find the current 
				//package
				trackPackage = trackShipment.getPackageForLeadTracking();
			}
			
			// The country code later decides the phone filter and check, whether the tax row
			// shows, and what the add-card screen receives. The static path takes it from the
			// shipment's delivery address; the other path takes it from the first package-info's
			// artifact info.
			if(isStaticDCROption){
				packageCountryCode = trackShipment.getDeliveryAddress().getCountry();
				trackingNumber = trackPackage.getTrackingNumber();
			}else{
				trackingNumber = bcdnResponse.getPackageInfoLists().get(0).getTrackingNumber();
				packageCountryCode = bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo()
						.getDelAttemptInfo().getArtifactInfo().getCountryCode();
				
			}
		}
	}
	
	/**
	 * Shows the access point name and address.
	 */
	private void setAccesspointInfo()
	{
		// Without a drop location, the name and address labels keep whatever the layout gives
		// them.
		if (droplocation != null)
		{
			ImageButton editContactBtn = (ImageButton) apAddressView.findViewById(R.id.btnContactEdit);
			// The access point cannot be edited from this screen, so the edit button in the reused
			// address layout is hidden.
			editContactBtn.setVisibility(View.GONE);
			
			String apName = droplocation.getConsigneeName();

			// One trailing hyphen is dropped: "Corner Shop-" becomes "Corner Shop", and "A--"
			// becomes "A-". The length check keeps an empty name from reaching charAt(-1).
			if (apName.length() > 0
					&& apName.charAt(apName.length() - 1) == '-') {
				apName = apName.substring(0, apName.length() - 1);
			}
			
			// A name that was only "-" is empty after trimming and leaves the label unset.
			if(!Utils.isNullOrEmpty(apName))
			{
				TextView accessPointName = (TextView) apAddressView.findViewById(R.id.lblContactOrCompanyName);
				accessPointName.setText(apName);
			}
			
			// The address is formatted by Utils.formatAddress with its boolean flag set to true.
			if(droplocation.getAddress() != null && !droplocation.getAddress().isEmpty()){
				TextView accessPointAddress = (TextView) apAddressView.findViewById(R.id.lblContactAddress);
				accessPointAddress.setText(Utils.formatAddress(droplocation.getAddress(),true,this));
			}
		}
	}
	
	/**
	 * The home button closes the screen without setting a result. Other items go to the base
	 * class.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean result = true;
		
		switch (item.getItemId())
		{
			case android.R.id.home:
				finish();
				break;

			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		
		return result;
	}
	
	/**
	 * DCR Rate Request
	 */
	private void requestDCRRates()
	{
		// Builds a rating request for the same redirect; the charges it returns decide whether a
		// card is needed. If building it throws, the trace is printed, no charges appear, and
		// totalCharges stays 0.
		try
		{
			//request the rates
			DCRRequest rateRequest = new DCRRequest();
			// This option code differs from the one the submit request adds. The source type code
			// is the same in both.
			rateRequest.getRequest().getRequestOptions().add("01");
			rateRequest.getDcrSourceinfo().getSourceType().setCode("C");
			// The name field is still empty when rates are requested, so a fixed placeholder text
			// goes in as the contact name.
			rateRequest.getDcrSourceinfo().setContactName("RequestorName");
			
			// Static path: the placeholder is also the consignee, and the shipper number comes
			// from the shipment.
			if(isStaticDCROption){
				rateRequest.getDcrSourceinfo().setConsigneeName("RequestorName");
				rateRequest.getDcrSourceinfo().getShipperInfo().setAccountNumber(trackShipment.getShipperNumber());
			}else{
				// Non-static path: the consignee is the HTML-encoded name from the artifact info
				// when present, else the placeholder. The shipper number comes from the delivery
				// attempt info when present, else from the shipment.
				rateRequest.getDcrSourceinfo().setConsigneeName(bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo()
						.getDelAttemptInfo().getArtifactInfo().getConsigneeName() != null?
								TextUtils.htmlEncode(bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo()
										.getDelAttemptInfo().getArtifactInfo().getConsigneeName()):"RequestorName");
				rateRequest.getDcrSourceinfo().getShipperInfo().setAccountNumber(bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo()
						.getDelAttemptInfo().getShipperNumber() != null?
								bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo()
										.getDelAttemptInfo().getShipperNumber():trackShipment.getShipperNumber());
			}
			
			rateRequest.getDcrDetailsInfo().getMethodInfo().setTypeCode("4");
			rateRequest.getDcrDetailsInfo().getDcoOptionType().setCode("U");
			rateRequest.getDcrDetailsInfo().getPackageInfo().setPkgInquiryNumber(trackingNumber);
			// Each address part is HTML-encoded before it goes into the SOAP body, so "A & B St"
			// is sent as "A &amp; B St". The same five parts go into the submit request.
			rateRequest.getDcrDetailsInfo().getRedirectAddressInfo().setStreetName(TextUtils.htmlEncode(droplocation.getAddress().getAddressLine1()));
			rateRequest.getDcrDetailsInfo().getRedirectAddressInfo().setCity(TextUtils.htmlEncode(droplocation.getAddress().getCity()));
			rateRequest.getDcrDetailsInfo().getRedirectAddressInfo().setPostalCode(TextUtils.htmlEncode(droplocation.getAddress().getPostalCode()));
			rateRequest.getDcrDetailsInfo().getRedirectAddressInfo()
					.setStateProvinceCode(TextUtils.htmlEncode(droplocation.getAddress().getStateProvince()));
			rateRequest.getDcrDetailsInfo().getRedirectAddressInfo().setCountryCode(TextUtils.htmlEncode(droplocation.getAddress().getCountry()));
			

			// The same domain, action, schema and parser are used for the submit request. The
			// parser produces the DCRResponse cast in the callback.
			WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(rateRequest)
					.setActionMessage(getString(R.string.request_dco))
					.setDomain(AppValues.wsDomain)
					.setSoapAction("DCR")
					.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/DCR/v1.0")
					.setParser(ParseWelviNixResponse.getInstance())
					.build();


			// queueRequest returns at once, and the callback runs when the reply arrives. Until
			// then totalCharges is 0 and the charges panel is not wired.
			getWebServiceHandler().queueRequest(requestObj,
					new WebServiceHandlerFragment.ResponseCallback() {
						@Override
						public void onWebServiceResponse(
								WebServiceResponse responseObj) {
							// Connection or General Error
							if (responseObj == null) {
								// With no reply there are no rates to show, so the screen shows a
								// toast and closes.
								Utils.showToast(
										DCRDeliverToUPSAccessPointActivity.this,
										R.string.mc_9600000, true);
								finish();
							} else if (responseObj.isFaultResponse()) {
								// A fault reply shows its error details in a dialog, and clicking
								// the dialog button closes the screen.
								ErrorUtils
										.showWelviNixError(
												DCRDeliverToUPSAccessPointActivity.this,
												responseObj.getError()
														.getErrorDetails(),
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														finish();
													}
												});
							} else {
								// Stored for setUpCharges now and for the submit request later,
								// which copies the totals and package details from it.
								rateResponse = (DCRResponse) responseObj;

								// Show the rated charges
								onRateRequested();
							}
						}
					});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


    /**
     * Finds the card picker inside the charges panel, fills the charge rows, then decides whether
     * the picker is active. It has to come after setUpCharges, because that sets totalCharges.
     * With a total of zero or none, the whole panel is hidden, and submit needs no card.
     */
    private void onRateRequested() {

        creditCardSpinner = editChargesInfo.findViewById(R.id.creditCardList);
        lblCardNumber = (TextView) creditCardSpinner
                .findViewById(R.id.lblSelectedText);
        lblCardNumber.setHint(R.string.select_payment_card);

        //call on set up charges
        setUpCharges();

        if (totalCharges > 0.00) {
            creditCardSpinner.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showPaymentOptionsSpinnerDialog();
                }
            });
        } else {
            editChargesInfo.setVisibility(View.GONE);
        }

    }


    /**
     * Displays the payment options dialog.
     */
    private void showPaymentOptionsSpinnerDialog() {

        // A fresh content view is inflated on each opening, while the dialog itself is reused.
        LinearLayout cardView = (LinearLayout) getLayoutInflater().inflate(
                R.layout.payment_options_view, null, false);

        cardView.setFocusableInTouchMode(true);


        //Create the dialog
        if (creditCardListDialog == null) {
            creditCardListDialog = new Dialog(DCRDeliverToUPSAccessPointActivity.this);
            creditCardListDialog.setTitle(R.string.billEnrollChargesTo);
        }

        // The no-card label is always shown and the list always hidden, so the only option offered
        // is adding a one-time card.
        cardView.findViewById(R.id.lblNoCardOnFile).setVisibility(View.VISIBLE);
        cardView.findViewById(R.id.paymentList).setVisibility(View.GONE);

            RelativeLayout layoutAddNewCard = (RelativeLayout) cardView
                    .findViewById(R.id.pnlAddNewCard);

            View.OnClickListener addCardListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reopening the add-card flow first drops any card chosen before. If the add
                    // screen is then cancelled, no card is left, and submit asks for payment
                    // again.
                    if (newCardInfo != null) {
                        lblCardNumber.setText("");
                        lblCardNumber.setHint(R.string.select_payment_card);

                        //clear old
                        newCardInfo = null;
                        oneTimeCardAdded = false;
                    }
                    Intent oneTimeCardIntent = new Intent(DCRDeliverToUPSAccessPointActivity.this,
                            AddPaymentCardActivity.class);
                    UserInfo userData = null;

                    oneTimeCardIntent.putExtra( "UserInfo",userData);
                    oneTimeCardIntent.putExtra("countrycode", packageCountryCode);

                    oneTimeCardIntent.putExtra("DCR", true);
                    // The request code 700 must match the check in onActivityResult, or the
                    // returned card is ignored.
                    startActivityForResult(oneTimeCardIntent, 700);

                    // The dialog is dismissed before the add-card screen shows, so on return the
                    // chosen card appears only in the label.
                    creditCardListDialog.dismiss();

                }
            };
            layoutAddNewCard.setOnClickListener(addCardListener);
            layoutAddNewCard.findViewById(R.id.btnAdd).setOnClickListener(
                    addCardListener);

            creditCardListDialog.setContentView(cardView);
            creditCardListDialog.show();
    }


    /**
     * Only an OK result for request 700 is handled. A cancelled add leaves the state as cleared by
     * the click handler. The base class is always called, for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check if this is the result of adding a card
        if (requestCode == 700 && resultCode == RESULT_OK) {

            // The card is read from the "NEW_CARD_INFO" extra. That key must match what the
            // add-card screen puts in its result.
            CreditCardInformation paymentInfo = (CreditCardInformation) data
                    .getSerializableExtra("NEW_CARD_INFO");
            setupPaymentInfo(paymentInfo);

        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Used to setup the UI if a one time payment card is provided.
     *
     * @param paymentInfo
     */
    private void setupPaymentInfo(CreditCardInformation paymentInfo) {
        // A card sets the flag that the submit check reads, and is kept for the payment block of
        // the submit request. A null card only clears the flag.
        if (paymentInfo != null) {

            oneTimeCardAdded = true;
            newCardInfo = paymentInfo;

            // The label is found in onRateRequested, so it is null if the rating reply never came.
            if (lblCardNumber != null) {

                // The label shows the card type's name followed by the number as masked by
                // Utils.maskCardNumber.
                lblCardNumber.setText(Utils
                        .getCreditCardNameFromType(paymentInfo.getCardType())
                        + " " + Utils.maskCardNumber(paymentInfo.getCardNumber()));

            }
        }

        else {
            oneTimeCardAdded = false;


        }
    }



    /**
     * Used to parse the charges and updates the view with all the rate related
     * information.
     *
     */
    private void setUpCharges() {
        // Walks the charge list, keeping the Transportation and Intercept amounts; a later entry
        // of the same type overwrites an earlier one. Brilevik entries and unknown types are
        // skipped. Each row is shown only when its amount is non-empty. Any exception is printed
        // and leaves the remaining rows and totalCharges as they were.
        try
        {
            String transportationCharge = "";
            String deliveryRequestCharge = "";
            String currencyCode = rateResponse.getDcrCharges().getCurrencyCode();
            if (rateResponse != null
                    && rateResponse.getDcrCharges().getChargeTypeList().size() > 0) {

                ArrayList<DCRChargeTypeInfo> chargesList = rateResponse.getDcrCharges().getChargeTypeList();
                for (DCRChargeTypeInfo chargeInfo : chargesList) {
                    // Type names match regardless of case, so "transportation" counts as
                    // "Transportation".
                    if (chargeInfo.getType().equalsIgnoreCase("Transportation")) {
                        transportationCharge = chargeInfo.getMonetaryValue();


                    } else if (chargeInfo.getType().equalsIgnoreCase("Brilevik")) {
                        // brilevik charges are not shown

                    } else if (chargeInfo.getType().equalsIgnoreCase("Intercept")) {
                        deliveryRequestCharge = chargeInfo.getMonetaryValue();
                    }
                }

            }

			/*
             * Charges
			 * Intercept costs
			 */
            if (!Utils.isNullOrEmpty(deliveryRequestCharge)) {

                // The Intercept amount appears as the request fee row, formatted by
                // Utils.formatAmount and followed by the currency code.
                editChargesInfo.findViewById(R.id.welviNixCostLayout).setVisibility(View.VISIBLE);

                ((TextView) editChargesInfo.findViewById(R.id.welviNixCostTitle)).setText(R.string.welviNixRequestFee);
                ((TextView) editChargesInfo.findViewById(R.id.welviNixCostCost)).setText(Utils.formatAmount(deliveryRequestCharge, this) + " " + currencyCode);
            } else {
                editChargesInfo.findViewById(R.id.welviNixCostLayout).setVisibility(View.GONE);
            }
			
			
			/*
			 * Transportation Charges 
			 */
            if (!Utils.isNullOrEmpty(transportationCharge)) {
                // The transportation row works the same way as the fee row above.
                editChargesInfo.findViewById(R.id.welviNixTransportationLayout).setVisibility(View.VISIBLE);

                ((TextView) editChargesInfo.findViewById(R.id.welviNixTransportationTitle)).setText(R.string.transportationCharges);
                ((TextView) editChargesInfo.findViewById(R.id.welviNixTransportationCost)).setText(Utils.formatAmount(transportationCharge, this) + " " + currencyCode);
            } else {
                editChargesInfo.findViewById(R.id.welviNixTransportationLayout).setVisibility(View.GONE);
            }

		
			/*
			 * Tax Charges Not displayed for US 
			 */
            if (!Utils.isNullOrEmpty(rateResponse.getDcrCharges().getTotalTaxes())
                    && !packageCountryCode.equalsIgnoreCase("US")) {
                // Taxes show for any country but "US" in any case, so a "CA" package with taxes
                // shows the row. An empty country code also shows it.
                editChargesInfo.findViewById(R.id.welviNixTaxLayout).setVisibility(View.VISIBLE);
                ((TextView) editChargesInfo.findViewById(R.id.welviNixTaxCost)).setText(Utils.formatAmount(rateResponse.getDcrCharges().getTotalTaxes(), this) + " " + currencyCode);
            } else {
                editChargesInfo.findViewById(R.id.welviNixTaxLayout).setVisibility(View.GONE);
            }
			
			/*
			 * Total Costs
			 */
            if (!Utils.isNullOrEmpty(rateResponse.getDcrCharges().getTotalCharge())
                    ) {
                // The total row follows the same show-or-hide rule as the rows above.
                editChargesInfo.findViewById(R.id.welviNixTotalCostLayout).setVisibility(View.VISIBLE);
                ((TextView) editChargesInfo.findViewById(R.id.lblTotalChargesAmountOnly)).setText(Utils.formatAmount(rateResponse.getDcrCharges().getTotalCharge(), this) + " " + currencyCode);
                // The value parsed here is the displayed string: "12.50" gives 12.5, which makes a
                // card required. With no total, totalCharges stays 0.0, and the panel is hidden by
                // onRateRequested.
                totalCharges = Double.parseDouble(rateResponse.getDcrCharges().getTotalCharge());
            } else {
                // A missing total leaves totalCharges at 0.0, so submit needs no card.
                editChargesInfo.findViewById(R.id.welviNixTotalCostLayout).setVisibility(View.GONE);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }



	/**
	 * Calls Delivery Change Request to request a deliver to UPS Access Point
	 * redirection.
	 */
	private void requestDeliverToAccessPointRequest()
	{
		// Builds the change request from the same redirect address as the rating request. It adds
		// the entered contact and phone, the card when charged, and package details that prefer
		// the rating reply's values over the tracking data.
		try
		{
			// The keyboard is hidden before the request's progress message appears.
			hideSoftInput();

			//submit the delivery change
			DCRRequest request = new DCRRequest();
			// This option code differs from the one the rating request adds.
			request.getRequest().getRequestOptions().add("02");
			request.getDcrSourceinfo().getSourceType().setCode("C");
            request.getDcrSourceinfo().setInformationSourceCode("72");
			// Unlike the rating request, the real, HTML-encoded requestor name goes in as the
			// contact.
			request.getDcrSourceinfo().setContactName(TextUtils.htmlEncode(requestorName));
			
			if(isStaticDCROption){
				request.getDcrSourceinfo().setConsigneeName(TextUtils.htmlEncode(requestorName));
				request.getDcrSourceinfo().getShipperInfo().setAccountNumber(trackShipment.getShipperNumber());
			}else{
				// Unlike the rating request, the BCDN consignee name is sent here without HTML
				// encoding, and the fallback is the HTML-encoded requestor's name.
				request.getDcrSourceinfo().setConsigneeName(bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo()
						.getDelAttemptInfo().getArtifactInfo().getConsigneeName() != null?
								bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo()
										.getDelAttemptInfo().getArtifactInfo().getConsigneeName():TextUtils.htmlEncode(requestorName));
				request.getDcrSourceinfo().getShipperInfo().setAccountNumber(bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo()
						.getDelAttemptInfo().getShipperNumber() != null?
								bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo()
										.getDelAttemptInfo().getShipperNumber():trackShipment.getShipperNumber());
			}
			
			// Formatting is stripped from the phone and the extension. The same two values go into
			// the details phone further down.
			request.getDcrSourceinfo().getPhone().setNumber(Utils.removePhoneFormatting(reqPhoneNumber));
			request.getDcrSourceinfo().getPhone().setExtension(Utils.removePhoneFormatting(txtPhoneExt.getText().toString().trim()));

			//payment information
			
			if(totalCharges > 0.0){
				// The submit handler only gets here with charges above zero once oneTimeCardAdded
				// is true, and setupPaymentInfo sets that flag together with newCardInfo.
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setFirstName(newCardInfo.getFirstName());
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setLastName(newCardInfo.getLastName());
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setCardType(newCardInfo.getCardType());
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setCardNumber(TextUtils.htmlEncode(newCardInfo.getCardNumber()));
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setExpDate(newCardInfo.getExpirationMonth()+newCardInfo.getExpirationYear());
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setSecurityCode(TextUtils.htmlEncode(newCardInfo.getVerificationCode()));
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setAddressLine(TextUtils.htmlEncode(newCardInfo.getBillingAddress().getAddressLine1()));
				// The optional billing lines, city and state are set only when non-empty. The
				// first line and the postal code are always sent.
				if(!Utils.isNullOrEmpty(newCardInfo.getBillingAddress().getAddressLine2())){
					request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setAddressLine2(TextUtils.htmlEncode(newCardInfo.getBillingAddress().getAddressLine2()));
				}
				if(!Utils.isNullOrEmpty(newCardInfo.getBillingAddress().getAddressLine3())){
					request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setAddressLine3(TextUtils.htmlEncode(newCardInfo.getBillingAddress().getAddressLine3()));
				}
				if(!Utils.isNullOrEmpty(newCardInfo.getBillingAddress().getCity())){
					request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setCity(TextUtils.htmlEncode(newCardInfo.getBillingAddress().getCity()));
				}
				if(!Utils.isNullOrEmpty(newCardInfo.getBillingAddress().getStateProvince())){
					request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setStateProvinceCode(TextUtils.htmlEncode(newCardInfo.getBillingAddress().getStateProvince()));
				}
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setPostalCode(TextUtils.htmlEncode(newCardInfo.getBillingAddress().getPostalCode()));
				request.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo().setCountryCode(newCardInfo.getBillingAddress().getCountry());
				
				// The total and currency are copied from the rating reply, so the charged amount
				// is the one shown on screen.
				request.getDcrSourceinfo().getPaymentInfo().setChargeAppliedIndicator(true);
				request.getDcrSourceinfo().getPaymentInfo().setTotalCharge(rateResponse.getDcrCharges().getTotalCharge());
				request.getDcrSourceinfo().getPaymentInfo().setCurrencyCode(rateResponse.getDcrCharges().getCurrencyCode());
			}
			
			request.getDcrDetailsInfo().getMethodInfo().setTypeCode("4");
			request.getDcrDetailsInfo().getDcoOptionType().setCode("U");
			// The original location ID is sent only when the package already has a redirect with a
			// non-empty location ID.
			if(trackPackage != null && trackPackage.getRedirect() != null && !Utils.isNullOrEmpty(trackPackage.getRedirect().getLocationId()))
			{
				request.getDcrDetailsInfo().setOriginalRetailLocationID(trackPackage.getRedirect().getLocationId());
			}
			request.getDcrDetailsInfo().getPackageInfo().setPkgInquiryNumber(trackingNumber);

			// The service code, package type, weight unit and weight each come from the rating
			// reply when it has a value. Otherwise they come from the shipment's service level or
			// the tracked package.
			if (!Utils.isNullOrEmpty(rateResponse.getServiceInfo().getServiceType().getCode())) {
				request.getDcrDetailsInfo().getPackageInfo().getServiceInfo().getServiceType().setCode(rateResponse.getServiceInfo().getServiceType().getCode());
			} else {
				request.getDcrDetailsInfo().getPackageInfo().getServiceInfo().getServiceType().setCode(trackShipment.getServiceLevel().getBusServiceLevelCode());
			}

			if (!Utils.isNullOrEmpty(rateResponse.getPackageInfo().getPackageTypeCode())) {
				request.getDcrDetailsInfo().getPackageInfo().setPackageTypeCode(rateResponse.getPackageInfo().getPackageTypeCode());
			} else {
				request.getDcrDetailsInfo().getPackageInfo().setPackageTypeCode(trackPackage.getPackingType());
			}

			if (!Utils.isNullOrEmpty(rateResponse.getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().getCode())) {
				request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().setCode(
						rateResponse.getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().getCode());
			} else {
				request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().setCode(trackPackage.getPackageWeight().getUnitOfMeasurement().getCode());
			}

			if (!Utils.isNullOrEmpty(rateResponse.getPackageInfo().getUnitOfMeasurement().getWeight())) {
				request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().setWeight(rateResponse.getPackageInfo().getUnitOfMeasurement().getWeight());
			} else {
				request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().setWeight(trackPackage.getPackageWeight().getWeight());
			}
			 

			request.getDcrDetailsInfo().getRedirectAddressInfo()
					.setStreetName(TextUtils.htmlEncode(droplocation.getAddress().getAddressLine1()));
			// The new location ID is the access point's public ID when present, else the drop
			// location's own ID. When both are empty, none is sent.
			if(droplocation != null && droplocation.getAccesPoint() != null && !Utils.isNullOrEmpty(droplocation.getAccesPoint().getPublicAccessPointID())){
				request.getDcrDetailsInfo().getRedirectAddressInfo().setNewRetailLocationID(droplocation.getAccesPoint().getPublicAccessPointID());
			}else if(!Utils.isNullOrEmpty(droplocation.getLocationID())){
				request.getDcrDetailsInfo().getRedirectAddressInfo().setNewRetailLocationID(droplocation.getLocationID());
			}
			request.getDcrDetailsInfo().getRedirectAddressInfo().setCity(TextUtils.htmlEncode(droplocation.getAddress().getCity()));
			request.getDcrDetailsInfo().getRedirectAddressInfo().setPostalCode(TextUtils.htmlEncode(droplocation.getAddress().getPostalCode()));
			request.getDcrDetailsInfo().getRedirectAddressInfo().setCountryCode(TextUtils.htmlEncode(droplocation.getAddress().getCountry()));
			request.getDcrDetailsInfo().getRedirectAddressInfo().setStateProvinceCode(TextUtils.htmlEncode(droplocation.getAddress().getStateProvince()));
			
			request.getDcrDetailsInfo().getPhone().setNumber(Utils.removePhoneFormatting(reqPhoneNumber));
			request.getDcrDetailsInfo().getPhone().setExtension(Utils.removePhoneFormatting(txtPhoneExt.getText().toString().trim()));

			// The same endpoint settings and parser as the rating request, so both replies arrive
			// as the same response type.
			WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request)
					.setActionMessage(getString(R.string.request_dco))
					.setDomain(AppValues.wsDomain)
					.setSoapAction("DCR")
					.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/DCR/v1.0")
					.setParser(ParseWelviNixResponse.getInstance())
					.build();

			getWebServiceHandler().queueRequest(requestObj,
					new WebServiceHandlerFragment.ResponseCallback() {
						@Override
						public void onWebServiceResponse(
								WebServiceResponse responseObj) {

							// Connection or General Error
							if (responseObj == null)
							{
								// Unlike the rating step, a missing reply only shows a toast. The
								// screen stays open so the user can submit again.
								Utils.showToast(
										DCRDeliverToUPSAccessPointActivity.this,
										R.string.mc_9600000, true);
							}
							else if (responseObj.isFaultResponse())
							{
								ErrorUtils
										.showWelviNixError(
												DCRDeliverToUPSAccessPointActivity.this,
												responseObj.getError()
														.getErrorDetails(),
												new DialogInterface.OnClickListener() {
													// Dismissing the fault dialog does nothing else; the
													// form stays filled for another try.
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
													}
												});
							}
							else
							{
								//If response code is success then end activity.
								ResponseStatusCode responseCode = responseObj.getResponseStatusCode();
								// Only a successful status closes the screen. The result intent
								// carries this option's label under the "DCR" key for the caller.
								if(responseCode == ResponseStatusCode.SUCCESSFUL_RESPONSE)
								{
									final Intent data = new Intent();
									data.putExtra("DCR", getString(R.string.deliverToAccessPoint));
									setResult(RESULT_OK,data);
									finish();
								}
								else
								{
									// Any other status shows a generic toast and keeps the screen
									// open.
									Utils.showToast(DCRDeliverToUPSAccessPointActivity.this, R.string.mc_default);									
								}
							}
						}
					});
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * validate phone number based on Locale
	 * @return
	 */
	private boolean validatePhoneNoByLocale()
	{
		// "US" or "CA" in any case is checked with the US validator, and every other code,
		// including an empty one, with DCRUtils. Both failures show the same toast, and false
		// stops the submit handler.
		boolean isValid = true;
		
		if(packageCountryCode.equalsIgnoreCase("US") || packageCountryCode.equalsIgnoreCase("CA"))
		{
			if(!Utils.isValidUSPhoneNumber(reqPhoneNumber))
			{
				Utils.showToast(this, R.string.mc_9600511);
				isValid = false;
			}				
		}
		else if(!DCRUtils.validatePhoneNumber(reqPhoneNumber))
		{
			Utils.showToast(this, R.string.mc_9600511);
			isValid = false;
		}
		
		return isValid;
	}
	
	/*
	 * Close the screen when the user is no longer logged in
	 */
	@Override
	public void onLoginServiceEvent(Intent intent) 
	{
		// A login event finishes the screen only when the user is no longer logged in. Otherwise
		// it is ignored.
		if(!AppValues.loggedIn)
		{
			finish();
		}
	}
}
