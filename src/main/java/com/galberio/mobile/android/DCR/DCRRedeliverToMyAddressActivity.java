package com.galberio.mobile.android.DCR;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galberio.mobile.android.R;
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
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import unnamed.HoursUtil;

/**
 * Redeliver to my address, started by the delivery-change request's options (option "C", request
 * code 222, the package's tracking in extra "trackResponse"): the receiver's name and phone go with
 * the package's number to the DCR service as option "C", as DCRReScheduleDeliveryActivity sends
 * its "F"; a success closes the screen with RESULT_OK and the option's text in "DCR".
 */
public class DCRRedeliverToMyAddressActivity extends AppBase {

	private String trackingNumber = "";
	private TrackShipment trackShipment = null;
	private ClearableEditText contactNameField = null, contactPhoneField = null, contactPhoneExtField = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dco_redeliver_to_my_address);
		TrackResponse trackResponse = (TrackResponse) getIntent().getSerializableExtra("trackResponse");
		// Without a tracked package there is nothing to redeliver.
		if (trackResponse == null || trackResponse.getShipments().isEmpty()) {
			finish();
			return;
		}
		trackShipment = trackResponse.getShipments().get(0);
		trackingNumber = trackShipment.getPackages().size() == 1 ? trackShipment.getPackages().get(0).getTrackingNumber()
				: trackShipment.getPackageForLeadTracking().getTrackingNumber();
		Address address = HoursUtil.getDeliveryAddress(trackShipment);
		if (address == null || address.isEmpty()) {
			findViewById(R.id.NoAddressOnFile).setVisibility(View.VISIBLE);
		} else {
			((TextView) findViewById(R.id.RedeliverCurrAddress)).setText(Utils.formatAddress(address, true, this));
		}
		contactNameField = (ClearableEditText) findViewById(R.id.txtContactName);
		contactPhoneField = (ClearableEditText) findViewById(R.id.txtContactPhone);
		contactPhoneExtField = (ClearableEditText) findViewById(R.id.txtContactPhoneExt);
		findViewById(R.id.submitRedeliverButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	private void submit() {
		String contactName = contactNameField.getText().toString().trim();
		String contactPhone = contactPhoneField.getText().toString().trim();
		// Name and phone are required: the empty ones are marked and nothing is sent.
		if (contactName.length() == 0 || contactPhone.length() == 0) {
			if (contactName.length() == 0) {
				contactNameField.showError(getString(R.string.contextualError_provideContactName), null);
			}
			if (contactPhone.length() == 0) {
				contactPhoneField.showError(getString(R.string.missingRequiredField), null);
			}
			Utils.showToast(this, R.string.missingRequiredField);
			return;
		}
		DCRRequest dcrRequest = new DCRRequest();
		dcrRequest.getRequest().getRequestOptions().add("02");
		dcrRequest.getDcrSourceinfo().getSourceType().setCode("C");
		dcrRequest.getDcrSourceinfo().setInformationSourceCode("72");
		dcrRequest.getDcrSourceinfo().setContactName(TextUtils.htmlEncode(contactName));
		dcrRequest.getDcrSourceinfo().setConsigneeName(TextUtils.htmlEncode(contactName));
		dcrRequest.getDcrSourceinfo().getPhone().setNumber(contactPhone);
		dcrRequest.getDcrSourceinfo().getPhone().setExtension(contactPhoneExtField.getText().toString().trim());
		dcrRequest.getDcrSourceinfo().getShipperInfo().setAccountNumber(trackShipment.getShipperNumber());
		dcrRequest.getDcrDetailsInfo().getMethodInfo().setTypeCode("4");
		dcrRequest.getDcrDetailsInfo().getDcoOptionType().setCode("C");
		dcrRequest.getDcrDetailsInfo().getPackageInfo().setPkgInquiryNumber(trackingNumber);

		WebServiceRequestObject wsRequest = new WebServiceRequestObject.Builder(dcrRequest)
				.setActionMessage(getString(R.string.request_dco)).setDomain(AppValues.wsDomain).setSoapAction("DCR")
				.setSoapSchema("http://schemas.example/XMLSchema/XOLTWS/DCR/v1.0").setParser(ParseWelviNixResponse.getInstance()).build();
		getWebServiceHandler().queueRequest(wsRequest, new WebServiceHandlerFragment.ResponseCallback() {
			@Override
			public void onWebServiceResponse(WebServiceResponse response) {
				if (response == null) {
					Utils.showToast(DCRRedeliverToMyAddressActivity.this, R.string.SYSTEM_UNAVAILABLE, true);
				} else if (response.isFaultResponse()) {
					ErrorUtils.showWelviNixError(DCRRedeliverToMyAddressActivity.this, response.getError().getErrorDetails(),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});
				} else if (response.getResponseStatusCode() == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
					Intent returnIntent = new Intent();
					returnIntent.putExtra("DCR", getString(R.string.redeliverToMyAddress));
					setResult(Activity.RESULT_OK, returnIntent);
					finish();
				} else {
					Utils.showToast(DCRRedeliverToMyAddressActivity.this, R.string.SYSTEM_UNAVAILABLE);
				}
			}
		});
	}
}
