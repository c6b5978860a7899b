/*
 * Holds one tax entry, whose type and amount are both kept as strings and bound by Jackson under
 * TaxType and TaxAmount. toXmlString renders the entry as a namespaced Taxes element with escaped
 * values.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import unnamed.DisplayUtils;

public class Taxes implements Serializable {

	@JsonProperty("TaxType")
	private String taxType = "";
	
	@JsonProperty("TaxAmount")
	private String taxAmount = "";
	
	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public String getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(String taxAmount) {
		this.taxAmount = taxAmount;
	}
	
	public String toXmlString(String namespace) {
		StringBuilder xml = new StringBuilder();
		// The opening tag here and the closing branch below use the same test, so the tags always
		// pair up. Each child is added on its own when DisplayUtils.isEmpty reports it non-empty.
		if (!DisplayUtils.isEmpty(taxType) || !DisplayUtils.isEmpty(taxAmount) ) {
			xml.append("<"+namespace+":Taxes>");
		}
		if (!DisplayUtils.isEmpty(taxType) ) {
			xml.append("<"+namespace+":TaxType>");
			xml.append(escapeXml(taxType));
			xml.append("</"+namespace+":TaxType>");
		}
		if (!DisplayUtils.isEmpty(taxAmount) ) {
			xml.append("<"+namespace+":TaxAmount>");
			xml.append(escapeXml(taxAmount));
			xml.append("</"+namespace+":TaxAmount>");
		}
		if (!DisplayUtils.isEmpty(taxType) || !DisplayUtils.isEmpty(taxAmount) ) {
			xml.append("</"+namespace+":Taxes>");
		} else {
			xml.append("<"+namespace+":Taxes/>");
		}
		return xml.toString();
	}

	/**
	 * Replaces the five XML special characters with entity references; a null value returns null.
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
