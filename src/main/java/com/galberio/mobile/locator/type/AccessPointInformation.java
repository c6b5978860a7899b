/*
 * Holds the access-point details within a location. The constructor creates the classification
 * list, private-network list, availability and status objects, so a reply lacking those properties
 * still gives non-null values. The string fields default to empty.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

public class AccessPointInformation implements Serializable {

	@JsonProperty("PublicAccessPointID")
	private String publicAccessPointId = "";

	@JsonProperty("ImageURL")
	private String imageUrl = "";

	@JsonProperty("LoadCapacityRatio")
	private String loadCapacityRatio = "";

	@JsonProperty("BusinessClassificationList")
	private BusinessClassificationList businessClassificationList = null;

	@JsonProperty("AccessPointStatus")
	private CodeDescription accessPointStatus = null;

	@JsonProperty("FacilitySLIC")
	private String facilitySlic = "";

	@JsonProperty("PrivateNetworkList")
	private PrivateNetworkList privateNetworkList = null;

	@JsonProperty("Availability")
	private Availability availability = null;

	/**
	 * Non-null unless the JSON explicitly sets AccessPointStatus to null, since Jackson replaces
	 * the field only when the property is present.
	 */
	public CodeDescription getAccessPointStatus() {
		return accessPointStatus;
	}

	public BusinessClassificationList getBusinessClassificationList() {
		return businessClassificationList;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public AccessPointInformation() {
		businessClassificationList = new BusinessClassificationList();
		privateNetworkList = new PrivateNetworkList();
		availability = new Availability();
		accessPointStatus = new CodeDescription();
	}
}
