/*
 * Models a declared value as an optional type code plus a currency code and an amount, all kept as
 * strings, and writes them as prefixed XML children.
 */
package com.galberio.mobile.webservices.ship.type;

import com.galberio.mobile.webservices.common.CodeDescription;

public class PackageDeclaredValue {
	private CodeDescription type = new CodeDescription();
	private String currencyCode = "";
	/**
	 * The amount stays a string, so nothing here parses, rounds or checks it as a number.
	 */
	private String monetaryValue = "";

	public CodeDescription getType() {
		return type;
	}

	public void setType(CodeDescription type) {
		this.type = type;
	}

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
	 * True only when all three parts are unset. The package service options builder uses this
	 * result to drop the whole DeclaredValue element.
	 */
	public boolean isEmpty() {
		return type.isEmpty() && currencyCode.equals("") && monetaryValue.equals("");
	}

	public String buildDeclaredValueRequestXML(String elementName, String namespace) {
		StringBuilder builder = new StringBuilder();
		
		builder.append("<" + namespace + ":" + elementName + ">");
		// Type is optional and is skipped when its code description is empty. CurrencyCode and
		// MonetaryValue always follow and may be empty elements.
		if (!type.isEmpty()) {
			builder.append(type.buildCodeDescriptionType("Type", namespace));
		}
		builder.append("<" + namespace + ":CurrencyCode>");
		builder.append(currencyCode);
		builder.append("</" + namespace + ":CurrencyCode>");
		builder.append("<" + namespace + ":MonetaryValue>");
		builder.append(monetaryValue);
		builder.append("</" + namespace + ":MonetaryValue>");
		builder.append("</" + namespace + ":" + elementName + ">");
		
		return builder.toString();		
	}	
}
