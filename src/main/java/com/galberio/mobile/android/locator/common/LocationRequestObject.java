/*
 * Holds the parameters of one location search as plain mutable fields with getters and setters,
 * and has no logic of its own. Strings default to empty, booleans to false, the position object to
 * null and the index to -1, so an unset getter never returns null unless a setter was given null.
 * Setters store exactly what they receive, with no checks, trimming or cross-field updates, so
 * callers decide which fields matter for a given search.
 */
package com.galberio.mobile.android.locator.common;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

/**
 * The Class LocationRequestObject.
 * 
 */
public class LocationRequestObject {

	/** The context. */
	private Context context;
	/**
	 * Read back only through getUseGeocode; nothing in this class acts on it or ties it to the
	 * address or position fields.
	 */
	private boolean useGeocode = false;
	/**
	 * Each find flag is set and read on its own; no combination rule is enforced here, so all may
	 * be true or all false.
	 */
	private boolean findPelvaVik = false;
	private boolean findUPSCenter = false;
	private boolean findUPSDropBox = false;
	private boolean findUPSAccessPoint = false;
	private boolean findASO = false;
	/**
	 * Latitude and longitude are kept as text and never parsed here, so "" means unset and any
	 * malformed value passes through unchanged.
	 */
	private String latString = "";
	private String longString = "";
	private String zipString = "";
	private String countryCode = "";
	private String publicAccessPointId = "";
	/**
	 * Capitalised field name; its setter assigns it without "this." because the parameter differs
	 * only in the case of its first letter.
	 */
	private String AccessPointStatus = "";
	private String accountNumber = "";
	private boolean fromDCROptions = false;
	private boolean isUPSAllianceLocations = false;
	private String addressLine = "";
	private String addressLine2 = "";
	private String addressLine3 = "";
	private String politicalDivision2 = "";
	private String politicalDivision1 = "";
	private String SLICcode = "";
	/**
	 * Separate from latString and longString: setting one never updates the other, and it stays
	 * null until setCurrentPosition is called.
	 */
	private LatLng currentPosition = null;
	/**
	 * -1 marks that no index has been chosen; the setter accepts any int, including other
	 * negatives, with no range check.
	 */
	private int internationalLocationIndex = -1;

	public String getPublicAccessPointId() {
		return publicAccessPointId;
	}

	public void setPublicAccessPointId(String publicAccessPointId) {
		this.publicAccessPointId = publicAccessPointId;
	}

	public String getAccessPointStatus() {
		return AccessPointStatus;
	}

	public void setAccessPointStatus(String accessPointStatus) {
		// Works only because the field and parameter names differ in case; renaming the parameter
		// to match the field would make this a self-assignment.
		AccessPointStatus = accessPointStatus;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public LatLng getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(LatLng currentPosition) {
		this.currentPosition = currentPosition;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public int getInternationalLocationIndex() {
		return internationalLocationIndex;
	}

	public boolean getFindUPSAccessPoint() {
		return findUPSAccessPoint;
	}

	public void setFindUPSAccessPoint(boolean findUPSAccessPoint) {
		this.findUPSAccessPoint = findUPSAccessPoint;
	}

	public void setInternationalLocationIndex(int internationalLocationIndex) {
		this.internationalLocationIndex = internationalLocationIndex;
	}

	/**
	 * Keeps the given Context reference itself for as long as this object lives; null is accepted.
	 */
	public void setContext(Context value) {
		context = value;
	}

	public Context getContext() {
		return this.context;
	}

	public void setUseGeocode(boolean flag) {
		this.useGeocode = flag;
	}

	public boolean getUseGeocode() {
		return this.useGeocode;
	}

	public void setFindPelvaVik(boolean flag) {
		this.findPelvaVik = flag;
	}

	public boolean getFindPelvaVik() {
		return this.findPelvaVik;
	}

	public void setFindUPSCenter(boolean flag) {
		this.findUPSCenter = flag;
	}

	public boolean getFindUPSCenter() {
		return this.findUPSCenter;
	}

	public void setFindUPSDropBox(boolean flag) {
		this.findUPSDropBox = flag;
	}

	public boolean getFindUPSDropBox() {
		return this.findUPSDropBox;
	}

	public void setFindASO(boolean flag) {
		this.findASO = flag;
	}

	public boolean getFindASO() {
		return this.findASO;
	}

	public void setLatString(String value) {
		latString = value;
	}

	public String getLatString() {
		return this.latString;
	}

	public void setLongString(String value) {
		longString = value;
	}

	public String getLongString() {
		return this.longString;
	}

	public void setZipString(String value) {
		this.zipString = value;
	}

	public String getZipString() {
		return this.zipString;
	}

	/**
	 * @return the fromDCROptions
	 */
	public boolean isFromDCROptions() {
		// Boolean pair named with the "is" prefix, unlike the older flags above, which use
		// get/set.
		return fromDCROptions;
	}

	/**
	 * @param fromDCROptions
	 *            the fromDCROptions to set
	 */
	public void setFromDCROptions(boolean fromDCROptions) {
		this.fromDCROptions = fromDCROptions;
	}

	/**
	 * @return the isUPSAllianceLocations
	 */
	public boolean isUPSAllianceLocations() {
		return isUPSAllianceLocations;
	}

	/**
	 * @param isUPSAllianceLocations
	 *            the isUPSAllianceLocations to set
	 */
	public void setUPSAllianceLocations(boolean isUPSAllianceLocations) {
		// The setter's name drops the "is" prefix that the field and getter carry.
		this.isUPSAllianceLocations = isUPSAllianceLocations;
	}

	/**
	 * @return the addressLine
	 */
	public String getAddressLine() {
		return addressLine;
	}

	/**
	 * @param addressLine
	 *            the addressLine to set
	 */
	public void setAddressLine(String addressLine) {
		this.addressLine = addressLine;
	}

	/**
	 * @return the addressLine2
	 */
	public String getAddressLine2() {
		return addressLine2;
	}

	/**
	 * @param addressLine2
	 *            the addressLine2 to set
	 */
	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	/**
	 * @return the politicalDivision2
	 */
	public String getPoliticalDivision2() {
		return politicalDivision2;
	}

	/**
	 * @param politicalDivision2
	 *            the politicalDivision2 to set
	 */
	public void setPoliticalDivision2(String politicalDivision2) {
		this.politicalDivision2 = politicalDivision2;
	}

	/**
	 * @return the politicalDivision1
	 */
	public String getPoliticalDivision1() {
		return politicalDivision1;
	}

	/**
	 * @param politicalDivision1
	 *            the politicalDivision1 to set
	 */
	public void setPoliticalDivision1(String politicalDivision1) {
		this.politicalDivision1 = politicalDivision1;
	}

	/**
	 * @return the sLICcode
	 */
	public String getSLICcode() {
		return SLICcode;
	}

	/**
	 * @param sLICcode
	 *            the sLICcode to set
	 */
	public void setSLICcode(String sLICcode) {
		// Like setAccessPointStatus, assigns the capitalised field directly because the parameter
		// name differs only in case.
		SLICcode = sLICcode;
	}

	/**
	 * @return the addressLine3
	 */
	public String getAddressLine3() {
		return addressLine3;
	}

	/**
	 * @param addressLine3
	 *            the addressLine3 to set
	 */
	public void setAddressLine3(String addressLine3) {
		this.addressLine3 = addressLine3;
	}
}
