package com.galberio.mobile.android.DCR;

import android.view.View;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCR.request.DCRRequest;
import com.galberio.mobile.webservices.common.Address;

/**
 * Redeliver to my address, started by the delivery-change request's options (option "C", request
 * code 222, the package's tracking in extra "trackResponse"): the receiver's name and phone go with
 * the package's number to the DCR service as option "C", as DCRReScheduleDeliveryActivity sends
 * its "F"; a success closes the screen with RESULT_OK and the option's text in "DCR".
 */
public class DCRRedeliverToMyAddressActivity extends DCRBaseActivity {

	private ClearableEditText contactNameField = null, contactPhoneField = null, contactPhoneExtField = null;

	@Override
	protected void initViews(Address address) {
		if (address == null || address.isEmpty()) {
			findViewById(R.id.NoAddressOnFile).setVisibility(View.VISIBLE);
		} else {
			((TextView) findViewById(R.id.RedeliverCurrAddress)).setText(Utils.formatAddress(address, true, this));
		}
		contactNameField = (ClearableEditText) findViewById(R.id.txtContactName);
		contactPhoneField = (ClearableEditText) findViewById(R.id.txtContactPhone);
		contactPhoneExtField = (ClearableEditText) findViewById(R.id.txtContactPhoneExt);
	}

	@Override
	protected void submit() {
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
		DCRRequest dcrRequest = newRequest("C", contactName, contactPhone);
		dcrRequest.getDcrSourceinfo().getPhone().setExtension(contactPhoneExtField.getText().toString().trim());
		sendRequest(dcrRequest, getString(R.string.redeliverToMyAddress));
	}
}
