/*
 * Builds the SOAP envelope text for a ship-accept call: a Request block followed by one escaped
 * ShipmentDigest element, all under the "ship" prefix.
 */
package com.galberio.mobile.webservices.ship.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class ShipAcceptRequest implements WebServiceRequest {
	private Request request = new Request();
	/**
	 * Starts empty rather than null, so buildXML emits an empty ShipmentDigest element when
	 * nothing is set instead of the text "null".
	 */
	private String shipmentDigest = "";

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public String getShipmentDigest() {
		return shipmentDigest;
	}

	public void setShipmentDigest(String shipmentDigest) {
		this.shipmentDigest = shipmentDigest;
	}
	
	@Override
	public String buildXML() {
		String namespace = "ship";

		// The final concatenation closes soapenv:Envelope, which nothing here opens, so the header
		// text from SoapHelper has to supply that start tag for the result to be well formed.
		return SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/Ship/v1.0", namespace) + 
			   "<soapenv:Body>" +
			   "<" + namespace + ":ShipAcceptRequest>" +
				   request.buildRequestXML() +
				   "<" + namespace + ":ShipmentDigest>" + escapeXml(shipmentDigest) + "</" + namespace + ":ShipmentDigest>" +
			   "</" + namespace + ":ShipAcceptRequest>" +
			   "</soapenv:Body>" +
			   "</soapenv:Envelope>";
	}

	/**
	 * "&" must be replaced first: "a<b" becomes "a&lt;b", while replacing it last would give
	 * "a&amp;lt;b". A null value yields null, and concatenation then prints "null".
	 */
	private static String escapeXml(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
