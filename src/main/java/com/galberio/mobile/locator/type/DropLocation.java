/*
 * Deserialization target for one location in a locator reply, read by Jackson from its annotated
 * fields and exposed through getters. The constructor gives every object and list field a fresh
 * empty value, and every string field starts empty, so no getter returns null when a property is
 * missing from the JSON. Only an explicit null in the JSON replaces a default with null. Getters
 * return the stored objects themselves, so changes made through them alter this location.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class DropLocation implements Serializable {

	@JsonProperty("LocationID")
	private String locationId = "";

	/**
	 * Kept as raw text. The class does not interpret this or the other indicator strings, so
	 * callers compare the values themselves.
	 */
	@JsonProperty("OriginOrDestination")
	private String originOrDestination = "";

	@JsonProperty("IVR")
	private IVRInfo ivr = null;

	@JsonProperty("Geocode")
	private Geocode geocode = null;

	@JsonProperty("AddressKeyFormat")
	private AddressKeyFormat addressKeyFormat = null;

	@JsonProperty("PhoneNumber")
	private String phoneNumber = "";

	@JsonProperty("FaxNumber")
	private String faxNumber = "";

	@JsonProperty("EMailAddress")
	private String emailAddress = "";

	@JsonProperty("SpecialInstructions")
	private SpecialInstructions specialInstructions = null;

	@JsonProperty("LatestGroundDropOffTime")
	private String latestGroundDropOffTime = "";

	@JsonProperty("LatestAirDropOffTime")
	private String latestAirDropOffTime = "";

	@JsonProperty("AdditionalChargeIndicator")
	private String additionalChargeIndicator = "";

	@JsonProperty("StandardHoursOfOperation")
	private String standardHoursOfOperation = "";

	@JsonProperty("NonStandardHoursOfOperation")
	private String nonStandardHoursOfOperation = "";

	@JsonProperty("WillCallHoursOfOperation")
	private String willCallHoursOfOperation = "";

	@JsonProperty("Number")
	private String number = "";

	@JsonProperty("HomePageURL")
	private String homePageUrl = "";

	@JsonIgnore
	private String ignoredValue = "";

	@JsonProperty("AdditionalComments")
	private AdditionalComments additionalComments = null;

	@JsonProperty("Disclaimer")
	private String disclaimer = "";

	@JsonProperty("SLIC")
	private String slic = "";

	@JsonProperty("Timezone")
	private String timezone = "";

	@JsonProperty("FacilityType")
	private String facilityType = "";

	@JsonProperty("OperatingHours")
	private OperatingHours operatingHours = null;

	/**
	 * LocalizedInstruction, PromotionInformation and LocationAttribute each map a JSON array to a
	 * list; the constructor starts each one empty.
	 */
	@JsonProperty("LocalizedInstruction")
	private ArrayList<LocalizedInstruction> localizedInstructions = null;

	/**
	 * Named PromotionInformation in JSON but stored as a list of PromotionInfo items.
	 */
	@JsonProperty("PromotionInformation")
	private ArrayList<PromotionInfo> promotionInformation = null;

	@JsonProperty("SortCode")
	private SortCode sortCode = null;

	@JsonProperty("ServiceOfferingList")
	private ServiceOfferingList serviceOfferingList = null;

	/**
	 * Separate from phoneNumber. getPhoneNumber returns the number whatever this indicator holds,
	 * so any decision about showing it is left to callers.
	 */
	@JsonProperty("DisplayPhoneNumberIndicator")
	private String displayPhoneNumberIndicator = "";

	@JsonProperty("LocationImage")
	private LocationImage locationImage = null;

	@JsonProperty("AccessPointInformation")
	private AccessPointInformation accessPointInformation = null;

	@JsonProperty("LocationNewIndicator")
	private String locationNewIndicator = "";

	@JsonProperty("PromotionalLinkURL")
	private String promotionalLinkUrl = "";

	/**
	 * FeaturedRank and other numeric-looking values are strings here, so callers that sort or
	 * compare must parse them and handle empty text.
	 */
	@JsonProperty("FeaturedRank")
	private String featuredRank = "";

	@JsonProperty("WillCallLocationIndicator")
	private String willCallLocationIndicator = "";

	@JsonProperty("LocationAttribute")
	private ArrayList<LocationAttribute> locationAttributes = null;

	/**
	 * Holds this location's distance as a string value plus a unit; the default object has an
	 * empty value.
	 */
	@JsonProperty("Distance")
	private Distance distance = null;

	/**
	 * Jackson needs this no-argument constructor, and the defaults it sets survive for any
	 * property the JSON leaves out.
	 */
	public DropLocation() {
		ivr = new IVRInfo();
		geocode = new Geocode();
		addressKeyFormat = new AddressKeyFormat();
		specialInstructions = new SpecialInstructions();
		additionalComments = new AdditionalComments();
		operatingHours = new OperatingHours();
		localizedInstructions = new ArrayList<LocalizedInstruction>();
		promotionInformation = new ArrayList<PromotionInfo>();
		sortCode = new SortCode();
		serviceOfferingList = new ServiceOfferingList();
		locationImage = new LocationImage();
		accessPointInformation = new AccessPointInformation();
		distance = new Distance();
		locationAttributes = new ArrayList<LocationAttribute>();
	}

	public AccessPointInformation getAccessPointInformation() {
		return accessPointInformation;
	}

	public AdditionalComments getAdditionalComments() {
		return additionalComments;
	}

	public AddressKeyFormat getAddressKeyFormat() {
		return addressKeyFormat;
	}

	public String getDisplayPhoneNumberIndicator() {
		return displayPhoneNumberIndicator;
	}

	public Distance getDistance() {
		return distance;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public String getFeaturedRank() {
		return featuredRank;
	}

	public Geocode getGeocode() {
		return geocode;
	}

	public ArrayList<LocationAttribute> getLocationAttributes() {
		return locationAttributes;
	}

	public String getLocationId() {
		return locationId;
	}

	public LocationImage getLocationImage() {
		return locationImage;
	}

	public String getLocationNewIndicator() {
		return locationNewIndicator;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPromotionalLinkUrl() {
		return promotionalLinkUrl;
	}

	public ArrayList<PromotionInfo> getPromotionInformation() {
		return promotionInformation;
	}

	public SpecialInstructions getSpecialInstructions() {
		return specialInstructions;
	}

	public String getStandardHoursOfOperation() {
		return standardHoursOfOperation;
	}
}
