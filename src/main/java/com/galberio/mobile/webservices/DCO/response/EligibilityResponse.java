/*
 * Data holder for an eligibility reply that Jackson fills from the capitalized JSON keys named on
 * its fields, alongside whatever WebServiceResponse carries. The constructor gives every field
 * except the requester contact info a non-null starting value, so keys absent from the JSON leave
 * empty strings, empty lists, fresh objects or false. Getters hand back the stored objects
 * themselves, so a caller that adds to a returned list changes this response.
 * EligibilityResponseExt holds an instance under the "EligibilityResponse" key.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.EligibilityInformation;
import com.galberio.mobile.webservices.DCO.type.EligibilityOptions;
import com.galberio.mobile.webservices.DCO.type.IneligibilityCategory;
import com.galberio.mobile.webservices.DCO.type.MyChoiceEligibility;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.EnrollmentOptions;

import java.util.ArrayList;

public class EligibilityResponse extends WebServiceResponse {

	private static final long serialVersionUID = 5085304641084666863L;
	@JsonProperty("EligibilityOptions")
	private ArrayList<EligibilityOptions> eligibilityOptions;
	@JsonProperty("EligibilityInformation")
	private ArrayList<EligibilityInformation> eligibilityInfo;
	/**
	 * No JSON key is named here, so this field, like shipperName and DisplayShipperNameForLWN, is
	 * matched by the mapper's default property naming, taken from its getter and setter names.
	 */
	private String shipperNumber;
	@JsonProperty("MyChoiceEligibility")
	private MyChoiceEligibility myChoiceEligibility;
	private String shipperName;
	/**
	 * With default mapper settings the capitalized field name does not set the JSON name; the
	 * property name comes from isDisplayShipperNameForLWN and setDisplayShipperNameForLWN.
	 */
	private boolean DisplayShipperNameForLWN;
	@JsonProperty("SubStatusCode")
	private String subStatusCode;
	@JsonProperty("DisplayMessage")
	private String displayMessage;
	
	/**
	 * The JSON key spells it "Requester" while the field and accessors say "requestor"; renaming
	 * the field does not change the key.
	 */
	@JsonProperty("RequesterContactInfo")
	private ContactInfo requestorContactInfo;
	/**
	 * No setter exists; Jackson fills this list through the field annotation, and other code
	 * changes it only through the list returned by getIneligibilityCategories.
	 */
	@JsonProperty("IneligibilityCategory")
	private ArrayList<IneligibilityCategory> ineligibilityCategories;
	@JsonProperty("EnrollmentOptions")
	private EnrollmentOptions enrollmentOptions;
	@JsonProperty("AcceptedTermsOfUseIndicator")
	private boolean acceptedTermsOfUseIndicator;

	public EligibilityResponse() {
		this.eligibilityOptions = new ArrayList<EligibilityOptions>();
		this.eligibilityInfo = new ArrayList<EligibilityInformation>();
		this.shipperNumber = "";
		// A fresh MyChoiceEligibility here and a fresh EnrollmentOptions below let callers read
		// nested data without null checks when those keys are missing.
		this.myChoiceEligibility = new MyChoiceEligibility();
		this.shipperName = "";
		this.DisplayShipperNameForLWN = false;
		this.subStatusCode = "";
		this.displayMessage = "";
		// This is the only field left null, so callers of getRequestorContactInfo must handle null
		// when the reply has no RequesterContactInfo key.
		this.requestorContactInfo = null;
		this.ineligibilityCategories = new ArrayList<IneligibilityCategory>();
		this.enrollmentOptions = new EnrollmentOptions();
		this.acceptedTermsOfUseIndicator = false;
	}

	public String getSubStatusCode() {
		return subStatusCode;
	}

	public void setSubStatusCode(String subStatusCode) {
		this.subStatusCode = subStatusCode;
	}

	public String getDisplayMessage() {
		return displayMessage;
	}

	public void setDisplayMessage(String displayMessage) {
		this.displayMessage = displayMessage;
	}
	
	

	public ContactInfo getRequestorContactInfo() {
		return requestorContactInfo;
	}

	public void setRequestorContactInfo(ContactInfo requestorContactInfo) {
		this.requestorContactInfo = requestorContactInfo;
	}

	public boolean isAcceptedTermsOfUseIndicator() {
		return acceptedTermsOfUseIndicator;
	}

	public void setAcceptedTermsOfUseIndicator(
			boolean acceptedTermsOfUseIndicator) {
		this.acceptedTermsOfUseIndicator = acceptedTermsOfUseIndicator;
	}

	public ArrayList<IneligibilityCategory> getIneligibilityCategories() {
		return ineligibilityCategories;
	}

	public String getShipperName() {
		return shipperName;
	}

	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	public boolean isDisplayShipperNameForLWN() {
		return DisplayShipperNameForLWN;
	}

	public void setDisplayShipperNameForLWN(boolean displayShipperNameForLWN) {
		DisplayShipperNameForLWN = displayShipperNameForLWN;
	}

	public ArrayList<EligibilityOptions> getEligibilityOptions() {
		return eligibilityOptions;
	}

	public void setEligibilityOptions(
			ArrayList<EligibilityOptions> eligibilityOptions) {
		this.eligibilityOptions = eligibilityOptions;
	}

	public ArrayList<EligibilityInformation> getEligibilityInfo() {
		return eligibilityInfo;
	}

	public void setEligibilityInfo(
			ArrayList<EligibilityInformation> eligibilityInfo) {
		this.eligibilityInfo = eligibilityInfo;
	}

	public String getShipperNumber() {
		return shipperNumber;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}

	public MyChoiceEligibility getMyChoiceEligibility() {
		return myChoiceEligibility;
	}

	public void setMyChoiceEligibility(MyChoiceEligibility myChoiceEligibility) {
		this.myChoiceEligibility = myChoiceEligibility;
	}

	public EnrollmentOptions getEnrollmentOptions() {
		return enrollmentOptions;
	}

	public void setEnrollmentOptions(EnrollmentOptions enrollmentOptions) {
		this.enrollmentOptions = enrollmentOptions;
	}

}
