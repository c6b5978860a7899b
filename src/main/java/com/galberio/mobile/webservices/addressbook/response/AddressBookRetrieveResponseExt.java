/*
 * Wraps a retrieve response under the JSON key "AddressBookRetrieveResponse". Jackson writes the
 * nested object into the annotated field, which stays null until that key appears or the setter is
 * called, so callers need a null check.
 */
package com.galberio.mobile.webservices.addressbook.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class AddressBookRetrieveResponseExt extends WebserviceResponseExt {
	@JsonProperty("AddressBookRetrieveResponse")
	private AddressBookRetrieveResponse AddressBookRetrieveResponse = null;

	/**
	 * @return the addressBookRetrieveResponse
	 */
	public AddressBookRetrieveResponse getAddressBookRetrieveResponse() {
		return AddressBookRetrieveResponse;
	}

	/**
	 * @param addressBookRetrieveResponse
	 *            the addressBookRetrieveResponse to set
	 */
	public void setAddressBookRetrieveResponse(
			AddressBookRetrieveResponse addressBookRetrieveResponse) {
		AddressBookRetrieveResponse = addressBookRetrieveResponse;
	}

	
}
