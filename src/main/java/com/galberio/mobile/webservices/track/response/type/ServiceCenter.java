package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class ServiceCenter implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Type")
	private CodeDescription type = new CodeDescription();
	@JsonProperty("Name")
	private String name = "";
	@JsonProperty("Address")
	private Address address = new Address();

	public CodeDescription getType() {
		return type;
	}

	public void setType(CodeDescription type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}
}
