/*
 * Holds a packaging code and description as strings and renders them as an XML element with a Code
 * child and an optional Description child, escaping the text of each.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class PackagingTypeCodeDescription implements Serializable {
	private static final long serialVersionUID = 3743550404036863894L;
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
	
	public boolean isEmpty() {
		return (this.description.equals("") && this.code.equals(""));
	}
	
	/**
	 * Code is written even when empty, giving an empty Code element, while Description appears
	 * only when non-empty; e.g. code "AB" alone yields <p:Tag><p:Code>AB</p:Code></p:Tag>.
	 */
	public String buildPackagingTypeCodeDescriptionRequestXML(String tagName, String prefix) {
		StringBuilder packagingTypeCodeDescriptionStr = new StringBuilder();
		packagingTypeCodeDescriptionStr.append("<" + prefix + ":" + tagName + ">");
		packagingTypeCodeDescriptionStr.append("<" + prefix + ":Code>");
		packagingTypeCodeDescriptionStr.append(escapeXml(this.code));
		packagingTypeCodeDescriptionStr.append("</" + prefix + ":Code>");
		if(!this.description.equals("")){
			packagingTypeCodeDescriptionStr.append("<" + prefix + ":Description>");
			packagingTypeCodeDescriptionStr.append(escapeXml(this.description));
			packagingTypeCodeDescriptionStr.append("</" + prefix + ":Description>");
		}
		packagingTypeCodeDescriptionStr.append("</" + prefix + ":" + tagName + ">");
		return packagingTypeCodeDescriptionStr.toString();
	}

	/**
	 * Same three replacements as in PackageWeight. A null value comes back as null, and
	 * StringBuilder.append then writes the four letters null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
