package com.galberio.mobile.webservices.addressbook.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class AddressListElement implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("AddressBook")
	private ArrayList<AddressBook> addressBook = new ArrayList<AddressBook>();

	public ArrayList<AddressBook> getAddressBook() {
		return addressBook;
	}

	public void setAddressBook(ArrayList<AddressBook> addressBook) {
		this.addressBook = addressBook;
	}
}
