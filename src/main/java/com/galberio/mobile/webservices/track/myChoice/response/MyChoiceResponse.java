/*
 * Models the MyChoice eligibility and options reply read from JSON: status fields, validation
 * errors, eligibility and delivery details, and a parallel set of DCR eligibility objects. The
 * constructor fills every string with an empty string and every object or list with a fresh empty
 * instance, so getters return something usable when the JSON omits a key. Two indicator keys
 * arrive as strings and are turned into booleans by their presence, and a null DcoOptionInfo is
 * ignored so the default is kept. Nested objects and lists other than DcoOptionInfo have only
 * getters, which return the held instances themselves.
 */
package com.galberio.mobile.webservices.track.myChoice.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.UAPPreference;
import com.galberio.mobile.webservices.common.EnrollmentOptions;
import com.galberio.mobile.webservices.track.myChoice.response.type.ChargesInfo;
import com.galberio.mobile.webservices.track.myChoice.response.type.DcoOptionInfo;
import com.galberio.mobile.webservices.track.myChoice.response.type.DeliveryInstructions;
import com.galberio.mobile.webservices.track.myChoice.response.type.DeliveryWindow;
import com.galberio.mobile.webservices.track.myChoice.response.type.EligibilityOptionList;
import com.galberio.mobile.webservices.track.myChoice.response.type.InEligibilityCategory;
import com.galberio.mobile.webservices.track.myChoice.response.type.MyChoiceEligibility;
import com.galberio.mobile.webservices.track.myChoice.response.type.PackageEligibility;
import com.galberio.mobile.webservices.track.myChoice.response.type.ValidationError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyChoiceResponse implements Serializable {

	@JsonIgnore
	private static final long serialVersionUID = -7070883051750173834L;
	@JsonProperty("Status")
	private String status;

	@JsonProperty("StatusMessage")
	private String statusMessage;

	/**
	 * Like the other lists and nested objects without setters, this is filled by Jackson through
	 * its field annotation, replacing the empty default when the key is present.
	 */
	@JsonProperty("ValidationErrorList")
	List<ValidationError> validationErrorList;

	@JsonProperty("MyChoiceEligibility")
	private MyChoiceEligibility myChoiceEligibility;

	@JsonProperty("ChargesInfo")
	private ChargesInfo chargesInfo;

	@JsonProperty("EnrollmentOptions")
	private EnrollmentOptions enrollmentOptions;

	@JsonProperty("DeliveryInstructions")
	private DeliveryInstructions deliveryInstructions;

	@JsonProperty("DeliveryWindow")
	private DeliveryWindow deliveryWindow;

	@JsonProperty("DcoOptionInfo")
	private DcoOptionInfo dcoOptionInfo;

	@JsonProperty("PackageEligibility")
	private PackageEligibility packageEligibility;

	@JsonProperty("EligibilityOptionList")
	private List<EligibilityOptionList> eligibilityOptionList;

	@JsonProperty("InEligibilityCategory")
	private List<InEligibilityCategory> inEligibilityCategory;

	@JsonProperty("DeliveryInstructionRemovedCode")
	private String deliveryInstructionRemovedCode;

	/**
	 * Stays false unless the String-taking setter below receives a value; that setter's annotation
	 * carries the same key, and Jackson uses that setter to read it.
	 */
	@JsonProperty("IsTrackingServiceCodeDifferentFromQVMI")
	private boolean isTrackingServiceCodeDifferentFromQVMI;

	@JsonProperty("AcceptedTermsOfUseIndicator")
	private boolean agreedToMyChoiceTerms;

	@JsonProperty("UAPPreferenceInfo")
	private UAPPreference uapPreferenceInfo;

	@JsonProperty("ShipperName")
	private String shipperName;

	@JsonProperty("DisplayShipperName")
	private String displayShipperName;

	/**
	 * DCR eligibility reuses the MyChoiceEligibility, EligibilityOptionList and PackageEligibility
	 * types, kept apart from the main eligibility fields under DCR-prefixed keys.
	 */
	@JsonProperty("DCREligibility")
	private MyChoiceEligibility dcrEligibility;

	@JsonProperty("DCREligibilityOptionList")
	private List<EligibilityOptionList> dcrEligibilityOptionList;

	@JsonProperty("DCRPackageEligibility")
	private PackageEligibility dcrpackageEligibility;

	/**
	 * Pre-fills every field except the two booleans, so no getter returns null for a freshly built
	 * or partly filled response; both booleans start false.
	 */
	public MyChoiceResponse() {
		super();
		status = "";
		statusMessage = "";
		deliveryInstructionRemovedCode = "";
		shipperName = "";
		displayShipperName = "";
		validationErrorList = new ArrayList<ValidationError>();
		myChoiceEligibility = new MyChoiceEligibility();
		chargesInfo = new ChargesInfo();
		enrollmentOptions = new EnrollmentOptions();
		deliveryWindow = new DeliveryWindow();
		dcoOptionInfo = new DcoOptionInfo();
		packageEligibility = new PackageEligibility();
		eligibilityOptionList = new ArrayList<EligibilityOptionList>();
		deliveryInstructions = new DeliveryInstructions();
		inEligibilityCategory = new ArrayList<InEligibilityCategory>();
		uapPreferenceInfo = new UAPPreference();
		dcrEligibility = new MyChoiceEligibility();
		dcrEligibilityOptionList = new ArrayList<EligibilityOptionList>();
		dcrpackageEligibility = new PackageEligibility();
	}

	/**
	 * Returns the held list itself, so additions made by the caller change this response.
	 */
	public List<InEligibilityCategory> getInEligibilityCategory() {
		return inEligibilityCategory;
	}

	public boolean isTrackingServiceCodeDifferentFromQVMI() {
		return isTrackingServiceCodeDifferentFromQVMI;
	}

	/**
	 * Any non-null string sets the flag to true, whatever its text: "false", "N" and an empty
	 * string all give true, while null leaves it unchanged. Nothing here resets it to false once
	 * it is set.
	 */
	@JsonProperty("IsTrackingServiceCodeDifferentFromQVMI")
	public void setTrackingServiceCodeDifferentFromQVMI(
			String trackingServiceCodeDifferentFromQVMI) {
		if (trackingServiceCodeDifferentFromQVMI != null) {
			isTrackingServiceCodeDifferentFromQVMI = true;
		}
	}

	public MyChoiceEligibility getMyChoiceEligibility() {
		return myChoiceEligibility;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public String getDeliveryInstructionRemovedCode() {
		return deliveryInstructionRemovedCode;
	}

	public void setDeliveryInstructionRemovedCode(
			String deliveryInstructionRemovedCode) {
		this.deliveryInstructionRemovedCode = deliveryInstructionRemovedCode;
	}

	public List<ValidationError> getValidationErrorList() {
		return validationErrorList;
	}

	public ChargesInfo getChargesInfo() {
		return chargesInfo;
	}

	public EnrollmentOptions getEnrollmentOptions() {
		return enrollmentOptions;
	}

	public DeliveryInstructions getDeliveryInstructions() {
		return deliveryInstructions;
	}

	public DeliveryWindow getDeliveryWindow() {
		return deliveryWindow;
	}

	public DcoOptionInfo getDcoOptionInfo() {
		return dcoOptionInfo;
	}

	/**
	 * A null argument is ignored, so the empty DcoOptionInfo from the constructor survives when
	 * the JSON carries DcoOptionInfo: null.
	 */
	@JsonProperty("DcoOptionInfo")
	public void setDcoOptionInfo(DcoOptionInfo dcoOptionInfo) {
		if (dcoOptionInfo != null) {
			this.dcoOptionInfo = dcoOptionInfo;
		}
	}

	public PackageEligibility getPackageEligibility() {
		return packageEligibility;
	}

	public List<EligibilityOptionList> getEligibilityOptionList() {
		return eligibilityOptionList;
	}

	/**
	 * Same presence rule as the QVMI flag: "Y" and "N" both set agreedToMyChoiceTerms to true, and
	 * only null or an absent key leaves it false on a new response.
	 */
	@JsonProperty("AcceptedTermsOfUseIndicator")
	public void setAgreedToMyChoiceTerms(String agreedToMyChoiceTermsIndicator) {
		if (agreedToMyChoiceTermsIndicator != null) {
			agreedToMyChoiceTerms = true;
		}
	}

	public boolean isAgreedToMyChoiceTerms() {
		return agreedToMyChoiceTerms;
	}

	public UAPPreference getUapPreferenceInfo() {
		return uapPreferenceInfo;
	}

	public String getShipperName() {
		return shipperName;
	}

	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	public String getDisplayShipperName() {
		return displayShipperName;
	}

	public void setDisplayShipperName(String displayShipperName) {
		this.displayShipperName = displayShipperName;
	}

	public MyChoiceEligibility getDcrEligibility() {
		return dcrEligibility;
	}

	public List<EligibilityOptionList> getDcrEligibilityOptionList() {
		return dcrEligibilityOptionList;
	}

	/**
	 * The getter name keeps the lowercase p of its field; the JSON key DCRPackageEligibility comes
	 * from the field annotation.
	 */
	public PackageEligibility getDcrpackageEligibility() {
		return dcrpackageEligibility;
	}

}
