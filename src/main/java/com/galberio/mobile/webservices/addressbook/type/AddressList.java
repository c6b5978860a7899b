/*
 * Holds a mutable list of address list elements with plain get and set access. The list starts
 * empty, and the setter replaces it with the reference it is given.
 */
package com.galberio.mobile.webservices.addressbook.type;

import java.util.ArrayList;

public class AddressList {
	private ArrayList<AddressListElement> addressListElement = new ArrayList<AddressListElement>();

	public ArrayList<AddressListElement> getAddressListElement() {
		return addressListElement;
	}

	public void setAddressListElement(
			ArrayList<AddressListElement> addressListElement) {
		this.addressListElement = addressListElement;
	}

}
