package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("UserID")
	private String userID = "";
	@JsonProperty("FirstName")
	private String firstName = "";
	@JsonProperty("MiddleInitial")
	private String middleInitial = "";
	@JsonProperty("LastName")
	private String lastName = "";
	@JsonProperty("Suffix")
	private String suffix = "";
	@JsonProperty("EmailAddress")
	private String emailAddress = "";
	@JsonProperty("PhoneNumber")
	private String phoneNumber = "";
	@JsonProperty("DateOfBirth")
	private String dateOfBirth = "";
	@JsonProperty("ProfileAddress")
	private Address profileAddress = new Address();

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleInitial() {
		return middleInitial;
	}

	public void setMiddleInitial(String middleInitial) {
		this.middleInitial = middleInitial;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public Address getProfileAddress() {
		return profileAddress;
	}

	public void setProfileAddress(Address profileAddress) {
		this.profileAddress = profileAddress;
	}
}
