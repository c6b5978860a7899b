/*
 * Holds the origin party of a shipment request, meaning its contact details plus a nested Phone
 * and ShipAddress, and serializes it to an XML fragment under an element name and prefix the
 * caller supplies. buildShipFromRequestXML always writes Name and Address. It adds each optional
 * text field only when that field is non-empty and passes Phone and Address to their own builders
 * with the same prefix. Callers can use isEmpty to decide whether to include the element at all.
 */
package com.galberio.mobile.webservices.ship.type;

import com.galberio.mobile.webservices.common.Phone;

/**
 * Class to hold origin information
 * 
 * Use for the request
 * 
 * 
 */
public class ShipFrom {

	/**
	 * Shipper's account number (optional)
	 */
	private String shipFromAccountNumber = "";
	
	/**
	 * Name of pickup location
	 */
	private String name = "";

	/**
	 * The person to contact (optional)
	 */
	private String attentionName = "";
	
	/**
	 * A tax ID
	 */
	private String taxIdentificationNumber = "";
	
	/**
	 * The name of the company as seen when viewing the contract holder's account
	 */
	private String companyDisplayableName = "";
	
	/**
	 * The phone number at pickup
	 */
	private Phone phone = new Phone();

	/**
	 * The fax number for pickup
	 */
	private String faxNumber = "";
	
	/**
	 * The email address for the shipper
	 */
	private String emailAddress = "";	
	
	/**
	 * The address of the pickup location
	 */
	private ShipAddress address = new ShipAddress();

	public String getShipFromAccountNumber() {
		return shipFromAccountNumber;
	}

	public void setShipFromAccountNumber(String shipFromAccountNumber) {
		this.shipFromAccountNumber = shipFromAccountNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public ShipAddress getAddress() {
		return address;
	}

	public void setAddress(ShipAddress address) {
		this.address = address;
	}
	
	/**
	 * Checks only fax, email, account number, displayable name and the address. Name, attention
	 * name, tax ID and phone are not consulted, so an instance that holds only a name still counts
	 * as empty.
	 */
	public boolean isEmpty() {
		if (faxNumber.equals("") && emailAddress.equals("") &&
			shipFromAccountNumber.equals("") && companyDisplayableName.equals("")
			&& address.isEmpty()) {
			return true;
		}
		return false;
	}
	
	// build XML for request
	public String buildShipFromRequestXML(String elementName, String prefix) {
		StringBuilder builder = new StringBuilder();
		// Each text field is compared with "" before it is written, so fields must be non-null.
		// The children are appended in the fixed order below, and that is their order in the
		// output.
		builder.append("<" + prefix + ":" + elementName + ">");
		// Name has no emptiness check, so an unset name still produces an empty
		// <prefix:Name></prefix:Name> element.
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
		// Phone is written only when Phone.isEmpty reports false, and its own builder produces the
		// whole Phone element under the same prefix.
		if (!phone.isEmpty()) {
			String phoneXML = phone.buildPhoneXML("Phone", prefix);
			builder.append(phoneXML);
		}
		if (!shipFromAccountNumber.equals("")) {
			builder.append("<" + prefix + ":ShipFromAccountNumber>");
			builder.append(escapeXml(shipFromAccountNumber));
			builder.append("</" + prefix + ":ShipFromAccountNumber>");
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
		// Address is always written. Even when address.isEmpty() is true it still carries empty
		// City and CountryCode elements.
		String addressString = address.buildShipAddressRequestXML("Address", prefix);
		builder.append(addressString);
		builder.append("</" + prefix + ":" + elementName + ">");
		return builder.toString();
	}

	/**
	 * Replaces &, <, >, double quote and single quote with their entities so field text cannot
	 * break the markup; for example "Smith & Sons" becomes "Smith &amp; Sons". Null input returns
	 * null.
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
