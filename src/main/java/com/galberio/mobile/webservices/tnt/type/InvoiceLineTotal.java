/*
 * Holds a currency code and an amount as text, and writes them as a nested XML element for the
 * request.
 */
package com.galberio.mobile.webservices.tnt.type;

import java.io.Serializable;

public class InvoiceLineTotal implements Serializable {

	private static final long serialVersionUID = -5801662393309341571L;
	private String currencyCode = "";
	private String monetaryValue = "";

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getMonetaryValue() {
		return monetaryValue;
	}

	public void setMonetaryValue(String monetaryValue) {
		this.monetaryValue = monetaryValue;
	}
	/**
	 * True only when both fields are empty; one filled field makes it non-empty.
	 */
	public boolean isEmpty() {
		return currencyCode.equals("") && monetaryValue.equals("");
	}
	/**
	 * Writes both children unconditionally. For example, with currencyCode "USD", an empty
	 * monetaryValue and tag tnt, the output contains
	 * <tnt:CurrencyCode>USD</tnt:CurrencyCode><tnt:MonetaryValue></tnt:MonetaryValue>.
	 */
	public String buildInvoiceLineTotalRequestXML(String elementName, String tag) {
		String fullTag;
		StringBuilder strBld = new StringBuilder();
	
			strBld.append("<" +  tag + ":" +  elementName + ">");
			strBld.append("<" +  tag + ":" + "CurrencyCode>");
			fullTag = "</" +tag + ":" + "CurrencyCode>";
			strBld.append(currencyCode);
			strBld.append(fullTag);	
			
			strBld.append("<" +  tag + ":" + "MonetaryValue>");
			fullTag = "</" + tag + ":" + "MonetaryValue>";
			strBld.append(monetaryValue);
			strBld.append(fullTag);						
			strBld.append("</" +  tag + ":" +  elementName + ">");

		return strBld.toString();
	}
}
