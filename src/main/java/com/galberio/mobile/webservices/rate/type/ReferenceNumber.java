/*
 * Pairs a reference code with its value and writes them as one XML element, with Code optional and
 * Value always present.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class ReferenceNumber implements Serializable {
	private static final long serialVersionUID = 4157942272882597486L;
	private String code="";
	private String value="";
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	public boolean isEmpty() {
		return (code.equals("") && value.equals(""));
	}
	
	/**
	 * Reverses the code-description types: Code is skipped when empty but Value is always written.
	 * For example, value "X1" alone under prefix "rate" gives
	 * <rate:Tag><rate:Value>X1</rate:Value></rate:Tag>.
	 */
	public String buildReferenceNumberRequestXML(String tagName, String prefix) {
		StringBuilder referenceNumberStr = new StringBuilder();
		referenceNumberStr.append("<" + prefix + ":" + tagName + ">");
		if(!this.code.equals("")){
			referenceNumberStr.append("<" + prefix + ":Code>");
			referenceNumberStr.append(escapeXml(this.code));
			referenceNumberStr.append("</" + prefix + ":Code>");
		}
		referenceNumberStr.append("<" + prefix + ":Value>");
		referenceNumberStr.append(escapeXml(this.value));
		referenceNumberStr.append("</" + prefix + ":Value>");
		referenceNumberStr.append("</" + prefix + ":" + tagName + ">");
		return referenceNumberStr.toString();
	}

	/**
	 * Applied to the code and value text only, and a null input comes back as null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
