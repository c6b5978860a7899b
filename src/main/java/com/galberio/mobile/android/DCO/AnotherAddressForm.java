package com.galberio.mobile.android.DCO;

import android.content.Context;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.AddressFieldsFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.common.Address;

/**
 * The receiver's name and phone and the new street address of a delivery to another address, on
 * layout dco_redeliver_to_my_address: the address is entered in the older screens' address form, in
 * the delivery address's country (DeliverToAnotherAddressActivity, DCRDeliverToAnotherAddressActivity).
 */
public class AnotherAddressForm {

	private final ClearableEditText contactNameField, contactPhoneField;
	private final AddressFieldsFragment addressFields = new AddressFieldsFragment();

	public AnotherAddressForm(AppBase activity, Address deliveryAddress) {
		contactNameField = (ClearableEditText) activity.findViewById(R.id.txtContactName);
		contactPhoneField = (ClearableEditText) activity.findViewById(R.id.txtContactPhone);
		addressFields.setCountryCode(deliveryAddress != null && !Utils.isNullOrEmpty(deliveryAddress.getCountry()) ? deliveryAddress.getCountry() : "US");
		addressFields.setCountryVisible(false);
		activity.addFragment(addressFields, R.id.pnlEditContactInfo, false, false);
	}

	/** Name, phone and the address form's required fields: the empty ones are marked and false is returned. */
	public boolean isComplete(Context context) {
		boolean missing = false;
		for (ClearableEditText field : new ClearableEditText[] { contactNameField, contactPhoneField }) {
			if (field.getText().toString().trim().length() == 0) {
				field.showError(context.getString(R.string.missingRequiredField), null);
				missing = true;
			}
		}
		if (addressFields.findFirstInvalidField() != null || missing) {
			Utils.showToast(context, R.string.missingRequiredField);
			return false;
		}
		return true;
	}

	public String getContactName() {
		return contactNameField.getText().toString().trim();
	}

	public String getContactPhone() {
		return contactPhoneField.getText().toString().trim();
	}

	public Address getAddress() {
		return addressFields.getAddress();
	}
}
