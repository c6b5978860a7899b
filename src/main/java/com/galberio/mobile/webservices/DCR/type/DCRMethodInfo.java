/*
 * Holds a method code, description and internal key, and writes them as an XML block under a root
 * and prefix chosen by the caller. DCRDetailsInfo calls buildMethodInfoXML with the root name
 * "DCMethod".
 */
package com.galberio.mobile.webservices.DCR.type;

import java.io.Serializable;

public class DCRMethodInfo implements Serializable{

	private static final long serialVersionUID = -8602636368604321734L;
	/**
	 * Empty strings mark unset values; a null here would make buildMethodInfoXML throw at its
	 * equals check.
	 */
	private String internalKey = "";
	private String typeCode = "";
	private String description = "";
	
	public String getInternalKey() {
		return internalKey;
	}
	public void setInternalKey(String internalKey) {
		this.internalKey = internalKey;
	}
	public String getTypeCode() {
		return typeCode;
	}
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	private static String escapeXml(String value) {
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

	/**
	 * Children come out in the order Code, Description, InternalKey rather than in field order,
	 * and each appears only when non-empty. Example with prefix "dcr", typeCode "X" and
	 * internalKey "K":
	 * <dcr:DCMethod><dcr:Code>X</dcr:Code><dcr:InternalKey>K</dcr:InternalKey></dcr:DCMethod>.
	 */
	public String buildMethodInfoXML(String rootName, String nameSpace) {
		StringBuilder requestXML = new StringBuilder();

		requestXML.append("<" + nameSpace + ":" + rootName + ">");
		// typeCode is written under the element name Code.
		if(!typeCode.equals("")){
			requestXML.append("<" + nameSpace + ":Code>");
			requestXML.append(escapeXml(typeCode));
			requestXML.append("</" + nameSpace + ":Code>");
		}
		if(!description.equals("")){
			requestXML.append("<" + nameSpace + ":Description>");
			requestXML.append(escapeXml(description));
			requestXML.append("</" + nameSpace + ":Description>");
		}
		if(!internalKey.equals("")){
			requestXML.append("<" + nameSpace + ":InternalKey>");
			requestXML.append(escapeXml(internalKey));
			requestXML.append("</" + nameSpace + ":InternalKey>");
		}
		requestXML.append("</" + nameSpace + ":" + rootName + ">");

		return requestXML.toString();

	}
	
	
}
