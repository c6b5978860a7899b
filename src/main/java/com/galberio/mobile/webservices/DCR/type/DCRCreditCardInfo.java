/*
 * Turns card details into an XML fragment under a root element and prefix chosen by the caller.
 * buildCreditCardInfoXML writes each non-empty text field as an escaped child element. It then
 * always appends an Address block built by the nested DCRAddressInfo with the same prefix, and
 * closes the root. Fields default to empty strings, which are treated as not set.
 */
package com.galberio.mobile.webservices.DCR.type;

public class DCRCreditCardInfo {

	private String cardType = "";
	private String cardNumber = "";
	private String expDate = "";
	private String securityCode = "";
	private String firstName = "";
	private String lastName = "";
	private DCRAddressInfo addressInfo = new DCRAddressInfo();
	
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public String getExpDate() {
		return expDate;
	}
	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}
	public String getSecurityCode() {
		return securityCode;
	}
	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}
	public DCRAddressInfo getAddressInfo() {
		return addressInfo;
	}
	public void setAddressInfo(DCRAddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	
	/**
	 * Gives the same five-entity replacement as the sibling type classes, kept private to this
	 * class; a null argument throws on value.length().
	 */
	private static String escapeXml(String value) {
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

	/**
	 * Example with rootName "Card", nameSpace "dcr" and only cardType "A&B" set:
	 * <dcr:Card><dcr:Type>A&amp;B</dcr:Type><dcr:Address></dcr:Address></dcr:Card>. The address
	 * block appears even when all its fields are empty.
	 */
	public String buildCreditCardInfoXML(String rootName, String nameSpace) {
		StringBuilder requestXML = new StringBuilder();

		requestXML.append("<" + nameSpace + ":" + rootName + ">");
		// Element names differ from some field names: cardType becomes Type, cardNumber becomes
		// Number and expDate becomes ExpirationDate.
		if(!cardType.equals("")){
			requestXML.append("<" + nameSpace + ":Type>");
			requestXML.append(escapeXml(cardType));
			requestXML.append("</" + nameSpace + ":Type>");
		}
		if(!cardNumber.equals("")){
			requestXML.append("<" + nameSpace + ":Number>");
			requestXML.append(escapeXml(cardNumber));
			requestXML.append("</" + nameSpace + ":Number>");
		}
		if(!expDate.equals("")){
			requestXML.append("<" + nameSpace + ":ExpirationDate>");
			requestXML.append(escapeXml(expDate));
			requestXML.append("</" + nameSpace + ":ExpirationDate>");
		}
		if(!securityCode.equals("")){
			requestXML.append("<" + nameSpace + ":SecurityCode>");
			requestXML.append(escapeXml(securityCode));
			requestXML.append("</" + nameSpace + ":SecurityCode>");
		}
		if(!firstName.equals("")){
			requestXML.append("<" + nameSpace + ":FirstName>");
			requestXML.append(escapeXml(firstName));
			requestXML.append("</" + nameSpace + ":FirstName>");
		}
		if(!lastName.equals("")){
			requestXML.append("<" + nameSpace + ":LastName>");
			requestXML.append(escapeXml(lastName));
			requestXML.append("</" + nameSpace + ":LastName>");
		}
		// The address comes last, after the name fields, and is added without any emptiness check.
		requestXML.append(addressInfo.buildAddressInfoXML("Address", nameSpace));
		requestXML.append("</" + nameSpace + ":" + rootName + ">");

		return requestXML.toString();

	}


}
