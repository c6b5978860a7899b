/*
 * Describes one enrollment from a delivery planner reply as a set of text fields plus a list of
 * vacation date ranges. Jackson fills each field from the capitalized key named on it. Every field
 * starts as an empty string or an empty list, so a key that is missing from the reply leaves that
 * default in place and not null.
 */
package com.galberio.mobile.webservices.deliveryplanner.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class Enrollments implements Serializable {

    private static final long serialVersionUID = 1529614810751340753L;
    @JsonProperty("AddressToken")
    private String addressToken = "";

    @JsonProperty("EnrollmentName")
    private String enrollmentName = "";

    @JsonProperty("EnrollmentNumber")
    private String enrollmentNumber = "";

    /**
     * Dates, statuses and the offset are kept as the strings received. Nothing in this class
     * parses or checks them, so any conversion to dates or numbers happens wherever they are read.
     */
    @JsonProperty("ExpirationDate")
    private String expirationDate = "";

    @JsonProperty("EnrollmentStatus")
    private String enrollmentStatus = "";

    /**
     * Each entry is one Dates pair holding a start and an end. The list starts empty, so an
     * enrollment without a VacationDetails key yields zero ranges and not null.
     */
    @JsonProperty("VacationDetails")
    private ArrayList<Dates> vacationDetails = new ArrayList<Dates>();

	@JsonProperty("GMTOffSet")
    private String gmtOffSet = "";

	@JsonProperty("EnrollmentTypeValues")
    private String enrollmentTypeValues = "";

	@JsonProperty("IdentityVerificationStatus")
    private String identityVerificationStatus = "";

	public String getAddressToken() {
		return addressToken;
	}

	public void setAddressToken(String addressToken) {
		this.addressToken = addressToken;
	}

	public String getEnrollmentName() {
		return enrollmentName;
	}

	public void setEnrollmentName(String enrollmentName) {
		this.enrollmentName = enrollmentName;
	}

	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getEnrollmentStatus() {
		return enrollmentStatus;
	}

	public void setEnrollmentStatus(String enrollmentStatus) {
		this.enrollmentStatus = enrollmentStatus;
	}

	public ArrayList<Dates> getVacationDetails() {
		return vacationDetails;
	}

	public void setVacationDetails(ArrayList<Dates> vacationDetails) {
		this.vacationDetails = vacationDetails;
	}

	public String getGmtOffSet() {
		return gmtOffSet;
	}

	public void setGmtOffSet(String gmtOffSet) {
		this.gmtOffSet = gmtOffSet;
	}

	public String getEnrollmentTypeValues() {
		return enrollmentTypeValues;
	}

	public void setEnrollmentTypeValues(String enrollmentTypeValues) {
		this.enrollmentTypeValues = enrollmentTypeValues;
	}

	public String getIdentityVerificationStatus() {
		return identityVerificationStatus;
	}

	public void setIdentityVerificationStatus(String identityVerificationStatus) {
		this.identityVerificationStatus = identityVerificationStatus;
	}
}
