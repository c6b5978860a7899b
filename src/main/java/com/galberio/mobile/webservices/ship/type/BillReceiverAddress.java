/*
 * Wraps a single postal code and renders it as an address element whose only possible child is
 * PostalCode.
 */
package com.galberio.mobile.webservices.ship.type;

public class BillReceiverAddress {
	/**
	 * Must stay non-null, since isEmpty and the builder call equals on it.
	 */
	private String postalCode = "";

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	
	public boolean isEmpty() {
		return postalCode.equals("");
	}

	public String buildBillReceiverRequestXML(String elementName, String namespace) {
		StringBuilder sb = new StringBuilder();

		sb.append("<" + namespace + ":" + elementName + ">");

		// An empty postal code still produces the wrapping element. For example, the arguments
		// "Address" and "ship" give "<ship:Address></ship:Address>".
		if (!postalCode.equals("")) {
			sb.append("<" + namespace + ":PostalCode>");
			sb.append(escapeXml(postalCode));
			sb.append("</" + namespace + ":PostalCode>");
		}

		sb.append("</" + namespace + ":" + elementName + ">");

		return sb.toString();
	}

	private static String escapeXml(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
