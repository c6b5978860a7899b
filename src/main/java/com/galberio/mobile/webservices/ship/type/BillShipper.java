/*
 * Describes who pays as the shipper: by account number, by credit card, or both. It renders
 * whichever of those parts are set inside one element.
 */
package com.galberio.mobile.webservices.ship.type;

public class BillShipper {
	private String accountNumber = "";
	private CreditCard creditCard = new CreditCard();

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public CreditCard getCreditCard() {
		return creditCard;
	}

	public void setCreditCard(CreditCard creditCard) {
		this.creditCard = creditCard;
	}
	
	public boolean isEmpty() {
		// Empty only when the account number is blank and every credit card field, including its
		// address, is blank.
		return accountNumber.equals("") && creditCard.isEmpty();
	}
	
	public String buildBillShipperRequestXML(String elementName, String namespace) {
		StringBuilder sb = new StringBuilder();

		sb.append("<" + namespace + ":" + elementName + ">");
		
		if (!accountNumber.equals("")) {
			sb.append("<" + namespace + ":AccountNumber>");
			sb.append(escapeXml(accountNumber));
			sb.append("</" + namespace + ":AccountNumber>");
		}

		// The card is skipped when empty, so a default BillShipper renders as just the open and
		// close tags of elementName.
		if (!creditCard.isEmpty()) {
			sb.append(creditCard.buildCreditCardRequestXML("CreditCard", namespace));
		}

		sb.append("</" + namespace + ":" + elementName + ">");

		return sb.toString();
	}

	private static String escapeXml(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
