/*
 * Combines an account number with an AccountAddress and renders them as one billing fragment, with
 * the address part built by AccountAddress.
 */
package com.galberio.mobile.webservices.ship.type;

public class BillThirdPartyCharge {
	private String accountNumber = "";
	private AccountAddress address = new AccountAddress();
	
	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public AccountAddress getAddress() {
		return address;
	}

	public void setAddress(AccountAddress address) {
		this.address = address;
	}
	
	public boolean isEmpty() {
		// Empty requires a blank account number and both address fields blank.
		return accountNumber.equals("") && address.isEmpty();
	}

	public String buildBillThirdPartyRequestXML(String elementName, String namespace) {
		// AccountNumber and the Address element are always written. Inside Address only
		// CountryCode is certain to appear, so an empty charge still yields an empty CountryCode
		// element.
		String billThirdPartyChargeXML = "<" + namespace + ":" + elementName + ">" +

				"<" + namespace + ":AccountNumber>" +
				escapeXml(accountNumber) +
				"</" + namespace + ":AccountNumber>" +

				address.buildAccountAddressRequestXML("Address", namespace) +

				"</" + namespace + ":" + elementName + ">";

		return billThirdPartyChargeXML;
	}

	private static String escapeXml(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
