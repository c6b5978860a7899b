/*
 * Pairs a currency code with a monetary amount kept as text, and renders both as one fragment.
 */
package com.galberio.mobile.webservices.ship.type;

public class CurrencyMonetary {
	private String CurrencyCode = "";
	private String MonetaryValue = "";

	public String getCurrencyCode() {
		return CurrencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}

	public String getMonetaryValue() {
		return MonetaryValue;
	}

	public void setMonetaryValue(String monetaryValue) {
		MonetaryValue = monetaryValue;
	}
	
	public boolean isEmpty() {
		// Empty when both strings are blank. Neither may be null, since equals is called on each.
		return CurrencyCode.equals("") && MonetaryValue.equals("");
	}

	public String buildCurrencyMonetaryRequestXML(String elementName, String namespace) {
		// Both children are always written with no number formatting, so the amount appears
		// exactly as stored. For example, code "USD" and value "12.50" give CurrencyCode and then
		// MonetaryValue with those texts.
		return "<" + namespace + ":" + elementName + ">" +
				"<" + namespace + ":CurrencyCode>" + 
				escapeXml(CurrencyCode) +
				"</" + namespace + ":CurrencyCode>" +
				"<" + namespace + ":MonetaryValue>" +
				escapeXml(MonetaryValue) +
				"</" + namespace + ":MonetaryValue>" +
				"</" + namespace + ":" + elementName + ">";
	}

	private static String escapeXml(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

}
