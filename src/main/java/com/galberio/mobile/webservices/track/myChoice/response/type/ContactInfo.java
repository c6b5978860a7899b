package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Phone;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class ContactInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Name")
	private String name = "";
	@JsonProperty("Phone")
	private Phone phone = new Phone();
	@JsonProperty("AlternatePhone")
	private Phone alternatePhone = new Phone();
	@JsonProperty("EmailAddress")
	private String emailAddress = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Phone getPhone() {
		return phone;
	}

	public void setPhone(Phone phone) {
		this.phone = phone;
	}

	public Phone getAlternatePhone() {
		return alternatePhone;
	}

	public void setAlternatePhone(Phone alternatePhone) {
		this.alternatePhone = alternatePhone;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
}
