package com.galberio.mobile.webservices.BCDN.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class BCDNActivityLocationInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ActivityLocationAddress")
	private Address activityLocationAddress = new Address();
	@JsonProperty("Code")
	private String code = "";
	@JsonProperty("Description")
	private String description = "";
	@JsonProperty("SignedForByName")
	private String signedForByName = "";

	public Address getActivityLocationAddress() {
		return activityLocationAddress;
	}

	public void setActivityLocationAddress(Address activityLocationAddress) {
		this.activityLocationAddress = activityLocationAddress;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSignedForByName() {
		return signedForByName;
	}

	public void setSignedForByName(String signedForByName) {
		this.signedForByName = signedForByName;
	}
}
