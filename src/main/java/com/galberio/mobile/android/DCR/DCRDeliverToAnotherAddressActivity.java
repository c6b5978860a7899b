package com.galberio.mobile.android.DCR;

import android.text.TextUtils;

import com.galberio.mobile.android.DCO.AnotherAddressForm;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.R;
import com.galberio.mobile.webservices.DCR.request.DCRRequest;
import com.galberio.mobile.webservices.DCR.type.DCRRedirectAddressInfo;
import com.galberio.mobile.webservices.common.Address;

/**
 * Deliver to another address, started by the delivery-change request's options (option "A",
 * request code 225, the package's tracking in extra "trackResponse"): the receiver's name and phone
 * and the new street address, in the delivery address's country, go to the DCR service as option
 * "A" with the address as its RedirectAddress; a success closes the screen with RESULT_OK and the
 * option's text in "DCR", as the other DCR screens do.
 */
public class DCRDeliverToAnotherAddressActivity extends DCRBaseActivity {

	private AnotherAddressForm form = null;

	@Override
	protected void initViews(Address deliveryAddress) {
		form = new AnotherAddressForm(this, deliveryAddress);
	}

	@Override
	protected void submit() {
		if (!form.isComplete(this)) {
			return;
		}
		Address address = form.getAddress();
		DCRRequest dcrRequest = newRequest("A", form.getContactName(), form.getContactPhone());
		DCRRedirectAddressInfo redirect = dcrRequest.getDcrDetailsInfo().getRedirectAddressInfo();
		redirect.setStreetName(TextUtils.htmlEncode(address.getAddressLine1()));
		redirect.setCity(TextUtils.htmlEncode(address.getCity()));
		redirect.setStateProvinceCode(Utils.isNullOrEmpty(address.getStateProvince()) ? "" : address.getStateProvince());
		redirect.setPostalCode(address.getPostalCode());
		redirect.setCountryCode(address.getCountry());
		sendRequest(dcrRequest, getString(R.string.deliver_to_another_address));
	}
}
