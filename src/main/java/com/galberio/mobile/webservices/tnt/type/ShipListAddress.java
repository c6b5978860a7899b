package com.galberio.mobile.webservices.tnt.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class ShipListAddress implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Town")
	private String town = "";
	@JsonProperty("City")
	private String city = "";
	@JsonProperty("StateProvinceCode")
	private String stateProvinceCode = "";
	@JsonProperty("CountryCode")
	private String countryCode = "";
	@JsonProperty("PostcodePrimaryHigh")
	private String postcodePrimaryHigh = "";
	@JsonProperty("PostCodePrimaryLow")
	private String postCodePrimaryLow = "";

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStateProvinceCode() {
		return stateProvinceCode;
	}

	public void setStateProvinceCode(String stateProvinceCode) {
		this.stateProvinceCode = stateProvinceCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getPostcodePrimaryHigh() {
		return postcodePrimaryHigh;
	}

	public void setPostcodePrimaryHigh(String postcodePrimaryHigh) {
		this.postcodePrimaryHigh = postcodePrimaryHigh;
	}

	public String getPostCodePrimaryLow() {
		return postCodePrimaryLow;
	}

	public void setPostCodePrimaryLow(String postCodePrimaryLow) {
		this.postCodePrimaryLow = postCodePrimaryLow;
	}
}
