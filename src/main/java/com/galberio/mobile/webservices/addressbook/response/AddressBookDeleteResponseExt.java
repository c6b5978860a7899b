/*
 * Wraps a delete response under the JSON key "AddressBookDeleteResponse", letting Jackson read an
 * outer object and hand the nested result to this field. The field is null until that key is
 * present or the setter runs.
 */
package com.galberio.mobile.webservices.addressbook.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class AddressBookDeleteResponseExt extends WebserviceResponseExt {
	@JsonProperty("AddressBookDeleteResponse")
	private AddressBookDeleteResponse AddressBookDeleteResponse = null;

	/**
	 * @return the addressBookDeleteResponse
	 */
	public AddressBookDeleteResponse getAddressBookDeleteResponse() {
		return AddressBookDeleteResponse;
	}

	/**
	 * @param addressBookDeleteResponse
	 *            the addressBookDeleteResponse to set
	 */
	public void setAddressBookDeleteResponse(
			AddressBookDeleteResponse addressBookDeleteResponse) {
		AddressBookDeleteResponse = addressBookDeleteResponse;
	}

}
