/*
 * Carries the outcome of an address book create call and adds no instance fields, so everything it
 * holds comes from WebServiceResponse.
 */
package com.galberio.mobile.webservices.addressbook.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galberio.mobile.webservices.base.WebServiceResponse;

public class AddressBookCreateResponse extends WebServiceResponse {

	@JsonIgnore
	private static final long serialVersionUID = 7658605105439536530L;

	public AddressBookCreateResponse() {
	}

}
