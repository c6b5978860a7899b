/*
 * Represents a phone number and writes it as one XML element: a plain number, an optional
 * extension and an optional StructuredPhoneNumber. The builder hands the structured part to that
 * part's own builder only when it is not empty.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class PhoneNumberType implements Serializable {
	private static final long serialVersionUID = -4264791102386646741L;
	private String number = "";
	private String extension = "";
	private StructuredPhoneNumber structuredPhoneNumber = new StructuredPhoneNumber();

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public StructuredPhoneNumber getStructuredPhoneNumber() {
		return structuredPhoneNumber;
	}

	public void setStructuredPhoneNumber(StructuredPhoneNumber structuredPhoneNumber) {
		this.structuredPhoneNumber = structuredPhoneNumber;
	}

	/**
	 * True only when both strings are empty and the structured part also reports empty.
	 */
	public boolean isEmpty() {
		return (this.number.equals("") && this.extension.equals("") && this.structuredPhoneNumber.isEmpty());
	}

	public String buildPhoneNumberTypeRequestXML(String tagName, String prefix) {
		StringBuilder phoneNumberTypeStr = new StringBuilder();
		phoneNumberTypeStr.append("<" + prefix + ":" + tagName + ">");
		// Number is always written, even when empty, so the element always has a Number child;
		// Extension and StructuredPhoneNumber follow only when set, in that order.
		phoneNumberTypeStr.append("<" + prefix + ":Number>");
		phoneNumberTypeStr.append(escapeXml(this.number));
		phoneNumberTypeStr.append("</" + prefix + ":Number>");
		if(!this.extension.equals("")){
			phoneNumberTypeStr.append("<" + prefix + ":Extension>");
			phoneNumberTypeStr.append(escapeXml(this.extension));
			phoneNumberTypeStr.append("</" + prefix + ":Extension>");
		}
		if(!this.structuredPhoneNumber.isEmpty()){
			phoneNumberTypeStr.append(this.structuredPhoneNumber.buildStructuredPhoneNumberRequestXML("StructuredPhoneNumber", prefix));
		}
		phoneNumberTypeStr.append("</" + prefix + ":" + tagName + ">");
		return phoneNumberTypeStr.toString();
	}

	/**
	 * Applied only to the number and extension text, not to the prefix or the tag names.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
