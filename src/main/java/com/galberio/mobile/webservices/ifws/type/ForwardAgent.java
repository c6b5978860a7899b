/*
 * Holds a forward agent's optional company name, tax identification number and Address and renders
 * them as one namespaced XML fragment. The constructor sets every field non-null, and both isEmpty
 * and the builder rely on that. Contact checks isEmpty before asking for the fragment.
 */
package com.galberio.mobile.webservices.ifws.type;

import com.galberio.mobile.webservices.common.Address;

public class ForwardAgent {

	// optional
	private String companyName;
	// optional
	private String taxIdentificationNumber;
	// optional
	private Address address;

	public ForwardAgent() {

		companyName = "";
		taxIdentificationNumber = "";
		address = new Address();
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getTaxIdentificationNumber() {
		return taxIdentificationNumber;
	}

	public void setTaxIdentificationNumber(String taxIdentificationNumber) {
		this.taxIdentificationNumber = taxIdentificationNumber;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public boolean isEmpty() {

		// Blank only when both strings are empty and the address reports itself empty; a null in
		// any of the three fields makes this throw.
		return companyName.equals("") && taxIdentificationNumber.equals("")
				&& address.isEmpty();
	}

	/**
	 * Both text elements are always written, blank ones as empty elements, so an agent with only a
	 * tax number of "12" yields
	 * "<ns:CompanyName></ns:CompanyName><ns:TaxIdentificationNumber>12</ns:TaxIdentificationNumber>"
	 * before the Address part.
	 */
	public String buildForwardAgentRequestXML(String wrapperElementName,
			String namespace) {

		String forwardAgentRequestXML = "";

		// Build the outer element
		forwardAgentRequestXML = "<" + namespace + ":" + wrapperElementName+ ">";

		// Build the company name element
		forwardAgentRequestXML += "<" + namespace + ":" + "CompanyName" + ">"+ escapeXml(companyName) + "</" + namespace + ":" + "CompanyName"	+ ">";

		// Build the tax identification number element
		forwardAgentRequestXML += "<" + namespace + ":"	+ "TaxIdentificationNumber" + ">" + escapeXml(taxIdentificationNumber)	+ "</" + namespace + ":" + "TaxIdentificationNumber" + ">";

		forwardAgentRequestXML += address.buildXml("Address", namespace);

		// Close the outer element
		forwardAgentRequestXML += "</" + namespace + ":"+ wrapperElementName + ">";

		return forwardAgentRequestXML;
	}

	private static String escapeXml(String value) {
		if (value == null)
			return null;
		// The builder starts at the input length and grows whenever an entity is longer than the
		// character it replaces.
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\'': escaped.append("&apos;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
