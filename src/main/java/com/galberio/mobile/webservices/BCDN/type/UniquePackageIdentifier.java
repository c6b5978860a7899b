/*
 * Identifies a package by eight string parts: SLIC, country code, information source code, loop
 * position number, group number, stop sequence number, package sequence number and package
 * activity status code. The constructor sets all eight to empty, and each setter stores its
 * argument unchanged, so the parts are never validated, padded or checked against one another
 * here. The numeric-sounding parts are strings, so leading zeros survive. String comparison orders
 * them by character, not value: "10" sorts before "9".
 */
package com.galberio.mobile.webservices.BCDN.type;

import java.io.Serializable;

public class UniquePackageIdentifier implements Serializable{
	private static final long serialVersionUID = 670669149958436636L;

	public UniquePackageIdentifier() {
		this.SLIC="";
		this.countryCode="";
		this.informationSourceCode="";
		this.loopPositionNumber="";
		this.groupNumber="";
		this.stopSequenceNumber="";
		this.packageSequenceNumber="";
		this.packageActivityStatusCode="";
	}

	private String SLIC;
	private String countryCode;
	private String informationSourceCode;
	private String loopPositionNumber;
	private String groupNumber;
	private String stopSequenceNumber;
	private String packageSequenceNumber;
	/**
	 * The activity status code is carried beside the identifying parts; nothing here derives it
	 * from them.
	 */
	private String packageActivityStatusCode; 
	
	public String getLoopPositionNumber() {
		return loopPositionNumber;
	}
	public void setLoopPositionNumber(String loopPositionNumber) {
		this.loopPositionNumber = loopPositionNumber;
	}
	public String getGroupNumber() {
		return groupNumber;
	}
	public void setGroupNumber(String groupNumber) {
		this.groupNumber = groupNumber;
	}
	public String getStopSequenceNumber() {
		return stopSequenceNumber;
	}
	public void setStopSequenceNumber(String stopSequenceNumber) {
		this.stopSequenceNumber = stopSequenceNumber;
	}
	public String getPackageSequenceNumber() {
		return packageSequenceNumber;
	}
	public void setPackageSequenceNumber(String packageSequenceNumber) {
		this.packageSequenceNumber = packageSequenceNumber;
	}
	public String getPackageActivityStatusCode() {
		return packageActivityStatusCode;
	}
	public void setPackageActivityStatusCode(String packageActivityStatusCode) {
		this.packageActivityStatusCode = packageActivityStatusCode;
	}
	public String getSLIC() {
		return SLIC;
	}
	/**
	 * sLIC differs from the field SLIC only in case, so this assignment writes the field rather
	 * than the parameter.
	 */
	public void setSLIC(String sLIC) {
		SLIC = sLIC;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getInformationSourceCode() {
		return informationSourceCode;
	}
	public void setInformationSourceCode(String informationSourceCode) {
		this.informationSourceCode = informationSourceCode;
	} 


}
