package com.galberio.mobile.webservices.enrollment.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class LocationDetails implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Distance")
	private String distance = "";
	@JsonProperty("DistanceUOM")
	private String distanceUOM = "";
	@JsonProperty("Description")
	private String description = "";
	@JsonProperty("LocationName")
	private String locationName = "";
	@JsonProperty("LocationType")
	private String locationType = "";
	@JsonProperty("Phone")
	private String phone = "";
	@JsonProperty("EmailAddress")
	private String emailAddress = "";
	@JsonProperty("Address")
	private Address address = new Address();
	@JsonProperty("StandardHoursOfOperation")
	private HoursOfOperation standardHoursOfOperation = new HoursOfOperation();
	@JsonProperty("SecureImageURL")
	private String secureImageURL = "";
	@JsonProperty("NonSecureImageURL")
	private String nonSecureImageURL = "";
	@JsonProperty("AccessPointUniqueID")
	private String accessPointUniqueID = "";
	@JsonProperty("AccessPointStatus")
	private String accessPointStatus = "";
	@JsonProperty("MapPath")
	private String mapPath = "";
	@JsonProperty("BusinessClassificationTypeCode")
	private String businessClassificationTypeCode = "";

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDistanceUOM() {
		return distanceUOM;
	}

	public void setDistanceUOM(String distanceUOM) {
		this.distanceUOM = distanceUOM;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getLocationType() {
		return locationType;
	}

	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public HoursOfOperation getStandardHoursOfOperation() {
		return standardHoursOfOperation;
	}

	public void setStandardHoursOfOperation(HoursOfOperation standardHoursOfOperation) {
		this.standardHoursOfOperation = standardHoursOfOperation;
	}

	public String getSecureImageURL() {
		return secureImageURL;
	}

	public void setSecureImageURL(String secureImageURL) {
		this.secureImageURL = secureImageURL;
	}

	public String getNonSecureImageURL() {
		return nonSecureImageURL;
	}

	public void setNonSecureImageURL(String nonSecureImageURL) {
		this.nonSecureImageURL = nonSecureImageURL;
	}

	public String getAccessPointUniqueID() {
		return accessPointUniqueID;
	}

	public void setAccessPointUniqueID(String accessPointUniqueID) {
		this.accessPointUniqueID = accessPointUniqueID;
	}

	public String getAccessPointStatus() {
		return accessPointStatus;
	}

	public void setAccessPointStatus(String accessPointStatus) {
		this.accessPointStatus = accessPointStatus;
	}

	public String getMapPath() {
		return mapPath;
	}

	public void setMapPath(String mapPath) {
		this.mapPath = mapPath;
	}

	public String getBusinessClassificationTypeCode() {
		return businessClassificationTypeCode;
	}

	public void setBusinessClassificationTypeCode(String businessClassificationTypeCode) {
		this.businessClassificationTypeCode = businessClassificationTypeCode;
	}
}
