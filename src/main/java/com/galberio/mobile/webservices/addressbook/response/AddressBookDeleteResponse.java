/*
 * Holds the result of an address book delete call: the list of address IDs read from the
 * "AddressID" key, on top of what WebServiceResponse carries.
 */
package com.galberio.mobile.webservices.addressbook.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

public class AddressBookDeleteResponse extends WebServiceResponse {

	@JsonIgnore
	private static final long serialVersionUID = -6885773284606496813L;
	/**
	 * Starts as an empty list, so callers can iterate it without a null check when the key is
	 * absent from the JSON.
	 */
	@JsonProperty("AddressID")
	private ArrayList<String> addressIDs = new ArrayList<String>();
	
	public ArrayList<String> getAddressIDs() {
		return addressIDs;
	}

	public void setAddressIDs(ArrayList<String> addressIDs) {
		this.addressIDs = addressIDs;
	}

	public AddressBookDeleteResponse() {
	}

}
