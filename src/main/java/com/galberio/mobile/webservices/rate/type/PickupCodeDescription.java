/*
 * Holds a pickup code and description and renders them as an XML element. The layout matches
 * PackagingTypeCodeDescription: Code is always present and Description appears only when
 * non-empty.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class PickupCodeDescription implements Serializable {
	private static final long serialVersionUID = 5538694637198861472L;
	private String code = "";
	private String description = "";

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Both strings must be empty for the object to count as empty, so a description with no code
	 * still counts as set.
	 */
	public boolean isEmpty() {
		return (this.description.equals("") && this.code.equals(""));
	}
	
	/**
	 * With code "AB" and an empty description under prefix "rate", this returns
	 * <rate:Tag><rate:Code>AB</rate:Code></rate:Tag>, where Tag is the tagName passed in.
	 */
	public String buildPickupCodeDescriptionRequestXML(String tagName, String prefix) {
		StringBuilder pickupCodeDescriptionStr = new StringBuilder();
		pickupCodeDescriptionStr.append("<" + prefix + ":" + tagName + ">");
		pickupCodeDescriptionStr.append("<" + prefix + ":Code>");
		pickupCodeDescriptionStr.append(escapeXml(this.code));
		pickupCodeDescriptionStr.append("</" + prefix + ":Code>");
		if(!this.description.equals("")){
			pickupCodeDescriptionStr.append("<" + prefix + ":Description>");
			pickupCodeDescriptionStr.append(escapeXml(this.description));
			pickupCodeDescriptionStr.append("</" + prefix + ":Description>");
		}
		pickupCodeDescriptionStr.append("</" + prefix + ":" + tagName + ">");
		return pickupCodeDescriptionStr.toString();
	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
