package com.galberio.mobile.webservices.ship.type;

/**
 * Class to hold reference number information
 * 
 * Used for the request
 * 
 * 
 */
public class ReferenceNumber {

	/**
	 * Denotes whether to have the barcode enabled
	 */
	private boolean barCodeIndicator = false;

	/**
	 * The current reference number code
	 */
	private String code = "";

	/**
	 * The name for the particular reference number to be used as identification on the shipment
	 */
	private String value = "";

	public boolean isBarCodeIndicator() {
		return barCodeIndicator;
	}

	public void setBarCodeIndicator(boolean barCodeIndicator) {
		this.barCodeIndicator = barCodeIndicator;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	// build XML for request
	public String buildReferenceNumberRequestXML(String elementName, String prefix) {
		StringBuilder builder = new StringBuilder();
		builder.append("<" + prefix + ":" + elementName + ">");
		if (barCodeIndicator)
			builder.append("<" + prefix + ":BarCodeIndicator />");
		// Code is left out when empty, but Value is always written, even as an empty element.
		if (!code.equals("")) {
			builder.append("<" + prefix + ":Code>");
			builder.append(escapeXml(code));
			builder.append("</" + prefix + ":Code>");
		}
		builder.append("<" + prefix + ":Value>");
		builder.append(escapeXml(value));
		builder.append("</" + prefix + ":Value>");
		builder.append("</" + prefix + ":" + elementName + ">");
		return builder.toString();
	}

	/**
	 * Escapes the five XML special characters so text content cannot break the markup, e.g. "A&B"
	 * becomes "A&amp;B". Null passes through as null.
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
