package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfo implements Serializable {

	@JsonIgnore
	private static final long serialVersionUID = -3722836452910689709L;

	@JsonProperty("UserID")
	private String userID = "";

	@JsonProperty("Name")
	private String name = "";

	@JsonProperty("ShipFromCountry")
	private String shipFromCountry = "";

	@JsonProperty("EmailAddress")
	private String emailAddress = "";

	@JsonProperty("RegistrationCountryCode")
	private String regCountryCode = "";

	@JsonProperty("PreferredUserIndicator")
	private boolean preferredUserIndicator = false;

	@JsonProperty("StrategicUserIndicator")
	private boolean strategicUserIndicator = false;

	@JsonProperty("WorldShipUserIndicator")
	private boolean worldShipUserIndicator = false;

	@JsonProperty("CampusShipUserIndicator")
	private boolean campusShipUserIndicator = false;

	@JsonProperty("QVMUserIndicator")
	private boolean QVMUserIndicator = false;

	@JsonProperty("UPSAccount")
	private ArrayList<UPSAccountEntry> upsAccount = new ArrayList<UPSAccountEntry>();

	@JsonProperty("PhysicalAddress")
	private PhysicalAddress physicaladdressInfo = new PhysicalAddress();

	@JsonProperty("LinkedIndicator")
	private boolean linkedIndicator = false;

	@JsonProperty("FacebookId")
	private String FacebookId = "";

	/**
	 * @return the shipFromCountry
	 */
	public String getShipFromCountry() {
		return shipFromCountry;
	}

	/**
	 * @param shipFromCountry
	 *            the shipFromCountry to set
	 */
	public void setShipFromCountry(String shipFromCountry) {
		this.shipFromCountry = shipFromCountry;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the preferredUserIndicator
	 */
	public boolean isPreferredUserIndicator() {
		return preferredUserIndicator;
	}

	/**
	 * @param value
	 *            the preferredUserIndicator to set
	 */
	@JsonProperty("PreferredUserIndicator")
	public void setPreferredUserIndicator(String value) {
		if (value != null) {
			this.preferredUserIndicator = true;
		}
	}

	/**
	 * @return the strategicUserIndicator
	 */
	public boolean isStrategicUserIndicator() {
		return strategicUserIndicator;
	}

	/**
	 * @param value
	 *            the strategicUserIndicator to set
	 */
	@JsonProperty("StrategicUserIndicator")
	public void setStrategicUserIndicator(String value) {
		if (value != null) {
			this.strategicUserIndicator = true;
		}
	}

	/**
	 * @return the worldShipUserIndicator
	 */
	public boolean isWorldShipUserIndicator() {
		return worldShipUserIndicator;
	}

	/**
	 * @param value
	 *            the worldShipUserIndicator to set
	 */
	@JsonProperty("WorldShipUserIndicator")
	public void setWorldShipUserIndicator(String value) {
		if (value != null) {
			this.worldShipUserIndicator = true;
		}
	}

	/**
	 * @return the campusShipUserIndicator
	 */
	public boolean isCampusShipUserIndicator() {
		return campusShipUserIndicator;
	}

	/**
	 * @return the QVMUserIndicator
	 */
	public boolean isQVMUserIndicator() {
		return QVMUserIndicator;
	}

	/**
	 * @param value
	 *            the campusShipUserIndicator to set
	 */
	@JsonProperty("CampusShipUserIndicator")
	public void setCampusShipUserIndicator(String value) {
		if (value != null) {
			this.campusShipUserIndicator = true;
		}
	}

	/**
	 * @param value
	 *            the QVMUserIndicator to set
	 */
	@JsonProperty("QVMUserIndicator")
	public void setQVMUserIndicator(String value) {
		if (value != null) {
			this.QVMUserIndicator = true;
		}
	}

	/**
	 * @return the upsAccounts
	 */
	public ArrayList<UPSAccountEntry> getUpsAccounts() {
		return upsAccount;
	}

	/**
	 * @return the userID
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * @param userID
	 *            the userID to set
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * @return the emailAddress
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * @param emailAddress
	 *            the emailAddress to set
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * @return the physicaladdressInfo
	 */
	public PhysicalAddress getPhysicaladdressInfo() {
		return physicaladdressInfo;
	}

	/**
	 * @return the regCountryCode
	 */
	public String getRegCountryCode() {
		return regCountryCode;
	}

	/**
	 * @param regCountryCode
	 *            the regCountryCode to set
	 */
	public void setRegCountryCode(String regCountryCode) {
		this.regCountryCode = regCountryCode;
	}

	/**
	 * @return the linkedIndicator
	 */
	public boolean isLinkedIndicator() {
		return linkedIndicator;
	}

	/**
	 * @param value
	 *            the linkedIndicator to set
	 */
	@JsonProperty("LinkedIndicator")
	public void setLinkedIndicator(String value) {
		if (value != null) {
			this.linkedIndicator = true;
		}
	}

	/**
	 * @return the facebookId
	 */
	public String getFacebookId() {
		return FacebookId;
	}

	/**
	 * @param facebookId
	 *            the facebookId to set
	 */
	public void setFacebookId(String facebookId) {
		FacebookId = facebookId;
	}

}
