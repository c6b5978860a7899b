package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.track.myChoice.response.type.ContactInfo;

import java.io.Serializable;

/**
 * This class contains all the attributes and method getter and setter for
 * the enrollment options of a user
 * 
 */
@JsonAutoDetect(getterVisibility=JsonAutoDetect.Visibility.NONE)
public class EnrollmentOptions implements Serializable{

	@JsonIgnore
	private static final long serialVersionUID = -1500750382349365250L;
	@JsonProperty("EnrollmentNumber")
	private String enrollmentNumber="";
	@JsonProperty("EnrollmentStatus")
	private String enrollmentStatus="";
	@JsonProperty("ExpirationDate")
	private String expirationDate="";
	@JsonProperty("RenewalActivationDate")
	private String renewalActivationDate="";
	@JsonProperty("VacationStartDate")
	private String vacationStartDate="";
	@JsonProperty("VacationEndDate")
	private String vacationEndDate="";
	@JsonProperty("PremiumTypeUser")
	private boolean premiumTypeUser=false;
	@JsonProperty("EverGreenUser")
	private String everGreenUser="";
	@JsonProperty("IdentityVerificationStatus")
	private String identityVerficationStatus="";
	@JsonProperty("SubscriptionStartDate")
	private String subscriptionStartDate="";
	@JsonProperty("AutomaticRenewalIndicator")
	private boolean automaticRenewalIndicator=false;
	@JsonProperty("FeeType")
	private String feeType="";
	@JsonProperty("ContactAddress")
	private Address contactAddress=null;
	@JsonProperty("ContactInfo")
	private ContactInfo contactInfo=null;

	/**
	 * Both nested objects start non-null, and there are no setters for them. Deserialization fills
	 * them through their annotated fields.
	 */
	public EnrollmentOptions(){
		contactAddress= new Address();
		contactInfo=new ContactInfo();
	}
	/**
	 * @return the enrollmentNumber
	 */
	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}
	/**
	 * @param enrollmentNumber the enrollmentNumber to set
	 */
	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}
	/**
	 * @return the enrollmentStatus
	 */
	public String getEnrollmentStatus() {
		return enrollmentStatus;
	}
	/**
	 * @param enrollmentStatus the enrollmentStatus to set
	 */
	public void setEnrollmentStatus(String enrollmentStatus) {
		this.enrollmentStatus = enrollmentStatus;
	}
	/**
	 * @return the expirationDate
	 */
	public String getExpirationDate() {
		return expirationDate;
	}
	/**
	 * @param expirationDate the expirationDate to set
	 */
	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}
	/**
	 * @return the renewalActivationDate
	 */
	public String getRenewalActivationDate() {
		return renewalActivationDate;
	}
	/**
	 * @param renewalActivationDate the renewalActivationDate to set
	 */
	public void setRenewalActivationDate(String renewalActivationDate) {
		this.renewalActivationDate = renewalActivationDate;
	}
	/**
	 * @return the vacationStartDate
	 */
	public String getVacationStartDate() {
		return vacationStartDate;
	}
	/**
	 * @param vacationStartDate the vacationStartDate to set
	 */
	public void setVacationStartDate(String vacationStartDate) {
		this.vacationStartDate = vacationStartDate;
	}
	/**
	 * @return the vacationEndDate
	 */
	public String getVacationEndDate() {
		return vacationEndDate;
	}
	/**
	 * @param vacationEndDate the vacationEndDate to set
	 */
	public void setVacationEndDate(String vacationEndDate) {
		this.vacationEndDate = vacationEndDate;
	}
	/**
	 * Returns an string representation of premiumTypeUser
	 * in a JSON format
	 *
	 * @return String in JSON format
	 */
	@JsonProperty("PremiumTypeUser")
	public String getPremiumTypeUserJson(){
		if(!premiumTypeUser){
			return null;
		}
		return "";
	}


	/**
	 * Sets premiumTypeUser when a non-null value is given
	 * @param pt value from the JSON string
	 */
	@JsonProperty("PremiumTypeUser")
	public void setPremiumTypeUser(String pt){
		// Any non-null value, including "false", marks the user as premium. A null value leaves
		// the flag unchanged, so JSON can only set it, never clear it.
		if(pt!=null){
			premiumTypeUser=true;
		}
	}

	/**
	 * Returns premiumTypeUser
	 * @return boolean
	 */
	@JsonIgnore
	public boolean getPremiumTypeUser() {
		return premiumTypeUser;
	}

	/**
	 * Use this setter from code. It can clear the flag, which the JSON setter cannot.
	 */
	@JsonIgnore
	public void setPremiumTypeUser(boolean premiumTypeUser) {
		this.premiumTypeUser = premiumTypeUser;
	}
	
	/**
	 * @return the contactAddress
	 */
	public Address getContactAddress() {
		return contactAddress;
	}
	
	public ContactInfo getContactInfo() {
		return contactInfo;
	}
	
	/**
	 * @return the everGreenUser
	 */
	public String getEverGreenUser() {
		return everGreenUser;
	}
	/**
	 * @param everGreenUser the everGreenUser to set
	 */
	public void setEverGreenUser(String everGreenUser) {
		this.everGreenUser = everGreenUser;
	}
	/**
	 * @return the identityVerficationStatus
	 */
	public String getIdentityVerficationStatus() {
		return identityVerficationStatus;
	}
	/**
	 * @param identityVerficationStatus the identityVerficationStatus to set
	 */
	public void setIdentityVerficationStatus(String identityVerficationStatus) {
		this.identityVerficationStatus = identityVerficationStatus;
	}
	/**
	 * @return the subscriptionStartDate
	 */
	public String getSubscriptionStartDate() {
		return subscriptionStartDate;
	}
	/**
	 * @param subscriptionStartDate the subscriptionStartDate to set
	 */
	public void setSubscriptionStartDate(String subscriptionStartDate) {
		this.subscriptionStartDate = subscriptionStartDate;
	}
	/**
	 * Returns an string representation of automaticRenewalIndicator
	 * in a JSON format
	 *
	 * @return String in JSON format
	 */
	@JsonProperty("AutomaticRenewalIndicator")
	public String isAutomaticRenewalIndicatorJson(){
		if(!automaticRenewalIndicator){
			return null;
		}
		return "";
	}

	/**
	 * Sets automaticRenewalIndicator when a non-null value is given
	 * @param ari value from the JSON string
	 */
	@JsonProperty("AutomaticRenewalIndicator")
	public void setAutomaticRenewalIndicator(String ari){
		// Presence alone sets the flag. The value itself is ignored, and a null never resets it.
		if(ari!=null){
			automaticRenewalIndicator=true;
		}
	}

	/**
	 * Returns automaticRenewalIndicator
	 * @return boolean
	 */
	@JsonIgnore
	public boolean isAutomaticRenewalIndicator() {
		return automaticRenewalIndicator;
	}

	@JsonIgnore
	public void setAutomaticRenewalIndicator(boolean automaticRenewalIndicator) {
		this.automaticRenewalIndicator = automaticRenewalIndicator;
	}
	/**
	 * @return the feeType
	 */
	public String getFeeType() {
		return feeType;
	}
	/**
	 * @param feeType the feeType to set
	 */
	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}


}
