/*
 * Pairs an account number with a BillReceiverAddress and renders both as one fragment, delegating
 * the Address child to the address object.
 */
package com.galberio.mobile.webservices.ship.type;

public class BillReceiver {
	private String accountNumber = "";
	private BillReceiverAddress address = new BillReceiverAddress();

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public BillReceiverAddress getAddress() {
		return address;
	}

	public void setAddress(BillReceiverAddress address) {
		this.address = address;
	}
	
	public boolean isEmpty() {
		// Empty means a blank account number and an address whose postal code is blank.
		return accountNumber.equals("") && address.isEmpty();
	}

	public String buildBillReceiverRequestXML(String elementName, String namespace) {
		// This always writes AccountNumber and an Address element, so a blank receiver with prefix
		// "ship" still yields empty AccountNumber and Address elements. isEmpty is how a caller
		// can tell to leave it out.
		String billReceiverXML = "<" + namespace + ":" + elementName + ">" +

				"<" + namespace + ":AccountNumber>" +
				escapeXml(accountNumber) +
				"</" + namespace + ":AccountNumber>" +

				address.buildBillReceiverRequestXML("Address", namespace) +

				"</" + namespace + ":" + elementName + ">";

		return billReceiverXML;
	}

	private static String escapeXml(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
