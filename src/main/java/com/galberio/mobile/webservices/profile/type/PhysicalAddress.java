package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class PhysicalAddress implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Name")
	private String name = "";
	@JsonProperty("Title")
	private String title = "";
	@JsonProperty("CompanyName")
	private String companyName = "";
	@JsonProperty("EmailAddress")
	private String emailAddress = "";
	@JsonProperty("AddressLine1")
	private String addressLine1 = "";
	@JsonProperty("AddressLine2")
	private String addressline2 = "";
	@JsonProperty("AddressLine3")
	private String addressLine3 = "";
	@JsonProperty("City")
	private String city = "";
	@JsonProperty("StateProvince")
	private String stateProvince = "";
	@JsonProperty("PostalCode")
	private String postalCode = "";
	@JsonProperty("Country")
	private String country = "";
	@JsonProperty("PhoneNumber")
	private String phoneNumber = "";
	@JsonProperty("PhoneExt")
	private String phoneExt = "";
	@JsonProperty("ResidentialAddressIndicator")
	private String residentalAddressIndicator = "";
	@JsonProperty("AddressId")
	private String addressId = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressline2() {
		return addressline2;
	}

	public void setAddressline2(String addressline2) {
		this.addressline2 = addressline2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public void setAddressLine3(String addressLine3) {
		this.addressLine3 = addressLine3;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStateProvince() {
		return stateProvince;
	}

	public void setStateProvince(String stateProvince) {
		this.stateProvince = stateProvince;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPhoneExt() {
		return phoneExt;
	}

	public void setPhoneExt(String phoneExt) {
		this.phoneExt = phoneExt;
	}

	public String getResidentalAddressIndicator() {
		return residentalAddressIndicator;
	}

	public void setResidentalAddressIndicator(String residentalAddressIndicator) {
		this.residentalAddressIndicator = residentalAddressIndicator;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
}
