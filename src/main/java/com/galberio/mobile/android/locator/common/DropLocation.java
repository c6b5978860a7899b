package com.galberio.mobile.android.locator.common;

import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.locator.type.AddressKeyFormat;
import com.galberio.mobile.locator.type.LocalizedInstruction;
import com.galberio.mobile.locator.type.PromotionInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable model of a single drop-off location; the constructor gives every string field "" or
 * null and every list and nested object an empty instance, with the exceptions noted below.
 */
public class DropLocation implements Serializable  
{
	private static final long serialVersionUID = 6943256244895376937L;
	private String consigneeName;
	private Address address;
	private String phoneNumber;
	private String lastPickup;
	private String storeHours;
	private String geoCodeLat;
	private String geoCodeLng;
	private String specialInstructions;
	private String groundDropOffTime;
	private String airDropOffTime;
	private String distance;
	private String distanceUOM;
	private String CallHours;
	private AccessPointInformation accesPoint;
	private String locationID;
	private AddressKeyFormat addressKeyFormat;
	private ArrayList<String> phoneNumbers;
	private String faxNumber;
	private String emailAddress;
	private ArrayList<LocalizedInstruction> LocalizedInstructions;
	private ArrayList<DropLocationContact> dropLocationContacts;
	private String DisplayPhoneNumberIndicator;
	private ArrayList<String> specialInstructionsSegments;
	private String comments;
	private String publicAccessPointID;
	private String imageURL;
	private String open24Hrs;
	private String orgnFacilityIndicator;
	private IVRInfo ivrInformation;
	private CodeDescription distanceInfo;
	private String additionalChargeInd;
	private String nonStdHrsOfOperation;
	private String number;
	private String homePageURL;
	private String hubSortCode;
	private String freightSortCode;
	private ArrayList<DropLocationServiceList> dropLocServiceLists;
	private ArrayList<LocationAttributes> locationAttributes;
	private String SLIC;
	private String facilityType;
	private String timeZone;
	private ArrayList<PromotionInfo> promotionsList;
	private ArrayList<StandardHours> operatingHrsList;
	private ArrayList<String> groundDropOffTimeList;
	private ArrayList<String> airDropOffTimeList;
	private ArrayList<String> disclaimerList;
	
	public DropLocation()
	{
		this.consigneeName= ""; 
		// Address is never created here and stays null until setAddress is called; toString
		// leaves out the address lines while it is still null.
		this.address = null;
		this.phoneNumber= "";
		this.lastPickup= "";
		this.storeHours="";
		this.geoCodeLat="";
		this.geoCodeLng="";
		this.specialInstructions="";
		this.groundDropOffTime="";
		this.airDropOffTime="";
		this.distance="";
		this.distanceUOM="";
		this.CallHours="";
		this.accesPoint = null;
		this.locationID="";
		this.addressKeyFormat= null;
		this.phoneNumbers= null;
		// faxNumber and emailAddress start as null, not "", so unlike the other strings their
		// getters can return null on a fresh object.
		this.faxNumber= null;
		this.emailAddress= null;
		this.LocalizedInstructions= null;
		this.dropLocationContacts= null;
		this.DisplayPhoneNumberIndicator="";
		this.specialInstructionsSegments= null;
		this.comments="";
		this.publicAccessPointID="";
		this.imageURL="";
		this.open24Hrs="";
		this.orgnFacilityIndicator="";
		this.ivrInformation= null;
		this.distanceInfo= null;
		this.additionalChargeInd="";
		this.nonStdHrsOfOperation="";
		this.number="";
		this.homePageURL="";
		this.hubSortCode="";
		this.freightSortCode="";
		this.dropLocServiceLists= null;
		this.locationAttributes= null;
		this.SLIC="";
		this.facilityType="";
		this.timeZone="";
		this.promotionsList=null;
		this.operatingHrsList=null;
		this.groundDropOffTimeList=null;
		// disclaimerList is never assigned in the constructor, so it stays null until
		// setDisclaimerList is called.
		this.airDropOffTimeList=null;
		
		// These replace the nulls set above, so the lists and nested objects are non-null after
		// construction; each setter can store null again.
		addressKeyFormat= new AddressKeyFormat();
		phoneNumbers= new ArrayList<String>();
		LocalizedInstructions= new ArrayList<LocalizedInstruction>();
		dropLocationContacts= new ArrayList<DropLocationContact>();
		specialInstructionsSegments= new ArrayList<String>();
		dropLocServiceLists = new ArrayList <DropLocationServiceList>();
		// Goes through the setter, which only assigns the field, so the result matches a direct
		// assignment.
		setLocationAttributes(new ArrayList<LocationAttributes>());
		accesPoint = new AccessPointInformation();
		ivrInformation = new IVRInfo();
		distanceInfo = new CodeDescription();
		promotionsList=new ArrayList<PromotionInfo>();
		operatingHrsList=new ArrayList<StandardHours>();
		groundDropOffTimeList=new ArrayList<String>();
		airDropOffTimeList=new ArrayList<String>();
	}

	/**
	 * The same locations as the JSON locator search answers them (locator.type.DropLocation), in
	 * the fields ParseLocationsResponse fills from the XML answer.
	 */
	public static ArrayList<DropLocation> fromLocatorResults(ArrayList<com.galberio.mobile.locator.type.DropLocation> results) {
		ArrayList<DropLocation> locations = new ArrayList<DropLocation>();
		for (com.galberio.mobile.locator.type.DropLocation result : results) {
			DropLocation location = new DropLocation();
			AddressKeyFormat format = result.getAddressKeyFormat();
			location.setLocationID(result.getLocationId());
			location.setAddressKeyFormat(format);
			location.setConsigneeName(format.getConsigneeName());
			location.setAddress(new Address());
			location.getAddress().setAddressLine1(format.getAddressLine());
			location.getAddress().setCity(format.getPoliticalDivision2());
			location.getAddress().setStateProvince(format.getPoliticalDivision1());
			location.getAddress().setPostalCode(format.getPostcodePrimaryLow());
			location.getAddress().setCountry(format.getCountryCode());
			location.setGeoCodeLat(result.getGeocode().getLatitude());
			location.setGeoCodeLng(result.getGeocode().getLongitude());
			location.setPhoneNumber(result.getPhoneNumber());
			location.setDistance(result.getDistance().getValue());
			location.setDistanceInfo(result.getDistance().getUnitOfMeasurement());
			location.getAccesPoint().setBusinessClsfyList(result.getAccessPointInformation().getBusinessClassificationList().getBusinessClassifications());
			locations.add(location);
		}
		return locations;
	}

	/**
	 * Gets the open24 hrs.
	 * 
	 * @return the open24 hrs
	 */
	public String getOpen24Hrs() {
		return open24Hrs;
	}

	/**
	 * Sets the open24 hrs.
	 * 
	 * @param open24Hrs
	 *            the open24Hrs to set
	 */
	public void setOpen24Hrs(String open24Hrs) {
		this.open24Hrs = open24Hrs;
	}

	/**
	 * Gets the public access point id.
	 * 
	 * @return the public access point id
	 */
	public String getPublicAccessPointID() {
		return publicAccessPointID;
	}

	/**
	 * Sets the public access point id.
	 * 
	 * @param publicAccessPointID
	 *            the publicAccessPointID to set
	 */
	public void setPublicAccessPointID(String publicAccessPointID) {
		this.publicAccessPointID = publicAccessPointID;
	}

	/**
	 * Gets the image url.
	 * 
	 * @return the image url
	 */
	public String getImageURL() {
		return imageURL;
	}

	/**
	 * Sets the image url.
	 * 
	 * @param imageURL
	 *            the imageURL to set
	 */
	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	/**
	 * Gets the comments.
	 * 
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * Sets the comments.
	 * 
	 * @param comments
	 *            the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}	

	/**
	 * Gets the special instructions segments.
	 * 
	 * @return the special instructions segments
	 */
	public ArrayList<String> getSpecialInstructionsSegments() {
		return specialInstructionsSegments;
	}

	/**
	 * Sets the special instructions segments.
	 * 
	 * @param specialInstructionsSegments
	 *            the specialInstructionsSegments to set
	 */
	public void setSpecialInstructionsSegments(ArrayList<String> specialInstructionsSegments) {
		this.specialInstructionsSegments = specialInstructionsSegments;
	}

	/**
	 * Gets the email address.
	 * 
	 * @return the email address
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * Sets the email address.
	 * 
	 * @param emailAddress
	 *            the emailAddress to set
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * Gets the display phone number indicator.
	 * 
	 * @return the display phone number indicator
	 */
	public String getDisplayPhoneNumberIndicator() {
		return DisplayPhoneNumberIndicator;
	}

	/**
	 * Sets the display phone number indicator.
	 * 
	 * @param displayPhoneNumberIndicator
	 *            the DisplayPhoneNumberIndicator to set
	 */
	public void setDisplayPhoneNumberIndicator(
			String displayPhoneNumberIndicator) {
		DisplayPhoneNumberIndicator = displayPhoneNumberIndicator;
	}
	
	/**
	 * Checks if the phone number is meant to be displayed
	 * 
	 * @return true, if it is meant to be shown
	 */
	public boolean displayPhoneNumber() {
		// Only the exact value "1" counts as true. Throws NullPointerException if the indicator
		// was set to null; the constructor default "" gives false.
		return (DisplayPhoneNumberIndicator.equalsIgnoreCase("1"));
	}

	/**
	 * Gets the fax number.
	 * 
	 * @return the fax number
	 */
	public String getFaxNumber() {
		return faxNumber;
	}

	/**
	 * Sets the fax number.
	 * 
	 * @param faxNumber
	 *            the faxNumber to set
	 */
	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	/**
	 * Gets the phone numbers.
	 * 
	 * @return the phone numbers
	 */
	public ArrayList<String> getPhoneNumbers() {
		return phoneNumbers;
	}

	/**
	 * Sets the phone numbers.
	 * 
	 * @param phoneNumbers
	 *            the phoneNumbers to set
	 */
	public void setPhoneNumbers(ArrayList<String> phoneNumbers) {
		this.phoneNumbers = phoneNumbers;
	}
	
	/**
	 * Gets the localized instructions.
	 * 
	 * @return the localized instructions
	 */
	public ArrayList<LocalizedInstruction> getLocalizedInstructions() {
		return LocalizedInstructions;
	}
	
	/**
	 * Gets the last 50ft instruction for a given locale.
	 * 
	 * @param locale
	 *            used to identify the appropriate instruction
	 * 
	 * @return the last50ft instruction in given locale, or an empty string if none matches
	 */
	public String getLast50ftInstruction(String locale) {
		// Falls back to "" when the list is empty or no locale matches.
		String last50ftInstruction = "";
		// Throws NullPointerException if setLocalizedInstructions stored null, or if an entry's
		// locale is null.
		for (LocalizedInstruction instruction : LocalizedInstructions) {
			// Locale matching ignores case, so "en_US" and "EN_us" are the same. The first match
			// wins, and any later duplicates for that locale are ignored.
			if (instruction.getLocale().equalsIgnoreCase(locale)) {
				last50ftInstruction = instruction.getLast50ftInstruction();
				break;
			}
		}
		return last50ftInstruction;
	}

	/**
	 * Sets the localized instructions.
	 * 
	 * @param locallizedInstructions
	 *            the locallizedInstructions to set
	 */
	public void setLocalizedInstructions(ArrayList<LocalizedInstruction> locallizedInstructions) {
		this.LocalizedInstructions = locallizedInstructions;
	}

	/**
	 * Gets the DropLocContacts.
	 * 
	 * @return the drop location contacts
	 */
	public ArrayList<DropLocationContact> getDropLocationContacts() {
		return dropLocationContacts;
	}

	/**
	 * Sets the DropLocContacts.
	 * 
	 * @param dropLocationContacts
	 *            the drop location contacts set
	 */
	public void setDropLocationContacts(ArrayList<DropLocationContact> dropLocationContacts) {
		this.dropLocationContacts = dropLocationContacts;
	}	

	/**
	 * Gets the drop loc id.
	 * 
	 * @return the drop loc id
	 */
	public String getLocationID() {
		return locationID;
	}

	/**
	 * Sets the drop loc id.
	 * 
	 * @param locationID
	 *            the drop location ID
	 */
	public void setLocationID(String locationID) {
		this.locationID = locationID;
	}

	/**
	 * Gets the address key format.
	 * 
	 * @return the address key format
	 */
	public AddressKeyFormat getAddressKeyFormat() {
		return addressKeyFormat;
	}

	public void setAddressKeyFormat(AddressKeyFormat adKeyFmt) {
		this.addressKeyFormat = adKeyFmt;
	}
	
	/**
	 * Gets the consignee name.
	 * 
	 * @return the consignee name
	 */
	public String getConsigneeName() {
		return consigneeName;
	}
	
	/**
	 * Sets the consignee name.
	 * 
	 * @param consigneeName
	 *            the new consignee name
	 */
	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}
	
	/**
	 * Gets the phone number.
	 * 
	 * @return the phone number
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}
	
	/**
	 * Sets the phone number.
	 * 
	 * @param phoneNumber
	 *            the new phone number
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
	/**
	 * Gets the last pickup.
	 * 
	 * @return the last pickup
	 */
	public String getLastPickup() {
		return lastPickup;
	}
	
	/**
	 * Sets the last pickup.
	 * 
	 * @param lastPickup
	 *            the new last pickup
	 */
	public void setLastPickup(String lastPickup) {
		this.lastPickup = lastPickup;
	}
	
	/**
	 * Gets the store hours.
	 * 
	 * @return the store hours
	 */
	public String getStoreHours() {
		return storeHours;
	}
	
	/**
	 * Sets the store hours.
	 * 
	 * @param storeHours
	 *            the new store hours
	 */
	public void setStoreHours(String storeHours) {
		this.storeHours = storeHours;
	}
	
	/**
	 * Gets the geo code lat.
	 * 
	 * @return the geo code lat
	 */
	public String getGeoCodeLat() {
		return geoCodeLat;
	}
	
	/**
	 * Sets the geo code lat.
	 * 
	 * @param geoCodeLat
	 *            the new geo code lat
	 */
	public void setGeoCodeLat(String geoCodeLat) {
		this.geoCodeLat = geoCodeLat;
	}
	
	/**
	 * Gets the geo code lng.
	 * 
	 * @return the geo code lng
	 */
	public String getGeoCodeLng() {
		return geoCodeLng;
	}
	
	/**
	 * Sets the geo code lng.
	 * 
	 * @param geoCodeLng
	 *            the new geo code lng
	 */
	public void setGeoCodeLng(String geoCodeLng) {
		this.geoCodeLng = geoCodeLng;
	}
	
	/**
	 * Gets the special instructions.
	 * 
	 * @return the special instructions
	 */
	public String getSpecialInstructions() {
		return specialInstructions;
	}
	
	/**
	 * Sets the special instructions.
	 * 
	 * @param specialInstructions
	 *            the new special instructions
	 */
	public void setSpecialInstructions(String specialInstructions) {
		this.specialInstructions = specialInstructions;
	}
	
	/**
	 * Gets the ground drop off time.
	 * 
	 * @return the ground drop off time
	 */
	public String getGroundDropOffTime() {
		return groundDropOffTime;
	}
	
	/**
	 * Sets the ground drop off time.
	 * 
	 * @param groundDropOffTime
	 *            the new ground drop off time
	 */
	public void setGroundDropOffTime(String groundDropOffTime) {
		this.groundDropOffTime = groundDropOffTime;
	}
	
	/**
	 * Gets the air drop off time.
	 * 
	 * @return the air drop off time
	 */
	public String getAirDropOffTime() {
		return airDropOffTime;
	}
	
	/**
	 * Sets the air drop off time.
	 * 
	 * @param airDropOffTime
	 *            the new air drop off time
	 */
	public void setAirDropOffTime(String airDropOffTime) {
		this.airDropOffTime = airDropOffTime;
	}
	
	/**
	 * Gets the distance.
	 * 
	 * @return the distance
	 */
	public String getDistance() {
		return distance;
	}
	
	/**
	 * Sets the distance.
	 * 
	 * @param distance
	 *            the new distance
	 */
	public void setDistance(String distance) {
		this.distance = distance;
	}
	
	/**
	 * Gets the distance uom.
	 * 
	 * @return the distance uom
	 */
	public String getDistanceUOM() {
		return distanceUOM;
	}
	
	/**
	 * Sets the distance uom.
	 * 
	 * @param distanceUOM
	 *            the new distance uom
	 */
	public void setDistanceUOM(String distanceUOM) {
		this.distanceUOM = distanceUOM;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// StringBuffer is synchronized; a StringBuilder would behave the same in this single local
		// use.
		StringBuffer sb = new StringBuffer();
		
		//populate drop location details
		
		sb.append("DropLocation Details: ");
		sb.append("\n\tConsigneeName:" + this.consigneeName);
		// The address lines are only added when address is non-null; the constructor leaves it
		// null until setAddress is called.
		if (this.address != null) {
			sb.append("\n\tAddress:" + this.address.getAddressLine1());
			sb.append("\n\tCity:" + this.address.getCity());
			sb.append("\n\tState:" + this.address.getStateProvince());
			sb.append("\n\tPostalCode:" + this.address.getPostalCode());
			sb.append("\n\tCountryCode:" + this.address.getCountry());
		}
		sb.append("\n\tPhoneNumber:" + this.phoneNumber);
		sb.append("\n\tLastPickup:" + this.lastPickup);
		sb.append("\n\tStoreHours:" + this.storeHours);
		sb.append("\n\tgeoCodeLat:" + this.geoCodeLat);
		sb.append("\n\tgeoCodeLng:" + this.geoCodeLng);
		sb.append("\n\tdistance:" + this.distance);
		sb.append("\n\tdistanceUOM:" + this.distanceUOM);
		sb.append("\n\tairDropOffTime:" + this.airDropOffTime);
		sb.append("\n\tgroundDropOffTime:" + this.groundDropOffTime);
		sb.append("\n\tspecialInstructions:" + this.specialInstructions);
		
		return sb.toString();
	}

	/**
	 * Gets the access point information.
	 * 
	 * @return the accesPoint
	 */
	public AccessPointInformation getAccesPoint() {
		return accesPoint;
	}

	/**
	 * Sets the access point information.
	 * 
	 * @param accesPoint
	 *            the accesPoint to set
	 */
	public void setAccesPoint(AccessPointInformation accesPoint) {
		this.accesPoint = accesPoint;
	}
	
	/**
	 * Gets the address information.
	 * 
	 * @return the address information
	 */
	public Address getAddress() {
		return address;
	}
	
	public void setAddress(Address address) {
		this.address = address;
	}
	
	/**
	 * Returns the same list as getDropLocationContacts.
	 */
	public ArrayList<DropLocationContact> getContacts() {
		return dropLocationContacts;
	}	
	
	public String getCallHours() {
		return CallHours;
	}

	public void setCallHours(String callHours) {
		// The field name starts with an upper-case letter, so no "this." is needed to tell it
		// apart from the parameter.
		CallHours = callHours;
	}

	/**
	 * @return the dropLocServiceLists
	 */
	public ArrayList<DropLocationServiceList> getDropLocServiceLists() {
		return dropLocServiceLists;
	}

	/**
	 * @param dropLocServiceLists the dropLocServiceLists to set
	 */
	public void setDropLocServiceLists(
			ArrayList<DropLocationServiceList> dropLocServiceLists) {
		this.dropLocServiceLists = dropLocServiceLists;
	}

	/**
	 * @return the locationAttributes
	 */
	public ArrayList<LocationAttributes> getLocationAttributes() {
		return locationAttributes;
	}

	/**
	 * @param locationAttributes the locationAttributes to set
	 */
	public void setLocationAttributes(
			ArrayList<LocationAttributes> locationAttributes) {
		this.locationAttributes = locationAttributes;
	}

	/**
	 * @return the orgnFacilityIndicator
	 */
	public String getOrgnFacilityIndicator() {
		return orgnFacilityIndicator;
	}

	/**
	 * @param orgnFacilityIndicator the orgnFacilityIndicator to set
	 */
	public void setOrgnFacilityIndicator(String orgnFacilityIndicator) {
		this.orgnFacilityIndicator = orgnFacilityIndicator;
	}

	/**
	 * @return the ivrInformation
	 */
	public IVRInfo getIvrInformation() {
		return ivrInformation;
	}

	/**
	 * @param ivrInformation the ivrInformation to set
	 */
	public void setIvrInformation(IVRInfo ivrInformation) {
		this.ivrInformation = ivrInformation;
	}

	/**
	 * Gets the distance info.
	 * 
	 * @return the distanceInfo
	 */
	public CodeDescription getDistanceInfo() {
		return distanceInfo;
	}

	/**
	 * Sets the distance info.
	 * 
	 * @param distanceInfo
	 *            the distanceInfo to set
	 */
	public void setDistanceInfo(CodeDescription distanceInfo) {
		this.distanceInfo = distanceInfo;
	}

	public String getAdditionalChargeInd() {
		return additionalChargeInd;
	}

	public void setAdditionalChargeInd(String additionalChargeInd) {
		this.additionalChargeInd = additionalChargeInd;
	}

	public String getNonStdHrsOfOperation() {
		return nonStdHrsOfOperation;
	}

	public void setNonStdHrsOfOperation(String nonStdHrsOfOperation) {
		this.nonStdHrsOfOperation = nonStdHrsOfOperation;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getHomePageURL() {
		return homePageURL;
	}

	public void setHomePageURL(String homePageURL) {
		this.homePageURL = homePageURL;
	}

	public String getSLIC() {
		return SLIC;
	}

	public void setSLIC(String sLIC) {
		// Assigns the field SLIC; the parameter sLIC differs only in the case of its first letter.
		SLIC = sLIC;
	}

	public String getFacilityType() {
		return facilityType;
	}

	public void setFacilityType(String facilityType) {
		this.facilityType = facilityType;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	/**
	 * @return the hubSortCode
	 */
	public String getHubSortCode() {
		return hubSortCode;
	}

	/**
	 * @param hubSortCode the hubSortCode to set
	 */
	public void setHubSortCode(String hubSortCode) {
		this.hubSortCode = hubSortCode;
	}

	/**
	 * @return the freightSortCode
	 */
	public String getFreightSortCode() {
		return freightSortCode;
	}

	/**
	 * @param freightSortCode the freightSortCode to set
	 */
	public void setFreightSortCode(String freightSortCode) {
		this.freightSortCode = freightSortCode;
	}

	public ArrayList<PromotionInfo> getPromotionsList() {
		return promotionsList;
	}

	public void setPromotionsList(ArrayList<PromotionInfo> promotionsList) {
		this.promotionsList = promotionsList;
	}

	public ArrayList<StandardHours> getOperatingHrsList() {
		return operatingHrsList;
	}

	public void setOperatingHrsList(ArrayList<StandardHours> operatingHrsList) {
		this.operatingHrsList = operatingHrsList;
	}

	/**
	 *
	 * @return the groundDropOffTimeList
	 */
	public ArrayList<String> getGroundDropOffTimeList() {
		return groundDropOffTimeList;
	}

	/**
	 *
	 * @param groundDropOffTimeList the groundDropOffTimeList to set
	 */
	public void setGroundDropOffTimeList(ArrayList<String> groundDropOffTimeList) {
		this.groundDropOffTimeList = groundDropOffTimeList;
	}

	/**
	 *
	 * @return the airDropOffTimeList
	 */
	public ArrayList<String> getAirDropOffTimeList() {
		return airDropOffTimeList;
	}

	/**
	 *
	 * @param airDropOffTimeList the airDropOffTimeList to set
	 */
	public void setAirDropOffTimeList(ArrayList<String> airDropOffTimeList) {
		this.airDropOffTimeList = airDropOffTimeList;
	}

	/**
	 * @return the disclaimerList
	 */
	public ArrayList<String> getDisclaimerList() {
		// Can return null, because the constructor does not create this list.
		return disclaimerList;
	}

	/**
	 * @param disclaimerList the disclaimerList to set
	 */
	public void setDisclaimerList(ArrayList<String> disclaimerList) {
		this.disclaimerList = disclaimerList;
	}
}
