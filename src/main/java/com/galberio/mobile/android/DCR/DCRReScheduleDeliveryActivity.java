/*
 * Lets a user move a tracked package's delivery to another day: it shows the ship-to address, a
 * list of offered dates and any charge, and collects a contact name and phone and, when a charge
 * is due, a newly added payment card. onCreate reads two track responses from the intent extras,
 * derives the tracking number, package and country code, builds the views, fills in address and
 * contact, and queues a first DCR request with option "01". The reply to that request drives the
 * charge and payment section. The submit button validates the form and queues a second DCR request
 * with option "02", built from the form, the chosen date, the card and values from the first
 * reply. Shared fields such as dcrResponse, chargeTotal, creditCardInfo, newCardAdded and
 * requestedDate carry state between these asynchronous steps.
 */
package com.galberio.mobile.android.DCR;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.AddPaymentCardActivity;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.BCDN.type.BCDNDateInfo;
import com.galberio.mobile.webservices.BCDN.type.DCREligiblityInfo;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.DCR.parse.ParseWelviNixResponse;
import com.galberio.mobile.webservices.DCR.request.DCRRequest;
import com.galberio.mobile.webservices.DCR.response.DCRResponse;
import com.galberio.mobile.webservices.DCR.type.DCRChargeTypeInfo;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.HoursUtil;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * initToolbar, getWebServiceHandler and hideSoftInput are called unqualified and come from the
 * base class. Requests are queued on that handler, and their callbacks update this activity's
 * fields later.
 */
public class DCRReScheduleDeliveryActivity extends AppBase {
	private TrackResponse trackResponse = null;
	private TrackShipment trackShipment = null;
	/**
	 * Taken first from the BCDN response's first package. initTrackingData falls back to the
	 * chosen track package's number only if that value is empty.
	 */
	private String trackingNumber = "";
	private View originalAddressLayout = null;
	private TrackPackage trackPackage = null;
	private String contactName = "";
	private String contactPhone = "";
	private LinearLayout contactInfoLayout = null;
	private LinearLayout chargeLayout = null;
	private View creditCardListView = null;
	private Dialog paymentDialog = null;
	private TextView selectedCardText = null;
	private CreditCardInformation creditCardInfo = null;
	private TextView deliveryDateText = null;
	/**
	 * Becomes true only when a non-null card comes back from the add-card screen, and is reset
	 * when the user starts adding another card. Submit refuses to proceed while this is false and
	 * chargeTotal is positive.
	 */
	private boolean newCardAdded = false;
	private DCRResponse dcrResponse = null;
	private ClearableEditText contactNameField = null;
	private ClearableEditText contactPhoneField = null;
	/**
	 * Taken from the delivery-attempt artifact info, else from the shipment's delivery address. It
	 * picks the tax titles and disclaimer, hides the tax summary for "US", and is passed to the
	 * add-card screen.
	 */
	private String countryCode = "";
	private Spinner dateSpinner;
	private RelativeLayout selectFooter = null;
	/**
	 * Parsed from the total-charge string in the first DCR reply; for example "12.50" becomes
	 * 12.5. It decides whether payment is required and whether card data goes into the submit
	 * request.
	 */
	private Double chargeTotal = 0.0;
	private BCDNTrackResponse bcdnTrackResponse = null;
	private Address shipToAddress = null;
	private ClearableEditText contactPhoneExtField = null;
	/**
	 * Holds the chosen date in yyyyMMdd form, converted back from the spinner's display text. It
	 * stays empty when no future dates are offered, and that empty value is still sent on submit.
	 */
	private String requestedDate = "";
	private PageHeaderView header = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dcr_rescheduled_delivery);
		initToolbar();

		Bundle extras;
		try {
			extras = getIntent().getExtras();
			if (extras != null) {
				// Both responses are cast from Serializable extras. The tracking number comes from
				// the first entry of the BCDN package list, so that list must have at least one
				// entry.
				trackResponse = (TrackResponse) extras.getSerializable("trackResponse");
				bcdnTrackResponse = (BCDNTrackResponse) extras.getSerializable("BCDN_TRACK_RESPONSE");
				trackingNumber = bcdnTrackResponse.getPackageInfoLists().get(0).getTrackingNumber();
				// The screen is built and wired only when a track response was passed. Without it,
				// the layout is shown with no listeners and no charge request is made.
				if (trackResponse != null) {
					// Only the first shipment is used. initTrackingData picks the package from it.
					trackShipment = trackResponse.getShipments().get(0);

					initTrackingData();

					populateScreen();

					// A null custom-values map is passed, so the screen-view event carries only
					// the fixed page string.
					Map<String, String> cv = null;
					Utils.trackEvent("onScreenView", "track/anotherday/form~Tracking-Deliver on Another Day Form~view~track", this, cv);
				}
			}
		} catch (Exception e) {
			// Any failure during setup is only printed. The activity stays open with whatever
			// views were configured before the exception.
			e.printStackTrace();
		}
	}

	/**
	 * The order matters. initViews assigns header, the contact fields and chargeLayout, which
	 * populateAddressAndContact and the charge callback dereference. requestCharges goes last, so
	 * its reply finds the views ready.
	 */
	private void populateScreen() {
		initViews();

		populateAddressAndContact();
		
		requestCharges();
	}

	private void initViews() {

		originalAddressLayout = findViewById(R.id.dcrOriginalAddressLayout);
		chargeLayout = (LinearLayout) findViewById(R.id.dcrChargeEdit);
		contactInfoLayout = (LinearLayout) findViewById(R.id.pnlEditContactInfo);
		deliveryDateText = (TextView) findViewById(R.id.deliveryDateText);
		dateSpinner = (Spinner) findViewById(R.id.dateSpinner);

		// Field lookups are scoped to the contact panel, not the whole activity, so the ids
		// resolve inside that included layout.
		contactNameField = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName);
		contactNameField.setHint(R.string.name_hint);
		contactNameField.setTextWatcher(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Clears the required-field error as soon as the name becomes non-empty. The error
				// itself is set only by the submit handler.
				if (!Utils.isNullOrEmpty(s.toString())) {
					contactNameField.clearError();
				}
			}
		});

		contactPhoneExtField = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhoneExt);
		// The phone extension is limited to four characters. It is optional and sent as typed,
		// trimmed.
		contactPhoneExtField.setMaxLength(4);

		contactPhoneField = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone);
		contactPhoneField.setTextWatcher(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!Utils.isNullOrEmpty(s.toString())) {
					contactPhoneField.clearError();
				}
			}
		});

		// The limit follows the app locale's country, not countryCode from the shipment: 10 digits
		// for a US locale, 15 otherwise.
		if (AppValues.getLocale(this).getCountry().equalsIgnoreCase("US")) {
			contactPhoneField.setMaxLength(10);
		} else {
			contactPhoneField.setMaxLength(15);
		}

		selectFooter = (RelativeLayout) findViewById(R.id.selectFooter);
		selectFooter.setVisibility(View.VISIBLE);
		Button submitButton = (Button) selectFooter.findViewById(R.id.btnSelectAP);
		submitButton.setText(getString(R.string.submit));
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Trimmed values are kept in fields because submitReschedule reads contactName and
				// contactPhone rather than the views.
				contactName = contactNameField.getText().toString().trim();
				contactPhone = contactPhoneField.getText().toString().trim();

				// Every check runs even after an earlier one fails, so all missing fields show
				// their errors at once instead of stopping at the first.
				boolean error = false;
				if (Utils.isNullOrEmpty(contactName)) {
					contactNameField.showError(getString(R.string.requestor_name_required), null);
					error = true;
				}

				if (Utils.isNullOrEmpty(contactPhone)) {
					contactPhoneField.showError(getString(R.string.requestor_phone_required), null);
					error = true;
				}

				// With chargeTotal at 12.5 and no card returned yet, this toast appears, and then
				// the generic missing-fields toast replaces or follows it. The request is not
				// sent.
				if (!newCardAdded && chargeTotal > 0) {
					Utils.showToast(DCRReScheduleDeliveryActivity.this, getString(R.string.enter_payment_info));
					error = true;
				}

				if (error) {
					Utils.showToast(DCRReScheduleDeliveryActivity.this, R.string.missing_required_fields_toast_text);
				} else {

					submitReschedule();
				}

			}
		});
		
		// The spinner also sets the initial requestedDate from its first entry, so a date is
		// present even if the user never touches it.
		setupDateSpinner();

		header = (PageHeaderView) findViewById(R.id.dcr_reschedule_header);
	}

	/**
	 * Both the label and the spinner read the first BCDN package entry. When the BCDN response is
	 * absent, the no-dates message replaces the picker.
	 */
	private void setupDateSpinner() {
		if (bcdnTrackResponse != null) {

			// The label is shown only when a scheduled delivery date exists, but the text it
			// displays comes from the delivery-attempt date in the eligibility info.
			if (!Utils.isNullOrEmpty(bcdnTrackResponse.getPackageInfoLists().get(0).getScheduledDeliveryDate())) {

				// Reformats yyyyMMdd to MM/dd/yyyy. An empty result hides the label, and otherwise
				// it is parsed back to get a day name for the label.
				String arrivalDate = DateTimeUtils.formatDateTime(
						bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getDate(), "yyyyMMdd",
						"MM/dd/yyyy");
				if (Utils.isNullOrEmpty(arrivalDate)) {
					findViewById(R.id.deliveryDateText).setVisibility(View.GONE);
				} else {
					Date refDate = DateTimeUtils.fromString(arrivalDate, "MM/dd/yyyy");
					String formattedDate = DateTimeUtils.getDayName(refDate, this);
					String scheduledLabel = getString(R.string.deliveryDateText);
					// When no day name can be produced, the label shows only the MM/dd/yyyy date.
					// Otherwise it shows the day name, a space and the date in the string
					// resource's placeholder.
					if (Utils.isNullOrEmpty(formattedDate))
						deliveryDateText.setText(String.format(scheduledLabel, arrivalDate));
					else
						deliveryDateText.setText(String.format(scheduledLabel, formattedDate + " " + arrivalDate));
				}
			} else {
				deliveryDateText.setVisibility(View.GONE);
			}

			List<BCDNDateInfo> futureDatesList = new ArrayList<BCDNDateInfo>();
			DCREligiblityInfo eligibilityInfo = bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo();
			// The future-dates list is null-checked, but getDcrOptionsInfo() itself is
			// dereferenced directly, so eligibility info must carry an options object.
			if (eligibilityInfo.getDcrOptionsInfo().getFutureDeliveryLists() != null
					&& eligibilityInfo.getDcrOptionsInfo().getFutureDeliveryLists().size() > 0) {
				futureDatesList = eligibilityInfo.getDcrOptionsInfo().getFutureDeliveryLists();
				String[] futureDateArray = new String[futureDatesList.size()];
				for (int index = 0; index < futureDateArray.length; index++) {
					// Each entry reads "dayOfWeek MM/dd/yyyy". That text is later parsed with
					// pattern "E MM/dd/yyyy", so the service's day names must be in a form that
					// pattern accepts.
					futureDateArray[index] = futureDatesList.get(index).getDayOfWeek()
							+ " "
							+ DateTimeUtils.formatDateTime(futureDatesList.get(index).getDate(), "yyyyMMdd", "MM/dd/yyyy");
				}

				// Create an ArrayAdapter using the string array and a default
				// spinner layout
				if (futureDateArray.length != 0) {
					ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_selected_item_layout,
							futureDateArray);
					// Specify the layout to use when the list of choices appears
					arrayAdapter.setDropDownViewResource(R.layout.simple_list_item_layout);
					// Apply the adapter to the spinner
					dateSpinner.setAdapter(arrayAdapter);
					// Seeds requestedDate from the first entry, matching the spinner's default
					// selection. The listener below then overwrites it on each selection.
					if (dateSpinner.getCount() > 0) {
						String dateString = (String) dateSpinner.getItemAtPosition(0);
						requestedDate = DateTimeUtils.formatDateTime(dateString, "E MM/dd/yyyy", "yyyyMMdd");
					}
				}

				dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
						// Reads the shown row's text, so the selected-item layout's root view must
						// be a TextView. The label is converted back to yyyyMMdd for the request.
						String selectedDate = ((TextView) view).getText().toString();
						requestedDate = DateTimeUtils.formatDateTime(selectedDate, "E MM/dd/yyyy", "yyyyMMdd");
					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView) {
					}
				});

				// Dates exist, so the no-dates message is hidden. In both no-date branches the
				// prompt and spinner are hidden instead, and requestedDate stays empty.
				findViewById(R.id.errorNoDatesFoundText).setVisibility(View.GONE);
			} else {
				findViewById(R.id.errorNoDatesFoundText).setVisibility(View.VISIBLE);
				findViewById(R.id.selectAPreferredDate).setVisibility(View.GONE);
				dateSpinner.setVisibility(View.GONE);
			}

		} else {
			findViewById(R.id.errorNoDatesFoundText).setVisibility(View.VISIBLE);
			findViewById(R.id.selectAPreferredDate).setVisibility(View.GONE);
			dateSpinner.setVisibility(View.GONE);
		}
	}

	private void initTrackingData() {

		if (trackShipment != null) {
			// A single-package shipment uses that package. With more than one package, the
			// shipment's lead-tracking package is used, and its type and weight serve as fallbacks
			// on submit.
			if (trackShipment.getPackages().size() == 1) {
				trackPackage = trackShipment.getPackages().get(0);

			} else {
				trackPackage = trackShipment.getPackageForLeadTracking();
			}
			// The BCDN response is dereferenced here without a null check, so the caller must have
			// passed it along with the track response.
			countryCode = bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo()
					.getCountryCode();
			if (Utils.isNullOrEmpty(trackingNumber)) {
				trackingNumber = trackPackage.getTrackingNumber();
			}
			if (Utils.isNullOrEmpty(countryCode)) {
				countryCode = trackShipment.getDeliveryAddress().getCountry();
			}

		}
	}

	private void populateAddressAndContact() {

		// header is assigned at the end of initViews, which runs just before this method in
		// populateScreen.
		header.setSubHeaderTextValue(trackingNumber);

		((TextView) originalAddressLayout.findViewById(R.id.lblContactOrCompanyName)).setText("");
		((TextView) originalAddressLayout.findViewById(R.id.lblContactOrCompanyName)).setVisibility(View.GONE);
		// The name label and edit button are cleared or hidden, so the original address block is
		// display-only.
		ImageButton button = (ImageButton) originalAddressLayout.findViewById(R.id.btnContactEdit);
		button.setVisibility(View.GONE);

		shipToAddress = bcdnTrackResponse.getShipToInfo().getShipToAddress();
		// The whole address block is hidden when the ship-to address is null or reports itself
		// empty. Otherwise it shows the formatted address.
		if (shipToAddress == null || shipToAddress.isEmpty())
			originalAddressLayout.setVisibility(View.GONE);
		else {
			((TextView) originalAddressLayout.findViewById(R.id.lblContactAddress)).setText(Utils.formatAddress(shipToAddress, true, this));
		}
		try {
			if (bcdnTrackResponse != null) {
				// When the consignee name is known, it pre-fills the name field and focus moves to
				// phone, the next field the user must fill.
				if (!Utils.isNullOrEmpty(
						bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo()
								.getConsigneeName())) {
					contactNameField.setText(bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo()
							.getArtifactInfo().getConsigneeName());
					contactPhoneField.requestFocus();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void requestCharges() {
		try {
			DCRRequest dcrRequest = new DCRRequest();
			// Option "01" marks this as the charge inquiry. submitReschedule builds the same kind
			// of request with "02" to commit the change.
			dcrRequest.getRequest().getRequestOptions().add("01");

			dcrRequest.getDcrSourceinfo().getSourceType().setCode("C");
			// This inquiry sends the literal text "RequestorName" as contact name, and as
			// consignee when none is known. The user's entries are used only by the submit
			// request.
			dcrRequest.getDcrSourceinfo().setContactName("RequestorName");
			// The consignee name is HTML-encoded before it goes into the request, as are the other
			// free-text values sent on submit.
			dcrRequest.getDcrSourceinfo().setConsigneeName(
					bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo()
							.getConsigneeName() != null ? TextUtils.htmlEncode(bcdnTrackResponse.getPackageInfoLists()
							.get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getConsigneeName())
							: "RequestorName");

			// This inquiry uses only the shipment's shipper number. Submit prefers the BCDN
			// shipper number and falls back to this one.
			dcrRequest.getDcrSourceinfo().getShipperInfo().setAccountNumber(trackShipment.getShipperNumber());
			dcrRequest.getDcrDetailsInfo().getMethodInfo().setTypeCode("4");
			dcrRequest.getDcrDetailsInfo().getDcoOptionType().setCode("F");

			dcrRequest.getDcrDetailsInfo().getPackageInfo().setPkgInquiryNumber(trackingNumber);
			dcrRequest.getDcrDetailsInfo().setTaxInfoIndicator(true);

			WebServiceHandlerFragment.ResponseCallback responseCallback = new WebServiceHandlerFragment.ResponseCallback() {

				@Override
				public void onWebServiceResponse(WebServiceResponse response) {
					// Without a reply or with a fault, the screen closes: immediately after the
					// toast, or when the error dialog's button is pressed. Only a normal reply is
					// stored and builds the payment section.
					if (response == null) {
						Utils.showToast(DCRReScheduleDeliveryActivity.this, R.string.SYSTEM_UNAVAILABLE, true);
						finish();
					} else if (response.isFaultResponse()) {
						ErrorUtils.showWelviNixError(DCRReScheduleDeliveryActivity.this, response.getError().getErrorDetails(),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										finish();
									}

								});
					} else {
						dcrResponse = (DCRResponse) response;
						setupPaymentSection();
					}
				}
			};

			// Add request to queue
			WebServiceRequestObject wsRequest = new WebServiceRequestObject.Builder(dcrRequest)
					.setActionMessage(this.getString(R.string.request_dco)).setDomain(AppValues.wsDomain).setSoapAction("DCR")
					.setSoapSchema("http://schemas.example/XMLSchema/XOLTWS/DCR/v1.0").setParser(ParseWelviNixResponse.getInstance()).build();

			// The request runs asynchronously. Until its callback stores dcrResponse, chargeTotal
			// is still 0.0 and the payment section has no click handler.
			getWebServiceHandler().queueRequest(wsRequest, responseCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setupPaymentSection() {

		creditCardListView = chargeLayout.findViewById(R.id.creditCardList);
		selectedCardText = (TextView) creditCardListView.findViewById(R.id.lblSelectedText);
		selectedCardText.setHint(R.string.select_payment_card);

		// displayCharges sets chargeTotal, so the test below sees the parsed total. A zero or
		// missing total hides the charge section, and no card is ever asked for.
		displayCharges();
		if (chargeTotal > 0) {
			// The card row opens the payment dialog only when something is owed.
			creditCardListView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showPaymentOptionsDialog();

				}
			});
		} else {
			// no charges, no payment method
			chargeLayout.setVisibility(View.GONE);
		}
	}

	private void displayCharges() {
		try {
			int numberOfTaxes = 0;
			String transportationCharge = "";
			String intercept = "";
			// currencyCode is appended after every amount shown below, for example "12.50 USD"
			// when the formatter leaves the number unchanged.
			String currencyCode = dcrResponse.getDcrCharges().getCurrencyCode();
			if (!Utils.isNullOrEmpty(dcrResponse.getDcrCharges().getTotalCharge())) {
				// A total that is not numeric throws NumberFormatException. The catch at the end
				// then skips every later display step in this method.
				chargeTotal = Double.parseDouble(dcrResponse.getDcrCharges().getTotalCharge());
			}
			// Transportation and Intercept values are kept for display. Brilevik values are
			// read but not shown. Tax lines are only counted here and rendered in the second pass
			// below.
			if (dcrResponse != null && dcrResponse.getDcrCharges().getChargeTypeList().size() > 0) {

				// First pass keeps single values for display and counts tax lines. A null charge
				// type would throw here, because getType() is compared directly.
				for (DCRChargeTypeInfo knownRecipientInfo : dcrResponse.getDcrCharges().getChargeTypeList()) {
					if (knownRecipientInfo.getType().equalsIgnoreCase("Transportation")) {
						transportationCharge = knownRecipientInfo.getMonetaryValue();
					} else if (knownRecipientInfo.getType().equalsIgnoreCase("Brilevik")) {
						knownRecipientInfo.getMonetaryValue();
					} else if (knownRecipientInfo.getType().equalsIgnoreCase("Intercept")) {
						intercept = knownRecipientInfo.getMonetaryValue();
					} else if (HoursUtil.isTaxType(knownRecipientInfo.getType())) {
						numberOfTaxes++;
					}
				}
			}
			// The intercept fee row appears only when an Intercept entry had a non-empty value.
			if (!Utils.isNullOrEmpty(intercept)) {
				chargeLayout.findViewById(R.id.welviNixCostLayout).setVisibility(View.VISIBLE);
				((TextView) chargeLayout.findViewById(R.id.welviNixCostTitle)).setText(R.string.welviNixRequestFee);
				((TextView) chargeLayout.findViewById(R.id.welviNixCostCost)).setText(Utils.formatAmount(intercept, this) + " "
						+ currencyCode);
			} else {
				chargeLayout.findViewById(R.id.welviNixCostLayout).setVisibility(View.GONE);
			}

			if (!Utils.isNullOrEmpty(transportationCharge)) {
				chargeLayout.findViewById(R.id.welviNixTransportationLayout).setVisibility(View.VISIBLE);
				((TextView) chargeLayout.findViewById(R.id.welviNixTransportationTitle))
						.setText(R.string.transportationCharges);
				((TextView) chargeLayout.findViewById(R.id.welviNixTransportationCost)).setText(Utils.formatAmount(
						transportationCharge, this) + " " + currencyCode);
			} else {
				chargeLayout.findViewById(R.id.welviNixTransportationLayout).setVisibility(View.GONE);
			}
			// The tax summary is skipped for US shipments even when taxes are present. It shows
			// the pre-tax total when one exists, otherwise the total taxes, and sets the title
			// only in the pre-tax case.
			if (!Utils.isNullOrEmpty(dcrResponse.getDcrCharges().getTotalTaxes()) && !countryCode.equalsIgnoreCase("US")) {
				chargeLayout.findViewById(R.id.welviNixTaxLayout).setVisibility(View.VISIBLE);

				if (!Utils.isNullOrEmpty(dcrResponse.getDcrCharges().getPreTaxTotalCharge())) {
					((TextView) chargeLayout.findViewById(R.id.welviNixTaxTitle)).setText(R.string.pre_tax_shipping_total);

					((TextView) chargeLayout.findViewById(R.id.welviNixTaxCost)).setText(Utils.formatAmount(
							dcrResponse.getDcrCharges().getPreTaxTotalCharge(), this)
							+ " " + currencyCode);
				}
				else
					((TextView) chargeLayout.findViewById(R.id.welviNixTaxCost)).setText(Utils.formatAmount(
							dcrResponse.getDcrCharges().getTotalTaxes(), this)
							+ " " + currencyCode);
			} else {
				chargeLayout.findViewById(R.id.welviNixTaxLayout).setVisibility(View.GONE);
			}

			// Second pass over the same list adds one row per tax-type entry. With two tax
			// entries, two rows show, each with its title for countryCode. removeAllViews keeps a
			// repeated call from duplicating rows.
			if (numberOfTaxes > 0) {

				LinearLayout llItemList = (LinearLayout) chargeLayout.findViewById(R.id.detailedTaxLayout);

				chargeLayout.findViewById(R.id.detailedTaxLayout).setVisibility(View.VISIBLE);
				llItemList.removeAllViews();
				for (DCRChargeTypeInfo actMonInfo : dcrResponse.getDcrCharges().getChargeTypeList()) {
					if (HoursUtil.isTaxType(actMonInfo.getType())) {
						View taxInformation = getLayoutInflater().inflate(R.layout.taxes_layout, null);
						((TextView) taxInformation.findViewById(R.id.taxtittle)).setText(MyChoiceEligibility2.getTaxTitle(
								actMonInfo.getType(), countryCode, this));
						((TextView) taxInformation.findViewById(R.id.taxValue)).setText(Utils.formatAmount(actMonInfo.getMonetaryValue(),
								this) + " " + currencyCode);
						llItemList.addView(taxInformation);
					}
				}

			}

			if (!Utils.isNullOrEmpty(dcrResponse.getDcrCharges().getTotalCharge())) {
				chargeLayout.findViewById(R.id.welviNixTotalCostLayout).setVisibility(View.VISIBLE);
				((TextView) chargeLayout.findViewById(R.id.lblTotalChargesAmountOnly)).setText(Utils.formatAmount(
						dcrResponse.getDcrCharges().getTotalCharge(), this)
						+ " " + currencyCode);
				// chargeTotal is set only in this method, after the charge response arrives. Until then it
				// stays 0.0, so the submit check at line 208 and the payment branch in
				// submitReschedule treat the delivery change as free.
				chargeTotal = Double.parseDouble(dcrResponse.getDcrCharges().getTotalCharge());

			} else {
				chargeLayout.findViewById(R.id.welviNixTotalCostLayout).setVisibility(View.GONE);
			}

			// Only the first disclaimer's code is looked up. The text view is shown only when that
			// lookup returns a non-empty string.
			if (dcrResponse.getDisclaimerList() != null && dcrResponse.getDisclaimerList().size() > 0) {
				String taxDisclaimer = HoursUtil.getTaxDisclaimer(this, dcrResponse.getDisclaimerList().get(0).getCode(), countryCode);
				if (!Utils.isNullOrEmpty(taxDisclaimer)) {
					chargeLayout.findViewById(R.id.taxDisclaimerTxt).setVisibility(View.VISIBLE);
					((TextView) chargeLayout.findViewById(R.id.taxDisclaimerTxt)).setText(taxDisclaimer);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showPaymentOptionsDialog() {

		// A fresh content view is inflated on every call, while the Dialog itself is created once
		// and reused, with its content replaced before each show.
		LinearLayout paymentOptionsView = (LinearLayout) getLayoutInflater().inflate(R.layout.payment_options_view, null, false);
		paymentOptionsView.setFocusableInTouchMode(true);

		if (paymentDialog == null) {
			paymentDialog = new Dialog(this);
			paymentDialog.setTitle(R.string.billEnrollChargesTo);
		}

		// The no-card label is always shown and the payment list hidden, so adding a new card is
		// the only way to pay from this dialog.
		paymentOptionsView.findViewById(R.id.lblNoCardOnFile).setVisibility(View.VISIBLE);
		paymentOptionsView.findViewById(R.id.paymentList).setVisibility(View.GONE);

		((RelativeLayout) paymentOptionsView.findViewById(R.id.pnlAddNewCard)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Starting a new card clears any previous one and resets newCardAdded. If the user
				// then cancels the add-card screen, submit is blocked again until a card comes
				// back.
				if (creditCardInfo != null) {
					selectedCardText.setText("");
					selectedCardText.setHint(R.string.select_payment_card);

					creditCardInfo = null;
					newCardAdded = false;
				}
				Intent intent = new Intent(DCRReScheduleDeliveryActivity.this, AddPaymentCardActivity.class);
				intent.putExtra("UserInfo", (Serializable) null);
				intent.putExtra("countrycode", countryCode);
				intent.putExtra("DCR", true);
				// Request code 700 is the one onActivityResult matches. The extras tell the
				// add-card screen there is no stored user, give it the shipment's country, and
				// mark it as opened from DCR.
				startActivityForResult(intent, 700);
				paymentDialog.dismiss();
			}
		});

		paymentDialog.setContentView(paymentOptionsView);
		paymentDialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result for request 700 is handled. A cancelled result leaves the card
		// state as it was, which after the reset above means no card.
		if (requestCode == 700 && resultCode == RESULT_OK) {
			CreditCardInformation newCardInfo = (CreditCardInformation) data.getSerializableExtra("NEW_CARD_INFO");
			setCreditCard(newCardInfo);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * A null card clears newCardAdded. A non-null card is stored and shown by card-type name plus
	 * masked number. selectedCardText is null-checked because it exists only after the charge
	 * reply has built the payment section.
	 */
	private void setCreditCard(CreditCardInformation newCardInfo) {
		if (newCardInfo != null) {
			newCardAdded = true;
			creditCardInfo = newCardInfo;
			if (selectedCardText != null)
				selectedCardText.setText(Utils.getCreditCardNameFromType(newCardInfo.getCardType()) + " "
						+ Utils.maskCardNumber(newCardInfo.getCardNumber()));
		} else {
			newCardAdded = false;
		}
	}

	private void submitReschedule() {
		try {
			// The keyboard is hidden before building the request, which runs while the request is
			// queued.
			hideSoftInput();

			DCRRequest dcrRequest = new DCRRequest();
			dcrRequest.getRequest().getRequestOptions().add("02");

			dcrRequest.getDcrSourceinfo().getSourceType().setCode("C");
			dcrRequest.getDcrSourceinfo().setInformationSourceCode("72");
			dcrRequest.getDcrSourceinfo().setContactName(TextUtils.htmlEncode(contactName));
			// The consignee falls back to the typed contact name when the delivery attempt has no
			// consignee name. The inquiry request used the fixed literal instead.
			dcrRequest.getDcrSourceinfo().setConsigneeName(
					bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo()
							.getConsigneeName() != null ? TextUtils.htmlEncode(bcdnTrackResponse.getPackageInfoLists()
							.get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getConsigneeName()) : TextUtils.htmlEncode(contactName));
			dcrRequest.getDcrSourceinfo().getPhone().setNumber(contactPhone);
			// The extension is sent even when empty, as an empty string.
			dcrRequest.getDcrSourceinfo().getPhone().setExtension(contactPhoneExtField.getText().toString().trim());
			// Prefer the shipper number from the BCDN response, falling back to
			// the one from the track shipment.
			if (bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getShipperNumber() != null) {
				dcrRequest.getDcrSourceinfo().getShipperInfo()
						.setAccountNumber(
								bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo()
										.getShipperNumber());
			} else {
				dcrRequest.getDcrSourceinfo().getShipperInfo().setAccountNumber(trackShipment.getShipperNumber());
			}

			// Card details are added only when a charge is due. The submit validation guarantees a
			// card was returned in that case, since it requires newCardAdded.
			if (chargeTotal > 0) {
				dcrRequest.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setFirstName(creditCardInfo.getFirstName());
				dcrRequest.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setLastName(creditCardInfo.getLastName());
				dcrRequest.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().setCardType(creditCardInfo.getCardType());
				dcrRequest.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo()
						.setCardNumber(TextUtils.htmlEncode(creditCardInfo.getCardNumber()));
				dcrRequest.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo()
						.setExpDate(creditCardInfo.getExpirationMonth() + creditCardInfo.getExpirationYear());
				dcrRequest.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo()
						.setSecurityCode(TextUtils.htmlEncode(creditCardInfo.getVerificationCode()));

				dcrRequest
						.getDcrSourceinfo()
						.getPaymentInfo()
						.getCreditCardInfo()
						.getAddressInfo()
						.setAddressLine(TextUtils.htmlEncode(creditCardInfo.getBillingAddress().getAddressLine1()));
				// Address lines two and three, city and state are set only when non-empty. Line
				// one, postal code and country are always set.
				if (!Utils.isNullOrEmpty(creditCardInfo.getBillingAddress().getAddressLine2())) {
					dcrRequest
							.getDcrSourceinfo()
							.getPaymentInfo()
							.getCreditCardInfo()
							.getAddressInfo()
							.setAddressLine2(TextUtils.htmlEncode(creditCardInfo.getBillingAddress().getAddressLine2()));
				}
				if (!Utils.isNullOrEmpty(creditCardInfo.getBillingAddress().getAddressLine3())) {
					dcrRequest
							.getDcrSourceinfo()
							.getPaymentInfo()
							.getCreditCardInfo()
							.getAddressInfo()
							.setAddressLine3(TextUtils.htmlEncode(creditCardInfo.getBillingAddress().getAddressLine3()));
				}
				if (!Utils.isNullOrEmpty(creditCardInfo.getBillingAddress().getCity())) {
					dcrRequest.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo()
							.setCity(TextUtils.htmlEncode(creditCardInfo.getBillingAddress().getCity()));
				}
				if (!Utils.isNullOrEmpty(creditCardInfo.getBillingAddress().getStateProvince())) {
					dcrRequest.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo()
							.setStateProvinceCode(TextUtils.htmlEncode(creditCardInfo.getBillingAddress().getStateProvince()));
				}
				dcrRequest.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo()
						.setPostalCode(TextUtils.htmlEncode(creditCardInfo.getBillingAddress().getPostalCode()));
				dcrRequest.getDcrSourceinfo().getPaymentInfo().getCreditCardInfo().getAddressInfo()
						.setCountryCode(TextUtils.htmlEncode(creditCardInfo.getBillingAddress().getCountry()));
				dcrRequest.getDcrSourceinfo().getPaymentInfo().setChargeAppliedIndicator(true);
				// Total and currency are echoed from the charge reply, not recomputed, so they
				// match the amounts the user saw.
				dcrRequest.getDcrSourceinfo().getPaymentInfo().setTotalCharge(dcrResponse.getDcrCharges().getTotalCharge());
				dcrRequest.getDcrSourceinfo().getPaymentInfo().setCurrencyCode(dcrResponse.getDcrCharges().getCurrencyCode());
			}

			dcrRequest.getDcrDetailsInfo().getMethodInfo().setTypeCode("4");
			dcrRequest.getDcrDetailsInfo().getDcoOptionType().setCode("F");

			// Sent as is. It is empty when no future dates were offered.
			dcrRequest.getDcrDetailsInfo().setRequestedDeliveryDate(requestedDate);
			dcrRequest.getDcrDetailsInfo().getPackageInfo().setPkgInquiryNumber(trackingNumber);

			// This and the three blocks below prefer values from the charge reply and fall back to
			// the tracked shipment or package when the reply's value is empty.
			if (!Utils.isNullOrEmpty(dcrResponse.getServiceInfo().getServiceType().getCode()))
				dcrRequest.getDcrDetailsInfo().getPackageInfo().getServiceInfo().getServiceType()
						.setCode(dcrResponse.getServiceInfo().getServiceType().getCode());
			else
				dcrRequest.getDcrDetailsInfo().getPackageInfo().getServiceInfo().getServiceType()
						.setCode(trackShipment.getServiceLevel().getBusServiceLevelCode());

			if (!Utils.isNullOrEmpty(dcrResponse.getPackageInfo().getPackageTypeCode()))
				dcrRequest.getDcrDetailsInfo().getPackageInfo().setPackageTypeCode(dcrResponse.getPackageInfo().getPackageTypeCode());
			else
				dcrRequest.getDcrDetailsInfo().getPackageInfo().setPackageTypeCode(trackPackage.getPackingType());

			if (!Utils.isNullOrEmpty(dcrResponse.getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().getCode()))
				dcrRequest.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement()
						.setCode(dcrResponse.getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().getCode());
			else
				dcrRequest
						.getDcrDetailsInfo()
						.getPackageInfo()
						.getUnitOfMeasurement()
						.getUnitOfMeasurement()
						.setCode(trackPackage.getPackageWeight().getUnitOfMeasurement().getCode());

			if (!Utils.isNullOrEmpty(dcrResponse.getPackageInfo().getUnitOfMeasurement().getWeight()))
				dcrRequest.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement()
						.setWeight(dcrResponse.getPackageInfo().getUnitOfMeasurement().getWeight());
			else
				dcrRequest.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement()
						.setWeight(trackPackage.getPackageWeight().getWeight());

			WebServiceHandlerFragment.ResponseCallback responseCallback = new WebServiceHandlerFragment.ResponseCallback() {

				@Override
				public void onWebServiceResponse(WebServiceResponse response) {
					// Unlike the charge inquiry, a failure here keeps the screen open, so the user
					// can submit again with the same entries.
					if (response == null) {
						Utils.showToast(DCRReScheduleDeliveryActivity.this, R.string.SYSTEM_UNAVAILABLE, true);
					} else if (response.isFaultResponse()) {
						// The error dialog's button does nothing extra, so the form stays as
						// filled in.
						ErrorUtils.showWelviNixError(DCRReScheduleDeliveryActivity.this, response.getError().getErrorDetails(),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {

									}
								});
					} else if (response.getResponseStatusCode() == ResponseStatusCode.SUCCESSFUL_RESPONSE) {

						// On success, the caller gets RESULT_OK and a "DCR" extra holding the
						// reschedule message, and this screen closes.
						Intent returnIntent = new Intent();
						returnIntent.putExtra("DCR", getString(R.string.rescheduleDelivery));
						setResult(Activity.RESULT_OK, returnIntent);
						finish();
					} else {
						// A reply that is neither a fault nor a successful status only shows the
						// unavailable toast.
						Utils.showToast(DCRReScheduleDeliveryActivity.this, R.string.SYSTEM_UNAVAILABLE);
					}
				}
			};

			// Add request to queue
			WebServiceRequestObject wsRequest = new WebServiceRequestObject.Builder(dcrRequest)
					.setActionMessage(this.getString(R.string.request_dco)).setDomain(AppValues.wsDomain).setSoapAction("DCR")
					.setSoapSchema("http://schemas.example/XMLSchema/XOLTWS/DCR/v1.0").setParser(ParseWelviNixResponse.getInstance()).build();

			getWebServiceHandler().queueRequest(wsRequest, responseCallback);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoginServiceEvent(Intent event) {
		// A login-service event closes the screen once the user is no longer logged in, and leaves
		// it open otherwise.
		if (!AppValues.loggedIn) {
			finish();
		}
	}

}
