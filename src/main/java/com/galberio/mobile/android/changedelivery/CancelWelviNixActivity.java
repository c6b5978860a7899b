/*
 * Collects contact details to cancel a pending delivery change for one tracking number. onCreate
 * reads the tracking number, option and a serialized TrackResponse from the intent, pre-fills the
 * name and phone fields from its enrollment contact info, and caps the phone length by locale.
 * Submitting validates the contact panel, copies the fields into a ContactInfo and passes a bundle
 * to cancelDco. onCancelResponse then shows an error toast, or returns RESULT_OK and closes.
 */
package com.galberio.mobile.android.changedelivery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.galberio.mobile.android.base.DCOBaseActivity;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.DCO.response.DCOCancelResponse;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;

public class CancelWelviNixActivity extends DCOBaseActivity implements View.OnClickListener {

	private String trackNumber = "";
	private ContactInfo contactInfo = null;
	private String deliveryOption = "";
	private TrackResponse trackResponse = null;

	private PageHeaderView headerView = null;

	private ClearableEditText nameField = null;
	private ClearableEditText phoneField = null;
    private ClearableEditText phoneExtField =null;

	private View contactInfoPanel = null;
	private Button submitButton = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(com.galberio.mobile.android.R.layout.cancel_dco_layout);
		initToolbar();

		// A missing extras bundle finishes the activity, but initViews and populateFields still
		// run; with trackResponse null the fields stay empty.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			trackNumber = bundle.getString("TRACK_NUMBER");
			deliveryOption = bundle.getString("DELIVERY_OPTION");
			trackResponse = (TrackResponse) bundle.getSerializable("trackPackage");
			// The trackPackage extra holds a whole TrackResponse, from which the shipment for this
			// tracking number is picked into the inherited trackShipment.
			trackShipment = trackResponse.getShipment(trackNumber);
		} else {
			finish();
		}

		initViews();
		populateFields();
	}

	private void initViews() {
		headerView = (PageHeaderView) findViewById(com.galberio.mobile.android.R.id.cancel_dco_header_view);

		nameField = (ClearableEditText) findViewById(com.galberio.mobile.android.R.id.txtContactName);

		phoneField = (ClearableEditText) findViewById(com.galberio.mobile.android.R.id.txtContactPhone);

        phoneExtField = (ClearableEditText) findViewById(com.galberio.mobile.android.R.id.txtContactPhoneExt);

		submitButton = (Button) findViewById(com.galberio.mobile.android.R.id.btndcoSubmitCancelAddressChange);
		submitButton.setOnClickListener(this);

		contactInfoPanel = findViewById(com.galberio.mobile.android.R.id.pnlEditContactInfo);

		// A US locale caps phone input at 10 characters; every other country allows 15.
		if (AppValues.getLocale(this).getCountry().equalsIgnoreCase("US")) {
			phoneField.setMaxLength(10);
		} else {
			phoneField.setMaxLength(15);
		}
	}

	private void populateFields() {
		if (!Utils.isNullOrEmpty(trackNumber)) {
			headerView.setSubHeaderTextValue(trackNumber);
		}

		// Pre-fill the contact fields from the enrollment contact info.
		if (trackResponse != null) {

			// Each value comes from the enrollment contact info; the extension goes through the
			// same phone formatter as the number.
			nameField
					.setText(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName());
			phoneField
					.setText(Utils.formatPhoneNumber(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getNumber()));
			phoneExtField
			.setText(Utils.formatPhoneNumber(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getExtension()));
		}
	}

	
	/**
	 * These keys, including ContantInfo and DCO_REQUEST_TYPE, are what cancelDco receives;
	 * contactInfo must already be filled by validateContactInfo, which onClick runs first.
	 */
	private Bundle buildResultBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("TRACK_NUMBER", trackNumber);
		bundle.putSerializable("ContantInfo", contactInfo);
		bundle.putSerializable("DCO_REQUEST_TYPE", deliveryOption);
		return bundle;
	}

	@Override
	public void onClick(View v) {

		
		if (v.getId() == com.galberio.mobile.android.R.id.btndcoSubmitCancelAddressChange && validateContactInfo()) {
			cancelDco(buildResultBundle());
		}

	}

	@Override
	public void onCancelResponse(DCOCancelResponse response) {

		// A null response is handled the same as an unrecognised status: a SYSTEM_UNAVAILABLE
		// toast, and the screen stays open.
		if (response == null) {
			Utils.showToast(getApplicationContext(), com.galberio.mobile.android.R.string.SYSTEM_UNAVAILABLE);
			return;
		}

		ResponseStatusCode statusHelper = response.getResponseStatusCode();
		if (statusHelper == ResponseStatusCode.FAULT_RESPONSE) {
			// For a fault, the error details are mapped to a message and the user stays on the
			// screen to retry.
			String errorMsg = ErrorUtils.getWelviNixErrorString(getApplicationContext(), response.getError().getErrorDetails());
			Utils.showToast(getApplicationContext(), errorMsg);

		} else if (statusHelper == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
			// close screen
			Intent result = new Intent();
			// The caller receives RESULT_OK with SERIALIZED_SUREPOST set to false.
			result.putExtra("SERIALIZED_SUREPOST", false); 
			setResult(RESULT_OK, result);
			finish();

		} else {
			Utils.showToast(getApplicationContext(), com.galberio.mobile.android.R.string.SYSTEM_UNAVAILABLE);
		}
	}

	private boolean validateContactInfo() {

		// Fields are copied only when the panel validates, so a failed check leaves contactInfo
		// unchanged.
		boolean result = validateContactFields(contactInfoPanel);
		if (result) {
			// contactInfo is created on the first successful submit and reused after that; each
			// submit overwrites the name, number and extension.
			if (contactInfo == null)
				contactInfo = new ContactInfo();
			// Only the name is HTML-encoded, so a name like A&B is stored as A&amp;B; phone values
			// are stored as typed.
			contactInfo.setRequesterName(TextUtils.htmlEncode(nameField.getString()));
			contactInfo.getPhone().setNumber(phoneField.getString());
			contactInfo.getPhone().setExtension(phoneExtField.getString());
		}

		return result;
	}
}
