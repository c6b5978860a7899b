/*
 * Holds an optional company name and an Address and renders them as one namespaced XML fragment,
 * with isEmpty letting a caller such as Contact skip a blank party. Both fields start non-null, so
 * isEmpty and the builder can be called straight after construction.
 */
package com.galberio.mobile.webservices.ifws.type;

import com.galberio.mobile.webservices.common.Address;

public class Consignee {
	
	// optional
	private String companyName;
	// optional
	private Address address;

	public Consignee() {

		companyName = "";
		address = new Address();
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public boolean isEmpty() {

		// This throws if setAddress stored null or companyName was set to null, since both are
		// dereferenced here.
		return companyName.equals("") && address.isEmpty();
	}

	/**
	 * CompanyName is written even when blank, as an empty element; for namespace "ifs", wrapper
	 * "UltimateConsignee" and name "A&B" the output starts
	 * "<ifs:UltimateConsignee><ifs:CompanyName>A&amp;B</ifs:CompanyName>", then comes the Address
	 * fragment and finally the closing tag.
	 */
	public String buildConsigneeRequestXML(
			String wrapperElementName,
			String namespace) {

		String consigneeRequestXML = "";

		// Build the outer element
		consigneeRequestXML = "<" + namespace + ":" + wrapperElementName + ">";

		// Build the company name element
		consigneeRequestXML += "<" + namespace + ":" + "CompanyName" + ">"
				+ escapeXml(companyName) + "</" + namespace + ":" + "CompanyName" + ">";
		consigneeRequestXML += address.buildXml("Address", namespace);

		// Close the outer element
		consigneeRequestXML += "</" + namespace + ":" + wrapperElementName
				+ ">";

		return consigneeRequestXML;
	}

	/**
	 * Walks the value one char at a time, so "x<y" becomes "x&lt;y".
	 */
	private static String escapeXml(String value) {
		if (value == null)
			return null;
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
