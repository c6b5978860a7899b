package com.galberio.mobile.webservices.addressbook.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class SimpleAddressListElement implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("AddressId")
	private String addressId = "";
	@JsonProperty("AddressNickname")
	private String addressNickname = "";

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getAddressNickname() {
		return addressNickname;
	}

	public void setAddressNickname(String addressNickname) {
		this.addressNickname = addressNickname;
	}
}
