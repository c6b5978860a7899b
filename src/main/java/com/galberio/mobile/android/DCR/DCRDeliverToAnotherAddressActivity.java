package com.galberio.mobile.android.DCR;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.common.AddressFieldsFragment;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.DCR.parse.ParseWelviNixResponse;
import com.galberio.mobile.webservices.DCR.request.DCRRequest;
import com.galberio.mobile.webservices.DCR.type.DCRRedirectAddressInfo;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import unnamed.HoursUtil;

/**
 * Deliver to another address, started by the delivery-change request's options (option "A",
 * request code 225, the package's tracking in extra "trackResponse"): the receiver's name and phone
 * and the new street address, in the delivery address's country, go to the DCR service as option
 * "A" with the address as its RedirectAddress; a success closes the screen with RESULT_OK and the
 * option's text in "DCR", as the other DCR screens do.
 */
public class DCRDeliverToAnotherAddressActivity extends AppBase {

	private String trackingNumber = "";
	private TrackShipment trackShipment = null;
	private ClearableEditText contactNameField = null, contactPhoneField = null;
	private AddressFieldsFragment addressFields = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dco_redeliver_to_my_address);
		TrackResponse trackResponse = (TrackResponse) getIntent().getSerializableExtra("trackResponse");
		// Without a tracked package there is nothing to send elsewhere.
		if (trackResponse == null || trackResponse.getShipments().isEmpty()) {
			finish();
			return;
		}
		trackShipment = trackResponse.getShipments().get(0);
		trackingNumber = trackShipment.getPackages().size() == 1 ? trackShipment.getPackages().get(0).getTrackingNumber()
				: trackShipment.getPackageForLeadTracking().getTrackingNumber();
		contactNameField = (ClearableEditText) findViewById(R.id.txtContactName);
		contactPhoneField = (ClearableEditText) findViewById(R.id.txtContactPhone);
		// The new address is entered in the older screens' address form, in the delivery address's country.
		addressFields = new AddressFieldsFragment();
		Address deliveryAddress = HoursUtil.getDeliveryAddress(trackShipment);
		addressFields.setCountryCode(deliveryAddress != null && !Utils.isNullOrEmpty(deliveryAddress.getCountry()) ? deliveryAddress.getCountry() : "US");
		addressFields.setCountryVisible(false);
		addFragment(addressFields, R.id.pnlEditContactInfo, false, false);
		findViewById(R.id.submitRedeliverButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	private void submit() {
		boolean missing = false;
		// Name, phone and the address form's required fields: the empty ones are marked and nothing is sent.
		for (ClearableEditText field : new ClearableEditText[] { contactNameField, contactPhoneField }) {
			if (field.getText().toString().trim().length() == 0) {
				field.showError(getString(R.string.missingRequiredField), null);
				missing = true;
			}
		}
		if (addressFields.findFirstInvalidField() != null || missing) {
			Utils.showToast(this, R.string.missingRequiredField);
			return;
		}
		String contactName = contactNameField.getText().toString().trim();
		Address address = addressFields.getAddress();
		DCRRequest dcrRequest = new DCRRequest();
		dcrRequest.getRequest().getRequestOptions().add("02");
		dcrRequest.getDcrSourceinfo().getSourceType().setCode("C");
		dcrRequest.getDcrSourceinfo().setInformationSourceCode("72");
		dcrRequest.getDcrSourceinfo().setContactName(TextUtils.htmlEncode(contactName));
		dcrRequest.getDcrSourceinfo().setConsigneeName(TextUtils.htmlEncode(contactName));
		dcrRequest.getDcrSourceinfo().getPhone().setNumber(contactPhoneField.getText().toString().trim());
		dcrRequest.getDcrSourceinfo().getShipperInfo().setAccountNumber(trackShipment.getShipperNumber());
		dcrRequest.getDcrDetailsInfo().getMethodInfo().setTypeCode("4");
		dcrRequest.getDcrDetailsInfo().getDcoOptionType().setCode("A");
		dcrRequest.getDcrDetailsInfo().getPackageInfo().setPkgInquiryNumber(trackingNumber);
		DCRRedirectAddressInfo redirect = dcrRequest.getDcrDetailsInfo().getRedirectAddressInfo();
		redirect.setStreetName(TextUtils.htmlEncode(address.getAddressLine1()));
		redirect.setCity(TextUtils.htmlEncode(address.getCity()));
		redirect.setStateProvinceCode(Utils.isNullOrEmpty(address.getStateProvince()) ? "" : address.getStateProvince());
		redirect.setPostalCode(address.getPostalCode());
		redirect.setCountryCode(address.getCountry());

		WebServiceRequestObject wsRequest = new WebServiceRequestObject.Builder(dcrRequest)
				.setActionMessage(getString(R.string.request_dco)).setDomain(AppValues.wsDomain).setSoapAction("DCR")
				.setSoapSchema("http://schemas.example/XMLSchema/XOLTWS/DCR/v1.0").setParser(ParseWelviNixResponse.getInstance()).build();
		getWebServiceHandler().queueRequest(wsRequest, new WebServiceHandlerFragment.ResponseCallback() {
			@Override
			public void onWebServiceResponse(WebServiceResponse response) {
				if (response == null) {
					Utils.showToast(DCRDeliverToAnotherAddressActivity.this, R.string.SYSTEM_UNAVAILABLE, true);
				} else if (response.isFaultResponse()) {
					ErrorUtils.showWelviNixError(DCRDeliverToAnotherAddressActivity.this, response.getError().getErrorDetails(),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});
				} else if (response.getResponseStatusCode() == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
					Intent returnIntent = new Intent();
					returnIntent.putExtra("DCR", getString(R.string.deliver_to_another_address));
					setResult(Activity.RESULT_OK, returnIntent);
					finish();
				} else {
					Utils.showToast(DCRDeliverToAnotherAddressActivity.this, R.string.SYSTEM_UNAVAILABLE);
				}
			}
		});
	}
}
