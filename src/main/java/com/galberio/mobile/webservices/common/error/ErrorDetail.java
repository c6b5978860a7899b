package com.galberio.mobile.webservices.common.error;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 *	All SOAP faults will have a child node in the Detail node containing a series of error messages that conform to the following generic schema. 
 *	Errors are listed in an array <ErrorDetail>. 
 *
 *	Name: Severity
 *	Description: All ErrorDetail elements will have a child element of the Severity element containing a value that represents the 
 *		severity of error. 
 *	Type: String
 *	
 *	Name: PrimaryErrorCode
 *	Description: Every error web service response will have ErrorDetail elements comprised of PrimaryErrorCode. 
 *	Type: Complex Object
 *	
 *	Name: Code
 *	Description: This represents the main code associated with the specific error. 
 *	Type: String
 *	
 *	Name: Description
 *	Description: This element will always accompany an error code. It is a textual 
 *		description of the error code. 
 *	Type: String
 *
 *	Name: Digest
 *	Description: Digest is the real time translated statement for some error codes. 
 *	Type: String
 *
 *	Name: MinimumRetrySeconds
 *	Description:  MinimumRetrySeconds element can illustrate the length of time expected between time of 
 *		the request and the time when the request can be retransmitted. 
 *	Type: String
 *
 *	Name: Location
 *	Description:  The Location element will contain child elements relating to the exact location the error 
 *		occurred. The child elements and their definition are listed here: 
 *	Type: Complex Object
 *
 *	Name: LocationElementName
 *	Description: Element that the error originated 
 *	Type: String
 *
 *	Name: XPathOfElement
 *	Description: The XPath representation to original erroneous element 
 *	Type: String
 *
 *	Name: OriginalValue
 *	Description: Original erroneous value (Optional) 
 *	Type: String
 *
 *	Name: SubErrorCode
 *	Description: There can be more than one SubErrorCode element in a single ErrorDetail element. 
 *	Type: Complex Object
 *	
 *	Name: Code
 *	Description: This code represents the reason for the corresponding error code. 
 *	Type: String
 *	
 *	Name: Description
 *	Description: This element will always accompany a sub error code. It is textual description of the sub error code.
 *	Type: String
 *	
 *	Name: AdditionalInformation
 *	Description: The AdditionalInformation under ErrorDetail element can be used to provide additional context to user of service to provide insight to error. 
 *	Type: Complex Object
 *	
 *	Name: Type
 *	Description: Type of additional information.
 *	Type: String
 *
 *	Name: Value
 *	Description: Code and description of the additional information. 
 *	Type: Complex Object
 *	
 *	Name: Code
 *	Description: This field represents the additional information. 
 *	Type: String
 *	
 *	Name: Description
 *	Description: This element will always accompany Code. It is textual description to the AdditionalInformation field.
 *	Type: String
 */

public class ErrorDetail implements Serializable {
	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 3222204924178734210L;

	@JsonProperty("Severity")
	private String severity = "";
	
	@JsonProperty("PrimaryErrorCode")
	private ErrorCode primaryErrorCode = null;
	
	@JsonProperty("MinimumRetrySeconds")
	private String minimumRetrySeconds = "";
	
	@JsonProperty("Location")
	private Location location = null;
	
	@JsonProperty("SubErrorCode")
	private List<ErrorCode> subErrorCode = null;
	
	@JsonProperty("AdditionalInformation")
	private List<AdditionalInformation> additionalInformation = null;

	/**
	 * Creates an instance of this object.
	 */
	public ErrorDetail() {
		// Nested members start non-null so the parser and callers can set fields and add to lists
		// without checks.
		primaryErrorCode = new ErrorCode();
		location = new Location();
		subErrorCode = new ArrayList<ErrorCode>();
		additionalInformation = new ArrayList<AdditionalInformation>();
	}
	
	/**
	 * Kept as text exactly as received; no number parsing happens here, so any string, empty
	 * included, is accepted.
	 */
	public void setMinimumRetrySeconds(String minimumRetrySeconds) {
		this.minimumRetrySeconds = minimumRetrySeconds;
	}
	
	/**
	 * @return Severity A String value that represents the severity of the error 
	 */
	public String getSeverity() {
		return severity;
	}
	
	public void setSeverity(String severity) {
		this.severity = severity;
	}
	
	/**
	 * @return PrimaryErrorCode The main error code associated with the specific error
	 */
	public ErrorCode getPrimaryErrorCode() {
		return primaryErrorCode;
	}
	
	/**
	 * @return MinimumRetrySeconds Minimum retry seconds.
	 */
	public String getMinimumRetrySeconds() {
		return minimumRetrySeconds;
	}
	
	/**
	 * @return Location The exact location the error occured.
	 */
	public Location getLocation() {
		return location;
	}
	
	/**
	 * @return SubErrorCode (can be more than one). There can be more than one 
	 * 		   sub 
	 * 		   error code.
	 */
	public List<ErrorCode> getSubErrorCode() {
		// This is the live list, so adding to it changes this object; the SAX handler relies on
		// that to append each sub error code.
		return subErrorCode;
	}
	
	/**
	 * @return AdditionalInformation (can be more than one). The 
	 * 		   AdditionalInformation under ErrorDetail element can be used 
	 * 		   to provide additional context to user of service to provide insight to error.
	 */
	public List<AdditionalInformation> getAdditionalInformation() {
		// Returned without copying; the parser adds each AdditionalInformation entry straight into
		// it.
		return additionalInformation;
	}
	
}
