package com.galberio.mobile.android.DCR;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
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
 * A delivery-change request screen that sends the receiver's name and phone with one option
 * (DCRRedeliverToMyAddressActivity "C", DCRDeliverToAnotherAddressActivity "A"), on layout
 * dco_redeliver_to_my_address: started by the request's options with the package's tracking in extra
 * "trackResponse"; the option goes to the DCR service and a success closes the screen with RESULT_OK
 * and the option's text in "DCR", as DCRReScheduleDeliveryActivity does.
 */
public abstract class DCRBaseActivity extends AppBase {

	protected String trackingNumber = "";
	protected TrackShipment trackShipment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dco_redeliver_to_my_address);
		TrackResponse trackResponse = (TrackResponse) getIntent().getSerializableExtra("trackResponse");
		// Without a tracked package there is nothing to change.
		if (trackResponse == null || trackResponse.getShipments().isEmpty()) {
			finish();
			return;
		}
		trackShipment = trackResponse.getShipments().get(0);
		trackingNumber = trackShipment.getPackages().size() == 1 ? trackShipment.getPackages().get(0).getTrackingNumber()
				: trackShipment.getPackageForLeadTracking().getTrackingNumber();
		initViews(HoursUtil.getDeliveryAddress(trackShipment));
		findViewById(R.id.submitRedeliverButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/** Binds the screen's fields; the package's delivery address may be null. */
	protected abstract void initViews(Address deliveryAddress);

	/** Checks the fields and, when they are complete, sends the request. */
	protected abstract void submit();

	/** The request for option optionCode of this package, from the receiver named contactName at contactPhone. */
	protected DCRRequest newRequest(String optionCode, String contactName, String contactPhone) {
		DCRRequest dcrRequest = new DCRRequest();
		dcrRequest.getRequest().getRequestOptions().add("02");
		dcrRequest.getDcrSourceinfo().getSourceType().setCode("C");
		dcrRequest.getDcrSourceinfo().setInformationSourceCode("72");
		dcrRequest.getDcrSourceinfo().setContactName(TextUtils.htmlEncode(contactName));
		dcrRequest.getDcrSourceinfo().setConsigneeName(TextUtils.htmlEncode(contactName));
		dcrRequest.getDcrSourceinfo().getPhone().setNumber(contactPhone);
		dcrRequest.getDcrSourceinfo().getShipperInfo().setAccountNumber(trackShipment.getShipperNumber());
		dcrRequest.getDcrDetailsInfo().getMethodInfo().setTypeCode("4");
		dcrRequest.getDcrDetailsInfo().getDcoOptionType().setCode(optionCode);
		dcrRequest.getDcrDetailsInfo().getPackageInfo().setPkgInquiryNumber(trackingNumber);
		return dcrRequest;
	}

	/** Sends the request; a success closes the screen with optionText in "DCR", a failure keeps it open. */
	protected void sendRequest(DCRRequest dcrRequest, final String optionText) {
		WebServiceRequestObject wsRequest = new WebServiceRequestObject.Builder(dcrRequest)
				.setActionMessage(getString(R.string.request_dco)).setDomain(AppValues.wsDomain).setSoapAction("DCR")
				.setSoapSchema("http://schemas.example/XMLSchema/XOLTWS/DCR/v1.0").setParser(ParseWelviNixResponse.getInstance()).build();
		getWebServiceHandler().queueRequest(wsRequest, new WebServiceHandlerFragment.ResponseCallback() {
			@Override
			public void onWebServiceResponse(WebServiceResponse response) {
				if (response == null) {
					Utils.showToast(DCRBaseActivity.this, R.string.SYSTEM_UNAVAILABLE, true);
				} else if (response.isFaultResponse()) {
					ErrorUtils.showWelviNixError(DCRBaseActivity.this, response.getError().getErrorDetails(),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});
				} else if (response.getResponseStatusCode() == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
					Intent returnIntent = new Intent();
					returnIntent.putExtra("DCR", optionText);
					setResult(Activity.RESULT_OK, returnIntent);
					finish();
				} else {
					Utils.showToast(DCRBaseActivity.this, R.string.SYSTEM_UNAVAILABLE);
				}
			}
		});
	}
}
