/*
 * Wraps a create response under the JSON key "AddressBookCreateResponse", so Jackson can read an
 * outer object with the result nested inside. The field stays null until that key is present or
 * the setter runs.
 */
package com.galberio.mobile.webservices.addressbook.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class AddressBookCreateResponseExt extends WebserviceResponseExt{
	@JsonProperty("AddressBookCreateResponse")
	private AddressBookCreateResponse AddressBookCreateResponse = null;

	public AddressBookCreateResponseExt(){
		super();
	}

	public AddressBookCreateResponse getAddressBookCreateResponse() {
		return AddressBookCreateResponse;
	}

	public void setAddressBookCreateResponse(
			AddressBookCreateResponse addressBookCreateResponse) {
		AddressBookCreateResponse = addressBookCreateResponse;
	}	
}
