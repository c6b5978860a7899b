/*
 * Holds a monetary value and a description as strings, both initialised empty, and serialises them
 * into one namespace-prefixed XML element. isEmpty is true only when both strings are empty, but
 * buildOtherChargesRequestXML does not consult it itself.
 */
package com.galberio.mobile.webservices.ifws.type;

public class OtherCharges {
	private String MonetaryValue;
	private String Description;

	public OtherCharges(){
		MonetaryValue = "";
		Description = "";
	}

	public String getMonetaryValue() {
		return MonetaryValue;
	}
	public void setMonetaryValue(String monetaryValue) {
		MonetaryValue = monetaryValue;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}

	public boolean isEmpty(){
		return (MonetaryValue.equals("")&&Description.equals(""));		
	}

	
	/**
	 * Both children are emitted even when blank. For example, value "5" with no description gives
	 * <ns:MonetaryValue>5</ns:MonetaryValue><ns:Description></ns:Description> inside the wrapper.
	 */
	public String buildOtherChargesRequestXML(String xmlTagName, String nsDef){
		String xmlns = "";
		xmlns+= "<"+nsDef+":"+xmlTagName+">";
		xmlns+= "<"+nsDef+":MonetaryValue>"+escapeXml(MonetaryValue)+"</"+nsDef+":MonetaryValue>";
		xmlns+= "<"+nsDef+":Description>"+escapeXml(Description)+"</"+nsDef+":Description>";
		xmlns+= "</"+nsDef+":"+xmlTagName+">";
		return xmlns;
	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
