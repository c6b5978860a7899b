/*
 * Describes an account for a registration request and renders it as a namespaced XML block. The
 * caller chooses the element name and prefix, as ManageAccountRequest does with "ValroRen" and
 * "reg". The nested InvoiceInfo is written with the same prefix.
 */
package com.galberio.mobile.webservices.registration.type;

public class ValroRen {
	// Optional
	private String accountName = "";
	/**
	 * Unlike accountName and postalCode, an empty accountNumber or countryCode is still written as
	 * an empty element.
	 */
	private String accountNumber = "";
	private String postalCode = "";
	private String countryCode = "";
	private InvoiceInfo invoiceInfo = new InvoiceInfo();

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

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

	public InvoiceInfo getInvoiceInfo() {
		return invoiceInfo;
	}

	public void setInvoiceInfo(InvoiceInfo invoiceInfo) {
		this.invoiceInfo = invoiceInfo;
	}

	/**
	 * Element order is fixed: AccountName, AccountNumber, PostalCode, CountryCode, then
	 * InvoiceInfo. Values are appended without escaping.
	 */
	public String buildValroRenRequestXML(String nodeName, String namespace) {
		StringBuilder xml = new StringBuilder();

		xml.append("<" + namespace + ":" + nodeName + ">");

		if (!accountName.equals("")) {
			xml.append("<" + namespace + ":AccountName>");
			xml.append(accountName);
			xml.append("</" + namespace + ":AccountName>");
		}

		xml.append("<" + namespace + ":AccountNumber>");
		xml.append(accountNumber);
		xml.append("</" + namespace + ":AccountNumber>");

		if (!postalCode.equals("")) {
			xml.append("<" + namespace + ":PostalCode>");
			xml.append(postalCode);
			xml.append("</" + namespace + ":PostalCode>");
		}

		xml.append("<" + namespace + ":CountryCode>");
		xml.append(countryCode);
		xml.append("</" + namespace + ":CountryCode>");

		// Optional
		if (!invoiceInfo.isEmpty()) {
			// With prefix "reg", for example, this adds <reg:InvoiceInfo>…</reg:InvoiceInfo>
			// inside the block.
			xml.append(invoiceInfo.buildInvoiceInfoRequestXML("InvoiceInfo",
					namespace));
		}

		xml.append("</" + namespace + ":" + nodeName + ">");

		return xml.toString();
	}

	/**
	 * Counts the invoice too: an account with only an invoice number set is not empty.
	 */
	public boolean isEmpty() {
		return accountName.equals("") && accountNumber.equals("")
				&& postalCode.equals("") && countryCode.equals("")
				&& invoiceInfo.isEmpty();
	}
}
