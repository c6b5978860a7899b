/*
 * Holds three PayPal account identifiers that Jackson binds under the keys GuidCode,
 * PaypalBillingAgreementId and PaypalPayerId. toXmlString writes whichever of them are non-empty
 * as a namespaced XML fragment, passing each value through escapeXml.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.DisplayUtils;

/**
 * Getters are not auto-detected, so Jackson reads and writes the annotated fields.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class PaypalAccountInformation {

	@JsonProperty("GuidCode")
	private String guidCode = "";

	@JsonProperty("PaypalBillingAgreementId")
	private String paypalBillingAgreementId = "";

	@JsonProperty("PaypalPayerId")
	private String paypalPayerId = "";
	
	public String getGuidCode() {
		return guidCode;
	}

	public void setGuidCode(String guidCode) {
		this.guidCode = guidCode;
	}
	
	public String getPaypalBillingAgreementId() {
		return paypalBillingAgreementId;
	}

	public void setPaypalBillingAgreementId(String paypalBillingAgreementId) {
		this.paypalBillingAgreementId = paypalBillingAgreementId;
	}
	public String getPaypalPayerId() {
		return paypalPayerId;
	}

	public void setPaypalPayerId(String paypalPayerId) {
		this.paypalPayerId = paypalPayerId;
	}
	
	
	public String toXmlString(String namespace) {
		StringBuilder xml = new StringBuilder();
		// The wrapper element is written only when DisplayUtils.isEmpty reports at least one value
		// as non-empty. When all three are empty the method returns an empty string rather than an
		// empty element, so appending the result adds nothing.
		if (!DisplayUtils.isEmpty(guidCode) || !DisplayUtils.isEmpty(paypalBillingAgreementId) || !DisplayUtils.isEmpty(paypalPayerId)) {
			xml.append("<"+namespace+":PaypalAccountInformation>");

			// Children follow a fixed order: GuidCode, PaypalBillingAgreementId, PaypalPayerId.
			// Each is skipped on its own when empty. For example, with namespace ns and only payer
			// id P1 set, the result is
			// <ns:PaypalAccountInformation><ns:PaypalPayerId>P1</ns:PaypalPayerId></ns:PaypalAccountInformation>.
			if (!DisplayUtils.isEmpty(guidCode)) {
				xml.append("<"+namespace+":GuidCode>");
				xml.append(escapeXml(guidCode));
				xml.append("</"+namespace+":GuidCode>");
			}
			if (!DisplayUtils.isEmpty(paypalBillingAgreementId)) {
				xml.append("<"+namespace+":PaypalBillingAgreementId>");
				xml.append(escapeXml(paypalBillingAgreementId));
				xml.append("</"+namespace+":PaypalBillingAgreementId>");
			}
			if (!DisplayUtils.isEmpty(paypalPayerId)) {
				xml.append("<"+namespace+":PaypalPayerId>");
				xml.append(escapeXml(paypalPayerId));
				xml.append("</"+namespace+":PaypalPayerId>");
			}
			
			xml.append("</"+namespace+":PaypalAccountInformation>");
		}
		return xml.toString();
	}

	/**
	 * Escapes the five XML special characters; for example "a&b<c" becomes "a&amp;b&lt;c". A null
	 * input returns null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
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

}
