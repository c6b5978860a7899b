/*
 * Carries invoice details as plain strings and writes them as a namespaced XML fragment. ValroRen
 * calls isEmpty to decide whether to include the fragment, then calls buildInvoiceInfoRequestXML
 * with "InvoiceInfo" and its own prefix.
 */
package com.galberio.mobile.webservices.registration.type;

public class InvoiceInfo {
	/**
	 * All fields default to empty strings, and empty is what both isEmpty and the ControlID check
	 * treat as unset.
	 */
	private String invoiceNumber = "";
	private String invoiceDate = "";
	private String currencyCode = "";
	private String invoiceAmount = "";
	private String controlID = "";

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(String invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(String invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public String getControlID() {
		return controlID;
	}

	public void setControlID(String controlID) {
		this.controlID = controlID;
	}

	/**
	 * InvoiceNumber, InvoiceDate, CurrencyCode and InvoiceAmount are always written in that order,
	 * empty or not, with values neither escaped nor formatted; only ControlID is left out when
	 * empty.
	 */
	public String buildInvoiceInfoRequestXML(String name, String namespace) {
		StringBuilder xml = new StringBuilder();
		xml.append("<" + namespace + ":" + name + ">");

		xml.append("<" + namespace + ":InvoiceNumber" + ">");
		xml.append(invoiceNumber);
		xml.append("</" + namespace + ":InvoiceNumber" + ">");

		xml.append("<" + namespace + ":InvoiceDate" + ">");
		xml.append(invoiceDate);
		xml.append("</" + namespace + ":InvoiceDate" + ">");

		xml.append("<" + namespace + ":CurrencyCode" + ">");
		xml.append(currencyCode);
		xml.append("</" + namespace + ":CurrencyCode" + ">");

		xml.append("<" + namespace + ":InvoiceAmount" + ">");
		xml.append(invoiceAmount);
		xml.append("</" + namespace + ":InvoiceAmount" + ">");

		// Optional
		if (!controlID.equals("")) {
			xml.append("<" + namespace + ":ControlID" + ">");
			xml.append(controlID);
			xml.append("</" + namespace + ":ControlID" + ">");
		}

		xml.append("</" + namespace + ":" + name + ">");

		return xml.toString();
	}

	/**
	 * True only when all five fields are empty. Setting just controlID to "X" still makes ValroRen
	 * emit an InvoiceInfo with four empty required elements plus ControlID X.
	 */
	public boolean isEmpty() {
		return invoiceNumber.equals("") && invoiceDate.equals("")
				&& currencyCode.equals("") && invoiceAmount.equals("")
				&& controlID.equals("");
	}
}
