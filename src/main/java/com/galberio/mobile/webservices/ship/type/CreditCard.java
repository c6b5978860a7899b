/*
 * Holds a card type, number, expiration date, security code and billing address, and renders them
 * as a card fragment. The four text fields are always written in a fixed order, while the address
 * is added only when it has content.
 */
package com.galberio.mobile.webservices.ship.type;

public class CreditCard {
	private String Type = "";
	private String Number = "";
	private String ExpirationDate = "";
	private String SecurityCode = "";
	private CreditCardAddress Address = new CreditCardAddress();

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		this.Type = type;
	}

	public String getNumber() {
		return Number;
	}

	public void setNumber(String number) {
		this.Number = number;
	}

	public String getExpirationDate() {
		return ExpirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.ExpirationDate = expirationDate;
	}

	public String getSecurityCode() {
		return SecurityCode;
	}

	public void setSecurityCode(String securityCode) {
		this.SecurityCode = securityCode;
	}

	public CreditCardAddress getAddress() {
		return Address;
	}

	public void setAddress(CreditCardAddress address) {
		this.Address = address;
	}
	
	public boolean isEmpty() {
		// Every field must be non-null. The card is empty only when all four strings are blank and
		// the address is empty too, so setting just SecurityCode makes it non-empty.
		return Type.equals("") && Number.equals("") && ExpirationDate.equals("") && SecurityCode.equals("") &&
				Address.isEmpty();
	}

	public String buildCreditCardRequestXML(String elementName, String namespace) {
		StringBuilder sb = new StringBuilder();

		sb.append("<" + namespace + ":" + elementName + ">");
		
		// These elements appear even when blank. For example, a card with only Number set still
		// emits empty Type, ExpirationDate and SecurityCode elements.
		sb.append("<" + namespace + ":Type>");
		sb.append(escapeXml(Type));
		sb.append("</" + namespace + ":Type>");
		
		sb.append("<" + namespace + ":Number>");
		sb.append(escapeXml(Number));
		sb.append("</" + namespace + ":Number>");
		
		sb.append("<" + namespace + ":ExpirationDate>");
		sb.append(escapeXml(ExpirationDate));
		sb.append("</" + namespace + ":ExpirationDate>");
		
		sb.append("<" + namespace + ":SecurityCode>");
		sb.append(escapeXml(SecurityCode));
		sb.append("</" + namespace + ":SecurityCode>");

		// An empty address is left out entirely, rather than sent as a bare element with empty
		// City, StateProvinceCode, PostalCode and CountryCode children.
		if (!Address.isEmpty()) {
			sb.append(Address.buildAddressRequestXML("Address", namespace));
		}
		
		sb.append("</" + namespace + ":" + elementName + ">");

		return sb.toString();
	}

	private static String escapeXml(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
