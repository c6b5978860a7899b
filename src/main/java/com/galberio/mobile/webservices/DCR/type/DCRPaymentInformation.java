/*
 * Holds the payment part of a request and renders it as an XML fragment in which every element
 * carries the caller's namespace prefix. Setters store values as given, and buildPaymentInfoXML
 * reads all fields at call time. It nests the credit card fragment from DCRCreditCardInfo before
 * its own optional elements. String fields start as empty strings, and an empty string means the
 * element is left out.
 */
package com.galberio.mobile.webservices.DCR.type;

import java.io.Serializable;

public class DCRPaymentInformation implements Serializable{

	private static final long serialVersionUID = 8141703776758176006L;

	private String totalCharge = "";
	private String currencyCode = "";
	private String additionalHandlingIndicator = "";
	/**
	 * Produces a flag element with no content, written only when true, rather than a true or false
	 * value.
	 */
	private boolean chargeAppliedIndicator = false;
	private DCRCreditCardInfo creditCardInfo = new DCRCreditCardInfo();

	public String getTotalCharge() {
		return totalCharge;
	}

	public void setTotalCharge(String totalCharge) {
		this.totalCharge = totalCharge;
	}

	public String getAdditionalHandlingIndicator() {
		return additionalHandlingIndicator;
	}

	public void setAdditionalHandlingIndicator(String additionalHandlingIndicator) {
		this.additionalHandlingIndicator = additionalHandlingIndicator;
	}

	public DCRCreditCardInfo getCreditCardInfo() {
		return creditCardInfo;
	}

	public void setCreditCardInfo(DCRCreditCardInfo creditCardInfo) {
		this.creditCardInfo = creditCardInfo;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public boolean isChargeAppliedIndicator() {
		return chargeAppliedIndicator;
	}

	public void setChargeAppliedIndicator(boolean chargeAppliedIndicator) {
		this.chargeAppliedIndicator = chargeAppliedIndicator;
	}

	/**
	 * Replaces the ampersand first so the entities added by the later replacements are not escaped
	 * again; for example "a<b" becomes "a&lt;b", not "a&amp;lt;b".
	 */
	private static String escapeXml(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Calls equals on each string field, so none may be set to null. With nameSpace "dcr", tag
	 * "Pay", totalCharge "9.50" and the other fields at their defaults, the result is "<dcr:Pay>",
	 * then the credit card fragment, then "<dcr:TotalCharge>9.50</dcr:TotalCharge></dcr:Pay>".
	 */
	public String buildPaymentInfoXML(String tag, String nameSpace) {
		StringBuilder requestXMLString = new StringBuilder();
		requestXMLString.append("<" + nameSpace + ":"+ tag + ">");
		// Appended with no emptiness test, so its output comes first in every call; a null
		// creditCardInfo would throw here.
		requestXMLString.append(creditCardInfo.buildCreditCardInfoXML("CreditCard",nameSpace));
		if (chargeAppliedIndicator) {
			requestXMLString.append("<" + nameSpace + ":"+ "ChargeAppliedIndicator />");
		}
		if(!totalCharge.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "TotalCharge>");
			requestXMLString.append(escapeXml(totalCharge));
			requestXMLString.append("</" + nameSpace + ":"+ "TotalCharge>");
		}
		if(!currencyCode.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "CurrencyCode>");
			requestXMLString.append(escapeXml(currencyCode));
			requestXMLString.append("</" + nameSpace + ":"+ "CurrencyCode>");
		}
		if(!additionalHandlingIndicator.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "AdditionalHandlingIndicator>");
			requestXMLString.append(escapeXml(additionalHandlingIndicator));
			requestXMLString.append("</" + nameSpace + ":"+ "AdditionalHandlingIndicator>");
		}
		requestXMLString.append("</" + nameSpace + ":"+ tag + ">");
		return requestXMLString.toString();
	}

}
