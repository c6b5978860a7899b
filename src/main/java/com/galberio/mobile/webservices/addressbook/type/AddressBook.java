/*
 * Models one address book entry as it moves between JSON and SOAP. Jackson binds the contact,
 * phone, fax, email and residential values from JSON keys, and buildAddressXML turns the same
 * state into an XML fragment under any tag and namespace prefix. An empty string means "not
 * given", and buildAddressXML uses that to drop the optional AddressID, PhoneExtension and
 * FaxNumber elements. It still writes the nickname, name, contact name, phone number and email
 * every time. The physical address and phone are nested objects created up front, so the builder
 * calls into them without null checks.
 */
package com.galberio.mobile.webservices.addressbook.type;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Phone;

public class AddressBook {
	@JsonProperty("AddressID")
	private String addressId = "";
	@JsonProperty("AddressNickname")
	private String addressNickname = "";
	@JsonProperty("Name")
	private String name = "";
	@JsonProperty("ContactName")
	private String contactName = "";
	@JsonProperty("PhysicalAddress")
	private Address physicalAddress = new Address();
	/**
	 * Starts null, but the constructor replaces it with a new Phone. With no setter, Jackson
	 * writes it through this annotated field, and code changes its contents through getPhone.
	 */
	@JsonProperty("Phone")
	private Phone phone = null;
	@JsonProperty("FaxNumber")
	private String faxNumber = "";
	@JsonProperty("EmailAddress")
	private String emailAddress = "";
	@JsonProperty("isResidentialIndicator")
	private boolean isResidential = false;

	public AddressBook() {
		this.phone = new Phone();
	}

	/**
	 * @return the addressId
	 */
	@JsonGetter("AddressID")
	public String getAddressId() {
		return addressId;
	}

	/**
	 * @param addressId
	 *            the addressId to set
	 */
	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	/**
	 * @return the addressNickname
	 */
	@JsonProperty("AddressNickname")
	public String getAddressNickname() {
		return addressNickname;
	}

	/**
	 * @param addressNickname
	 *            the addressNickname to set
	 */
	public void setAddressNickname(String addressNickname) {
		this.addressNickname = addressNickname;
	}

	/**
	 * @return the name
	 */
	@JsonProperty("Name")
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the contactName
	 */
	@JsonProperty("ContactName")
	public String getContactName() {
		return contactName;
	}

	/**
	 * @param contactName
	 *            the contactName to set
	 */
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	/**
	 * @return the physicalAddress
	 */
	@JsonProperty("PhysicalAddress")
	public Address getPhysicalAddress() {
		return physicalAddress;
	}

	/**
	 * @param physicalAddress
	 *            the physicalAddress to set
	 */
	public void setPhysicalAddress(Address physicalAddress) {
		this.physicalAddress = physicalAddress;
	}

	/**
	 * @return the phone
	 */
	@JsonProperty("Phone")
	public Phone getPhone() {
		return phone;
	}

	/**
	 * @return the faxNumber
	 */
	@JsonProperty("FaxNumber")
	public String getFaxNumber() {
		return faxNumber;
	}

	/**
	 * @param faxNumber
	 *            the faxNumber to set
	 */
	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	/**
	 * @return the emailAddress
	 */
	@JsonProperty("EmailAddress")
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * @param emailAddress
	 *            the emailAddress to set
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * @return the isResidential
	 */
	@JsonProperty("Residential")
	public boolean isResidential() {
		return isResidential;
	}

	/**
	 * Treats the argument as a presence marker: any non-null string, whatever its text, sets the
	 * flag to true, and null leaves it unchanged. Nothing in this method sets it back to false.
	 */
	public void setIsResidential(String isResidential) {
		if (isResidential != null)
			this.isResidential = true;
	}

	/**
	 * Wraps the entry in <prefix:tag>...</prefix:tag>, with child elements in this fixed order:
	 * AddressID, AddressNickname, Name, ContactName, the physical address, PhoneNumber,
	 * PhoneExtension, FaxNumber, EmailAddress, isResidential. For example,
	 * buildAddressXML("Address", "addrbk") with an empty addressId begins with
	 * <addrbk:Address><addrbk:AddressNickname>.
	 */
	public String buildAddressXML(String addressTag, String xmlPrefix) {
		StringBuilder xml = new StringBuilder();
		xml.append("<" + xmlPrefix + ":" + addressTag + ">");
		// An empty addressId leaves out the element altogether rather than sending an empty one.
		if (!this.addressId.equals("")) {
			xml.append("<" + xmlPrefix + ":AddressID>");
			xml.append(escapeXml(this.addressId));
			xml.append("</" + xmlPrefix + ":AddressID>");
		}
		xml.append("<" + xmlPrefix + ":AddressNickname>");
		xml.append(escapeXml(this.addressNickname));
		xml.append("</" + xmlPrefix + ":AddressNickname>");
		xml.append("<" + xmlPrefix + ":Name>");
		xml.append(escapeXml(this.name));
		xml.append("</" + xmlPrefix + ":Name>");
		xml.append("<" + xmlPrefix + ":ContactName>");
		xml.append(escapeXml(this.contactName));
		xml.append("</" + xmlPrefix + ":ContactName>");
		// The nested Address writes its own fragment with the same prefix, so the namespace stays
		// consistent inside this element.
		xml.append(this.physicalAddress
				.buildXml("PhysicalAddress", xmlPrefix));
		// PhoneNumber is written even when empty, whereas the extension below appears only when
		// non-empty.
		xml.append("<" + xmlPrefix + ":PhoneNumber>");
		xml.append(escapeXml(this.phone.getNumber()));
		xml.append("</" + xmlPrefix + ":PhoneNumber>");
		if(!this.phone.getExtension().equals("")){
			xml.append("<" + xmlPrefix + ":PhoneExtension>");
			xml.append(escapeXml(this.phone.getExtension()));
			xml.append("</" + xmlPrefix + ":PhoneExtension>");
		}
		if (!this.faxNumber.equals("")) {
			xml.append("<" + xmlPrefix + ":FaxNumber>");
			xml.append(escapeXml(this.faxNumber));
			xml.append("</" + xmlPrefix + ":FaxNumber>");
		}
		xml.append("<" + xmlPrefix + ":EmailAddress>");
		xml.append(escapeXml(this.emailAddress));
		xml.append("</" + xmlPrefix + ":EmailAddress>");
		// The flag is written as the literal text true. When it is false, no element is written at
		// all, rather than a false value.
		if (this.isResidential) {
			xml.append("<" + xmlPrefix + ":isResidential>");
			xml.append(true);
			xml.append("</" + xmlPrefix + ":isResidential>");
		}
		xml.append("</" + xmlPrefix + ":" + addressTag +">");
		return xml.toString();
	}

	/**
	 * Escapes the five XML special characters. For example, "A&B" becomes "A&amp;B", and null is
	 * written as "null".
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
