/*
 * Builds the SOAP message text for a DeclaredValueLimitRequest call under the shiputils prefix.
 * Callers set the shared request block, origin and destination addresses and an optional shipment
 * type, then call buildXML. It wraps these in the request element inside the SOAP body, in a fixed
 * order. Non-null defaults let buildXML run before any setter is called.
 */
package com.galberio.mobile.webservices.shiputils.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.shiputils.type.ShipAddress;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * A DeclaredValueLimitRequest interface implementation 
 */
public class DeclaredValueLimitRequest implements WebServiceRequest {

	/**
	 * Each object starts as a new instance so buildXML has something to serialize; a null passed
	 * to a setter causes a NullPointerException when building.
	 */
	private Request request = new Request();
	private ShipAddress originAddress = new ShipAddress();
	private ShipAddress destAddress = new ShipAddress();
	/**
	 * An empty value keeps ShipmentType out of the message; null is not accepted, because equals
	 * would be called on it.
	 */
	private String shipmentType = "";
	
	/**
	 * @return the request
	 */
	public Request getRequest() {
		return request;
	}

	/**
	 * @param request to set
	 */
	public void setRequest(Request request) {
		this.request = request;
	}	

	/**
	 * @return the originAddress
	 */
	public ShipAddress getOriginAddress() {
		return originAddress;
	}

	/**
	 * @param originAddress to set
	 */
	public void setOriginAddress(ShipAddress originAddress) {
		this.originAddress = originAddress;
	}

	/**
	 * @return the destAddress
	 */
	public ShipAddress getDestAddress() {
		return destAddress;
	}

	/**
	 * @param destAddress to set
	 */
	public void setDestAddress(ShipAddress destAddress) {
		this.destAddress = destAddress;
	}

	/**
	 * @return the shipmentType
	 */
	public String getShipmentType() {
		return shipmentType;
	}

	/**
	 * @param shipmentType to set
	 */
	public void setShipmentType(String shipmentType) {
		this.shipmentType = shipmentType;
	}	
	
	@Override
	public String buildXML() {		
		StringBuilder requestBuilder = new StringBuilder();
		
		String namespace = "shiputils";
		String namespaceURI = "http://www.galberio.com/XMLSchema/XOLTWS/ShipUtils/v1.0";
		
		// Only the Body is opened here, and the closing Envelope tag relies on the header having
		// opened the envelope.
		requestBuilder.append(SoapHelper.buildSoapHeader(namespaceURI, namespace));
		requestBuilder.append("<soapenv:Body>");
		requestBuilder.append("<" + namespace + ":" + "DeclaredValueLimitRequest" + ">");
			
		// The request block, then OriginAddress, then DestAddress: this append order is the order
		// of elements in the body.
		requestBuilder.append(request.buildRequestXML());
		requestBuilder.append(originAddress.buildAccountInformationEntryXML("OriginAddress", namespace));
		requestBuilder.append(destAddress.buildAccountInformationEntryXML("DestAddress", namespace));
		// For example, X produces a ShipmentType element containing X, and an empty string leaves
		// the element out.
		if(!shipmentType.equals(""))
		{
			requestBuilder.append("<" + namespace + ":" + "ShipmentType" + ">");
			requestBuilder.append(shipmentType);
			requestBuilder.append("</" + namespace + ":" + "ShipmentType" + ">");
		}
		requestBuilder.append("</" + namespace + ":" + "DeclaredValueLimitRequest" + ">");
		requestBuilder.append("</soapenv:Body>");
		requestBuilder.append("</soapenv:Envelope>");
		
		return requestBuilder.toString();
	}

}
