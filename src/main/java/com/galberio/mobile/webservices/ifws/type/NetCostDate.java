/*
 * Holds a begin and end date as strings, both empty on construction, and renders them as a
 * namespace-prefixed XML fragment. isEmpty is true only when both dates are empty, and Product
 * checks it before calling buildNetCostDateRequestXML.
 */
package com.galberio.mobile.webservices.ifws.type;

public class NetCostDate {
	private String BeginDate;
	private String EndDate;

	public NetCostDate(){
		BeginDate = "";
		EndDate = "";
	}
	
	public String getBeginDate() {
		return BeginDate;
	}
	public void setBeginDate(String beginDate) {
		BeginDate = beginDate;
	}
	public String getEndDate() {
		return EndDate;
	}
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
	
	public boolean isEmpty(){
		return (BeginDate.equals("")&&EndDate.equals(""));		
	}

	/**
	 * Both child elements are always written, so a range with only BeginDate set still emits an
	 * empty EndDate element.
	 */
	public String buildNetCostDateRequestXML(String xmlTagName, String nsDef){
		String xmlns = "";
		xmlns+= "<"+nsDef+":"+xmlTagName+">";
		xmlns+= "<"+nsDef+":BeginDate>"+escapeXml(BeginDate)+"</"+nsDef+":BeginDate>";
		xmlns+= "<"+nsDef+":EndDate>"+escapeXml(EndDate)+"</"+nsDef+":EndDate>";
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
