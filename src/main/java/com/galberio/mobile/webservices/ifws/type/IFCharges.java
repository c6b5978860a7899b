/*
 * Wraps one monetary value as a namespaced XML fragment; InternationalForm uses separate instances
 * for discount, freight and insurance charges and skips any whose value is blank.
 */
package com.galberio.mobile.webservices.ifws.type;

public class IFCharges {

	// required
	private String monetaryValue;

	public IFCharges() {

		monetaryValue = "";
	}

	public String getMonetaryValue() {
		return monetaryValue;
	}

	public void setMonetaryValue(String monetaryValue) {
		this.monetaryValue = monetaryValue;
	}

	public boolean isEmpty() {

		// A null value set through setMonetaryValue makes this throw.
		return monetaryValue.equals("");
	}

	/**
	 * For value "10.50", wrapper "Discount" and namespace "ifs" the result is
	 * "<ifs:Discount><ifs:MonetaryValue>10.50</ifs:MonetaryValue></ifs:Discount>".
	 */
	public String buildIFChargesRequestXML(String wrapperElementName,
			String namespace) {
		String ifChargesRequestXML = "";

		// Build the outer element
		ifChargesRequestXML = "<" + namespace + ":" + wrapperElementName + ">";

		// Build the monetary value element
		ifChargesRequestXML += "<" + namespace + ":" + "MonetaryValue" + ">"
				+ escapeXml(monetaryValue) + "</" + namespace + ":" + "MonetaryValue"
				+ ">";

		// Close the outer element
		ifChargesRequestXML += "</" + namespace + ":" + wrapperElementName
				+ ">";

		return ifChargesRequestXML;
	}

	private static String escapeXml(String value) {
		if (value == null)
			return null;
		// Example: "5 & 6" becomes "5 &amp; 6".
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
