/*
 * Holds enrollment details from a tracking response as plain strings, plus a contact address and a
 * contact info object. The text fields default to empty strings, and the constructor creates both
 * nested objects. Since those two have getters but no setters, callers fill in the objects the
 * getters return rather than replacing them.
 */
package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;

/**
 * 
 * The EnrollmentOptions type holds the details of an enrollment:
 *  - the enrollment number and enrollment status
 *  - the expiration, renewal activation and vacation start and end dates
 *  - the premium and evergreen user flags, and the contact address and contact info
 *
 */

public class EnrollmentOptions implements Serializable {
	private static final long serialVersionUID = -1500750382349365250L;
	
	public EnrollmentOptions() {
		super();
		contactAddress = new Address();
		contactInfo = new ContactInfo();
	}
	private String enrollmentNumber = "";
	private String enrollmentStatus = "";
	/**
	 * The dates are kept as strings, with no parsing or format check.
	 */
	private String expirationDate = "";
	private String renewalActivationDate = "";
	private String vacationStartDate = "";
	private String vacationEndDate = "";
	/**
	 * Both user flags are strings rather than booleans and are stored exactly as given.
	 */
	private String premiumTypeUser = "";
	private String everGreenUser = "";
	/**
	 * These null initializers run before the constructor body, which then replaces them with new
	 * objects, so the getters below return those objects rather than null.
	 */
	private Address contactAddress = null;
	private ContactInfo contactInfo = null;

	

	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}
	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}
	
	public String getEnrollmentStatus() {
		return enrollmentStatus;
	}
	public void setEnrollmentStatus(String enrollmentStatus) {
		this.enrollmentStatus = enrollmentStatus;
	}
	
	public String getExpirationDate() {
		return expirationDate;
	}
	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}
	
	public String getRenewalActivationDate() {
		return renewalActivationDate;
	}
	public void setRenewalActivationDate(String renewalActivationDate) {
		this.renewalActivationDate = renewalActivationDate;
	}
	
	public String getVacationStartDate() {
		return vacationStartDate;
	}
	public void setVacationStartDate(String vacationStartDate) {
		this.vacationStartDate = vacationStartDate;
	}
	
	public String getVacationEndDate() {
		return vacationEndDate;
	}
	public void setVacationEndDate(String vacationEndDate) {
		this.vacationEndDate = vacationEndDate;
	}
	
	public String getPremiumTypeUser() {
		return premiumTypeUser;
	}
	public void setPremiumTypeUser(String premiumTypeUser) {
		this.premiumTypeUser = premiumTypeUser;
	}
	
	/**
	 * Returns the live object, so changes made through it stay in this enrollment.
	 */
	public Address getContactAddress() {
		return contactAddress;
	}
	
	public ContactInfo getContactInfo() {
		return contactInfo;
	}
	
	public String getEverGreenUser() {
		return everGreenUser;
	}
	
	public void setEverGreenUser(String everGreenUser) {
		this.everGreenUser = everGreenUser;
	}
	
}
