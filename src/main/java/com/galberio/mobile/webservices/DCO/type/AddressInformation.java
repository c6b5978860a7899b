package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Phone;

import java.io.Serializable;

/**
 * A contact's address as the DCO services take it in JSON: contact name, phone and address.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class AddressInformation implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ContactName")
	private String contactName = "";
	@JsonProperty("Phone")
	private Phone phone = new Phone();
	@JsonProperty("AddressInfo")
	private DCOAddressInfo addressInfo = new DCOAddressInfo();

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public Phone getPhone() {
		return phone;
	}

	public void setPhone(Phone phone) {
		this.phone = phone;
	}

	public DCOAddressInfo getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(DCOAddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}
}
