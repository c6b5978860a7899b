/*
 * Describes when and where a pickup takes place and the contact for it, and renders it as XML for
 * OnCall. The pickup date and the two ready times are always written. District, suite, floor and
 * location appear only when set, and the contact details are always delegated to their own
 * builder.
 */
package com.galberio.mobile.webservices.ship.type;

public class PickupDetails {
	private String districtCode = "";
	/**
	 * Dates and times are kept as plain strings, and no format is checked here.
	 */
	private String pickupDate = "";
	private String earliestTimeReady = "";
	private String latestTimeReady = "";
	private String suiteRoomID = "";
	private String floorID = "";
	private String location = "";
	private ContactInfo contactInfo = new ContactInfo();

	public String getDistrictCode() {
		return districtCode;
	}

	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}

	public String getPickupDate() {
		return pickupDate;
	}

	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}

	public String getEarliestTimeReady() {
		return earliestTimeReady;
	}

	public void setEarliestTimeReady(String earliestTimeReady) {
		this.earliestTimeReady = earliestTimeReady;
	}

	public String getLatestTimeReady() {
		return latestTimeReady;
	}

	public void setLatestTimeReady(String latestTimeReady) {
		this.latestTimeReady = latestTimeReady;
	}

	public String getSuiteRoomID() {
		return suiteRoomID;
	}

	public void setSuiteRoomID(String suiteRoomID) {
		this.suiteRoomID = suiteRoomID;
	}

	public String getFloorID() {
		return floorID;
	}

	public void setFloorID(String floorID) {
		this.floorID = floorID;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public ContactInfo getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(ContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}
	
	/**
	 * All seven strings must equal the empty string and the contact info must be empty. OnCall
	 * reports its emptiness through this method.
	 */
	public boolean isEmpty()
	{
		return districtCode.equals("") && pickupDate.equals("") &&
			earliestTimeReady.equals("") && latestTimeReady.equals("") &&
			suiteRoomID.equals("") && floorID.equals("") &&
			location.equals("") && contactInfo.isEmpty();
	}	
	
	public String buildPickupDetailsRequestXML(String elementName, String namespace) {
		StringBuilder builder = new StringBuilder();
		
		builder.append("<" + namespace + ":" + elementName + ">");
		// Each optional element follows the same pattern: skip it when the value equals the empty
		// string. A null value stored by a setter would throw here.
		if (!districtCode.equals(""))
		{
			builder.append("<" + namespace + ":DistrictCode>");
			builder.append(districtCode);
			builder.append("</" + namespace + ":DistrictCode>");
		}
		// PickupDate, EarliestTimeReady and LatestTimeReady are written unconditionally. A blank
		// date becomes <ns:PickupDate></ns:PickupDate> for prefix ns.
		builder.append("<" + namespace + ":PickupDate>");
		builder.append(pickupDate);
		builder.append("</" + namespace + ":PickupDate>");
		builder.append("<" + namespace + ":EarliestTimeReady>");
		builder.append(earliestTimeReady);
		builder.append("</" + namespace + ":EarliestTimeReady>");
		builder.append("<" + namespace + ":LatestTimeReady>");
		builder.append(latestTimeReady);
		builder.append("</" + namespace + ":LatestTimeReady>");
		// Example: with suiteRoomID "12" and districtCode blank, the output holds
		// <ns:SuiteRoomID>12</ns:SuiteRoomID> but no DistrictCode element.
		if (!suiteRoomID.equals(""))
		{
			builder.append("<" + namespace + ":SuiteRoomID>");
			builder.append(suiteRoomID);
			builder.append("</" + namespace + ":SuiteRoomID>");
		}
		if (!floorID.equals(""))
		{
			builder.append("<" + namespace + ":FloorID>");
			builder.append(floorID);
			builder.append("</" + namespace + ":FloorID>");
		}
		if (!location.equals(""))
		{
			builder.append("<" + namespace + ":Location>");
			builder.append(location);
			builder.append("</" + namespace + ":Location>");
		}
		// The contact child is appended unconditionally, under the element name passed here, after
		// all location fields.
		builder.append(contactInfo.buildContactInfoRequestXML("ContacInfo", namespace));
		builder.append("</" + namespace + ":" + elementName + ">");
		
		return builder.toString();
	}	
}
