/*
 * Holds the destination party of a shipment request and serializes it to an XML fragment. It has
 * the same contact fields as the origin type but also carries a LocationID and nests a
 * ShipToAddress, which adds residential and P.O. Box flags. Name and Address are always written,
 * each optional text field only when it is non-empty, and Phone only when it reports non-empty.
 * There is no isEmpty here, so callers decide for themselves whether to include the element.
 */
package com.galberio.mobile.webservices.ship.type;

import com.galberio.mobile.webservices.common.Phone;

/**
 * Class to hold ship to address information
 * 
 * Use for the request
 * 
 * 
 */
public class ShipTo {

	/**
	 * The company name
	 */
	private String name = "";

	/**
	 * The name of the contact at the destination
	 */
	private String attentionName = "";
	
	/**
	 * A tax ID (optional)
	 */
	private String taxIdentificationNumber = "";
	
	/**
	 * The name of the contact as seen when viewing the contract holder's account
	 */
	private String companyDisplayableName = "";

	/**
	 * The phone number at destination
	 */
	private Phone phone = new Phone();

	/**
	 * The fax number at destination (optional)
	 */
	private String faxNumber = "";
	
	/**
	 * The email address of the contact (optional)
	 */
	private String emailAddress = "";	
	
	/**
	 * The address
	 */
	private ShipToAddress address = new ShipToAddress();
	
	/**
	 * The location id of the destination (optional)
	 */
	private String locationID = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCompanyDisplayableName() {
		return companyDisplayableName;
	}

	public void setCompanyDisplayableName(String companyDisplayableName) {
		this.companyDisplayableName = companyDisplayableName;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getAttentionName() {
		return attentionName;
	}

	public void setAttentionName(String attentionName) {
		this.attentionName = attentionName;
	}

	public String getTaxIdentificationNumber() {
		return taxIdentificationNumber;
	}

	public void setTaxIdentificationNumber(String taxIdentificationNumber) {
		this.taxIdentificationNumber = taxIdentificationNumber;
	}

	public Phone getPhone() {
		return phone;
	}

	public void setPhone(Phone phone) {
		this.phone = phone;
	}

	public String getFaxNumber() {
		return faxNumber;
	}

	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	public ShipToAddress getAddress() {
		return address;
	}

	public void setAddress(ShipToAddress address) {
		this.address = address;
	}

	public String getLocationID() {
		return locationID;
	}

	public void setLocationID(String locationID) {
		this.locationID = locationID;
	}

	// build XML for request
	public String buildShipToRequestXML(String elementName, String prefix) {
		StringBuilder builder = new StringBuilder();
		// Children are appended in a fixed order. Text fields must be non-null, because each one
		// is tested with equals("").
		builder.append("<" + prefix + ":" + elementName + ">");
		// Name has no emptiness check, so an unset name still produces an empty Name element.
		builder.append("<" + prefix + ":Name>");
		builder.append(escapeXml(name));
		builder.append("</" + prefix + ":Name>");
		if (!attentionName.equals("")) {
			builder.append("<" + prefix + ":AttentionName>");
			builder.append(escapeXml(attentionName));
			builder.append("</" + prefix + ":AttentionName>");
		}
		if (!companyDisplayableName.equals("")) {
			builder.append("<" + prefix + ":CompanyDisplayableName>");
			builder.append(escapeXml(companyDisplayableName));
			builder.append("</" + prefix + ":CompanyDisplayableName>");
		}
		if (!taxIdentificationNumber.equals("")) {
			builder.append("<" + prefix + ":TaxIdentificationNumber>");
			builder.append(escapeXml(taxIdentificationNumber));
			builder.append("</" + prefix + ":TaxIdentificationNumber>");
		}
		// Delegates to Phone, which builds its own Phone element under the same prefix.
		if (!phone.isEmpty()) {
			String phoneXML = phone.buildPhoneXML("Phone", prefix);
			builder.append(phoneXML);
		}
		if (!faxNumber.equals("")) {
			builder.append("<" + prefix + ":FaxNumber>");
			builder.append(escapeXml(faxNumber));
			builder.append("</" + prefix + ":FaxNumber>");
		}	
		if (!emailAddress.equals("")) {
			builder.append("<" + prefix + ":EMailAddress>");
			builder.append(escapeXml(emailAddress));
			builder.append("</" + prefix + ":EMailAddress>");
		}	
		// buildShipToAddressRequestXML is declared to return Object. StringBuilder.append(Object)
		// uses that object's toString, which for the String it returns is the XML itself.
		builder.append(address.buildShipToAddressRequestXML("Address", prefix));
		// LocationID is placed after Address, while every other optional field comes before it.
		if (!locationID.equals("")) {
			builder.append("<" + prefix + ":LocationID>");
			builder.append(escapeXml(locationID));
			builder.append("</" + prefix + ":LocationID>");
		}
		builder.append("</" + prefix + ":" + elementName + ">");
		return builder.toString();
	}

	/**
	 * Uses the same entity escaping as the other types: each of & < > " ' becomes its entity, so
	 * "O'Neil <Dock 3>" becomes "O&apos;Neil &lt;Dock 3&gt;". Null input returns null.
	 */
	private static String escapeXml(String text) {
		if (text == null)
			return null;
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
