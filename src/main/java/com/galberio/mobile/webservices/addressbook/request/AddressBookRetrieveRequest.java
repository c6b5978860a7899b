/*
 * Builds the SOAP envelope for looking up address book entries, by search criteria or by a single
 * ID. Jackson fills the request block, search parameter, ID and detail flag. buildXML writes them
 * in a fixed order: request block, SearchParameter, then AddressID and DetailAddressListIndicator,
 * each only when it is non-empty.
 */
package com.galberio.mobile.webservices.addressbook.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.addressbook.type.SearchParameter;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class AddressBookRetrieveRequest implements WebServiceRequest {
	private Request request = new Request();
	private String addressID = "";
	private SearchParameter searchParameter = new SearchParameter();
	/**
	 * Passed through as text: any non-empty value, whatever it says, adds the
	 * DetailAddressListIndicator element.
	 */
	private String detailAddressListIndicator = "";

	@JsonProperty("DetailAddressListIndicator")
	public String getDetailAddressListIndicator() {
		return detailAddressListIndicator;
	}

	public void setDetailAddressListIndicator(String detailAddressListIndicator) {
		this.detailAddressListIndicator = detailAddressListIndicator;
	}

	@JsonProperty("SearchParameter")
	public SearchParameter getSearchParameter() {
		return searchParameter;
	}

	public void setSearchParameter(SearchParameter searchParameter) {
		this.searchParameter = searchParameter;
	}

	@JsonProperty("Request")
	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	@JsonProperty("AddressID")
	public String getAddressID() {
		return addressID;
	}

	public void setAddressID(String addressID) {
		this.addressID = addressID;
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
				+ ":AddressBookRetrieveRequest>");
		xml.append(request.buildRequestXML());
		// The SearchParameter element is written on every call, even when all three of its fields
		// are still empty strings, because no emptiness check guards it.
		xml.append(searchParameter.buildSearchParameterXML("SearchParameter",
				"addrbk"));
		// Optional elements are skipped on an empty string rather than written empty. For example,
		// addressID "" gives no AddressID element, while "42" gives
		// <addrbk:AddressID>42</addrbk:AddressID>.
		if (!addressID.equals("")) {
			xml.append("<"
					+ "addrbk"
					+ ":AddressID>");
			xml.append(escapeXml(addressID));
			xml.append("</"
					+ "addrbk"
					+ ":AddressID>");
		}
		if (!detailAddressListIndicator.equals("")) {
			xml.append("<"
					+ "addrbk"
					+ ":DetailAddressListIndicator>");
			xml.append(escapeXml(detailAddressListIndicator));
			xml.append("</"
					+ "addrbk"
					+ ":DetailAddressListIndicator>");
		}
		xml.append("</" + "addrbk"
				+ ":AddressBookRetrieveRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}

	/**
	 * Uses the same five-character entity escaping as the other request builders, so null turns
	 * into the text "null".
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
