/*
 * Builds the SOAP envelope that asks to delete one or more address book entries by ID. Jackson
 * fills the request block, and the list of IDs from the "AddressID" key. buildXML writes the
 * request block, then one escaped addrbk:AddressID element for each list item, in list order.
 */
package com.galberio.mobile.webservices.addressbook.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

public class AddressBookDeleteRequest implements WebServiceRequest {
	private Request request = new Request();
	/**
	 * Each string becomes its own AddressID element. An empty list yields a delete element holding
	 * only the request block, and a duplicate ID is written twice.
	 */
	private ArrayList<String> addressIDs = new ArrayList<String>();

	@JsonProperty("Request")
	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	@JsonProperty("AddressID")
	public ArrayList<String> getAddressIDs() {
		return addressIDs;
	}

	public void setAddressID(ArrayList<String> addressIDs) {
		this.addressIDs = addressIDs;
	}

	@Override
	public String buildXML() {
		StringBuilder xml = new StringBuilder();
		xml.append(SoapHelper
				.buildSoapHeader(
						"http://www.galberio.com/XMLSchema/XOLTWS/AddressBook/v1.0",
						"addrbk"));
		xml.append("<soapenv:Body>");
		xml.append("<"
				+ "addrbk"
				+ ":AddressBookDeleteRequest>");
		xml.append(request.buildRequestXML());
		for (String addressID : addressIDs) {
			xml.append("<"
					+ "addrbk"
					+ ":AddressID>");
			xml.append(escapeXml(addressID));
			xml.append("</"
					+ "addrbk"
					+ ":AddressID>");
		}
		xml.append("</" + "addrbk"
				+ ":AddressBookDeleteRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}

	/**
	 * Replaces the five XML special characters with entities so an ID cannot break the markup. For
	 * example, "a<b" becomes "a&lt;b", and a null value is written as the text "null".
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
