/*
 * Holds a shipper's account number, postal code and country code, and renders the non-empty ones
 * as child elements of a caller-named wrapper, in that order.
 */
package com.galberio.mobile.webservices.DCR.type;

import java.io.Serializable;

public class DCRShipperInfo implements Serializable{
	
	private static final long serialVersionUID = -211096565125924473L;
	
	/**
	 * All three fields default to empty strings, which buildShipperInfoXML treats as absent;
	 * setting one to null would make its equals check throw.
	 */
	private String accountNumber = "";
	private String postalCode = "";
	private String countryCode = "";
	
	public String getAccountNumber() {
		return accountNumber;
	}
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	
	private static String escapeXml(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * With prefix "dcr", tag "Shipper" and only countryCode "DE" set, the result is
	 * "<dcr:Shipper><dcr:CountryCode>DE</dcr:CountryCode></dcr:Shipper>". With nothing set, it is
	 * just the empty wrapper pair.
	 */
	public String buildShipperInfoXML(String tag, String nameSpace){
		StringBuilder requestXMLString = new StringBuilder();
		requestXMLString.append("<" + nameSpace + ":"+ tag + ">");
		if(!accountNumber.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "AccountNumber>");
			// Escaped so that characters such as & or < in the value cannot break the surrounding
			// markup.
			requestXMLString.append(escapeXml(accountNumber));
			requestXMLString.append("</" + nameSpace + ":"+ "AccountNumber>");
		}
		if(!postalCode.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "PostalCode>");
			requestXMLString.append(escapeXml(postalCode));
			requestXMLString.append("</" + nameSpace + ":"+ "PostalCode>");
		}
		if(!countryCode.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "CountryCode>");
			requestXMLString.append(escapeXml(countryCode));
			requestXMLString.append("</" + nameSpace + ":"+ "CountryCode>");
		}
		requestXMLString.append("</" + nameSpace + ":"+ tag + ">");
		
		return requestXMLString.toString();
	}
	

}
