/*
 * Holds a response body that Jackson fills field by field, each field bound to a fixed JSON key by
 * @JsonProperty, while the getters and setters only read and replace those fields. Most object
 * fields start as fresh empty instances and the string starts empty, so a response missing a key
 * still gives a non-null value. UAPPreference is the exception and starts null. The setters do no
 * checks, so passing null replaces a default instance and the matching getter then returns null.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.DCOOptions;
import com.galberio.mobile.webservices.DCO.type.DeliveryInstructions;
import com.galberio.mobile.webservices.DCO.type.DeliveryWindow;
import com.galberio.mobile.webservices.DCO.type.MyChoiceEligibility;
import com.galberio.mobile.webservices.DCO.type.UAPPreference;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.EnrollmentOptions;

public class CDIResponse extends WebServiceResponse {

	/**
	 * Java serialization version identifier; changing it makes instances written with the old
	 * value unreadable.
	 */
	private static final long serialVersionUID = -1375444253488886612L;

	/**
	 * CDIResponse.java
	 * DeliveryInstructions
	 */
	@JsonProperty("DeliveryInstructions")
	private DeliveryInstructions deliveryInstructions = new DeliveryInstructions();
	
	/**
	 * CDIResponse.java
	 * DeliveryWindows
	 */
	@JsonProperty("DeliveryWindows")
	private DeliveryWindow deliveryWindows = new DeliveryWindow();
	
	
	/**
	 * DCOOptions
	 */
	@JsonProperty("DCOOptionsInformation")
	private DCOOptions dcoOptions = new DCOOptions();
	
	
	/**
	 * UAPPreference
	 */
	@JsonProperty("UAPPreference")
	private UAPPreference uapPreference = null;
	
	/**
	 * Starts as an empty string, not null, so an absent key reads back as an empty code.
	 */
	@JsonProperty("DeliveryInstructionsRemovedCode")
	private String deliveryInstructionsRemovedCode = "";
	
	/**
	 * AcceptedTermsOfUseIndicator
	 */
	@JsonProperty("AcceptedTermsOfUseIndicator")
	private boolean acceptedTermsOfUseIndicator = false;

	/**
	 * Like most fields here it defaults to a new instance, so the getter returns non-null unless a
	 * setter has stored null.
	 */
	@JsonProperty("MyChoiceEligibility")
	private MyChoiceEligibility myChoiceEligibility = new MyChoiceEligibility();

	/**
	 * Same common EnrollmentOptions type that DCORateResponse binds under the same
	 * "EnrollmentOptions" key.
	 */
	@JsonProperty("EnrollmentOptions")
	private EnrollmentOptions enrollmentOptions = new EnrollmentOptions();
	

	/**
	 * Returns the held instance itself, so changes made through it are seen by this response.
	 */
	public DeliveryInstructions getDeliveryInstructions() {
		return deliveryInstructions;
	}

	public void setDeliveryInstructions(DeliveryInstructions deliveryInstructions) {
		this.deliveryInstructions = deliveryInstructions;
	}

	public DeliveryWindow getDeliveryWindows() {
		return deliveryWindows;
	}

	public void setDeliveryWindows(DeliveryWindow deliveryWindows) {
		this.deliveryWindows = deliveryWindows;
	}

	/**
	 * @return the dcoOptions
	 */
	public DCOOptions getDcoOptions() {
		return dcoOptions;
	}

	/**
	 * @param dcoOptions the dcoOptions to set
	 */
	public void setDcoOptions(DCOOptions dcoOptions) {
		this.dcoOptions = dcoOptions;
	}

	/**
	 * @return the uapPreference
	 */
	public UAPPreference getUapPreference() {
		// May return null: the field starts null and stays so when the JSON has no "UAPPreference"
		// key.
		return uapPreference;
	}

	/**
	 * @param uapPreference the uapPreference to set
	 */
	public void setUapPreference(UAPPreference uapPreference) {
		this.uapPreference = uapPreference;
	}

	/**
	 * @return the deliveryInstructionsRemovedCode
	 */
	public String getDeliveryInstructionsRemovedCode() {
		return deliveryInstructionsRemovedCode;
	}

	/**
	 * @param deliveryInstructionsRemovedCode the deliveryInstructionsRemovedCode to set
	 */
	public void setDeliveryInstructionsRemovedCode(
			String deliveryInstructionsRemovedCode) {
		this.deliveryInstructionsRemovedCode = deliveryInstructionsRemovedCode;
	}

	/**
	 *   method getter to get the AcceptedTermsOfUseIndicator.
	 *
	 *   @return AcceptedTermsOfUseIndicator - Returns AcceptedTermsOfUseIndicator.
	 */
	public boolean isAcceptedTermsOfUseIndicator() {
		// False unless the JSON sets it, since a missing key leaves the primitive default.
		return acceptedTermsOfUseIndicator;
	}

	/**
	 *  method setter to set AcceptedTermsOfUseIndicator
	 *
	 *  @param AcceptedTermsOfUseIndicator - sets to System.
	 */
	public void setAcceptedTermsOfUseIndicator(boolean acceptedTermsOfUseIndicator) {
		this.acceptedTermsOfUseIndicator = acceptedTermsOfUseIndicator;
	}


    /**
 	 * @return myChoiceEligibility
 	 */
 	public MyChoiceEligibility getMyChoiceEligibility() {
 		return myChoiceEligibility;
 	}

 	/**
 	 * @param myChoiceEligibility the myChoiceEligibility to set
 	 */
 	public void setMyChoiceEligibility(MyChoiceEligibility myChoiceEligibility) {
 		this.myChoiceEligibility = myChoiceEligibility;
 	}
 	
 	/**
 	 * @return the enrollmentOptions
 	 */
 	public EnrollmentOptions getEnrollmentOptions() {
 		return enrollmentOptions; 
 	}

 	/**
 	 * @param enrollmentOptions the enrollmentOptions to set
 	 */
 	public void setEnrollmentOptions(EnrollmentOptions enrollmentOptions) {
 		this.enrollmentOptions = enrollmentOptions;
 	}

	
}
