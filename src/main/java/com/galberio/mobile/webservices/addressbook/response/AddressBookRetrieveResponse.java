/*
 * Holds what an address book retrieve call returns: a single address, a list of simple address
 * entries and a detailed address list. Jackson maps each of these from its JSON key, on top of the
 * WebServiceResponse fields.
 */
package com.galberio.mobile.webservices.addressbook.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.addressbook.type.AddressBook;
import com.galberio.mobile.webservices.addressbook.type.AddressListElement;
import com.galberio.mobile.webservices.addressbook.type.SimpleAddressListElement;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;
import java.util.List;

public class AddressBookRetrieveResponse extends WebServiceResponse {

	@JsonIgnore
	private static final long serialVersionUID = -6813076045762155889L;
	@JsonProperty("Address")
	private AddressBook address = null;
	@JsonProperty("SimpleAddressList")
	private List<SimpleAddressListElement> simpleAddressList = null;
	@JsonProperty("DetailAddressList")
	private AddressListElement detailAddressList = null;

	/**
	 * Replaces the null field defaults with empty objects, so a response whose JSON lacks any of
	 * the three keys still gives non-null values from the getters.
	 */
	public AddressBookRetrieveResponse() {
		this.simpleAddressList = new ArrayList<SimpleAddressListElement>();
		this.detailAddressList = new AddressListElement();
		this.address = new AddressBook();
	}

	/**
	 * @return the address
	 */
	public AddressBook getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(AddressBook address) {
		this.address = address;
	}

	/**
	 * @return the simpleAddressList
	 */
	public List<SimpleAddressListElement> getSimpleAddressList() {
		// Returns the live list, not a copy. There is no setter, so Jackson fills it through the
		// annotated field, and callers change it by editing this list.
		return simpleAddressList;
	}

	/**
	 * @return the detailAddressList
	 */
	public AddressListElement getDetailAddressList() {
		return detailAddressList;
	}

	/**
	 * @param detailAddressList
	 *            the detailAddressList to set
	 */
	public void setDetailAddressList(AddressListElement detailAddressList) {
		this.detailAddressList = detailAddressList;
	}

}
