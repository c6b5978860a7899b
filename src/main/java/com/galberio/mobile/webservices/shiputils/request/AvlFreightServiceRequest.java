/*
 * Builds the SOAP message text for an AvlFreightServiceRequest call under the shiputils prefix.
 * The setters supply the shared request block, a freight type, origin and destination addresses
 * and an optional shipment type. buildXML appends them after the SOAP header in a fixed order and
 * closes the body and the envelope. Every field starts non-null, so buildXML works on a new
 * instance.
 */
package com.galberio.mobile.webservices.shiputils.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.shiputils.type.ShipAddress;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * An AvlFreightServiceRequest interface implementation 
 */
public class AvlFreightServiceRequest implements WebServiceRequest {

	/**
	 * The request block and both addresses are created here so buildXML can call them right away;
	 * storing null through their setters makes buildXML throw NullPointerException.
	 */
	private Request request = new Request();
	/**
	 * Always written as FreightType, even when empty, so an unset value still gives an empty
	 * element; null would appear as the text null.
	 */
	private String freightType = "";
	private ShipAddress originAddress = new ShipAddress();
	private ShipAddress destAddress = new ShipAddress();
	/**
	 * Only this field is optional in the output: an empty value omits ShipmentType, and a null
	 * value throws at the equals check.
	 */
	private String shipmentType = "";
	
	/**
	 * @return the freightType
	 */
	public String getFreightType() {
		return freightType;
	}

	/**
	 * @param freightType to set
	 */
	public void setFreightType(String freightType) {
		this.freightType = freightType;
	}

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
		
		// The closing Envelope tag appended at the end assumes this header opens the envelope.
		requestBuilder.append(SoapHelper.buildSoapHeader(namespaceURI, namespace));
		requestBuilder.append("<soapenv:Body>");
		requestBuilder.append("<" + namespace + ":" + "AvlFreightServiceRequest" + ">");
			
		// The element order follows these appends: the request block, FreightType, OriginAddress,
		// DestAddress, then ShipmentType if present.
		requestBuilder.append(request.buildRequestXML());
		requestBuilder.append("<" + namespace + ":" + "FreightType" + ">");
		requestBuilder.append(freightType);
		requestBuilder.append("</" + namespace + ":" + "FreightType" + ">");
		requestBuilder.append(originAddress.buildAccountInformationEntryXML("OriginAddress", namespace));
		requestBuilder.append(destAddress.buildAccountInformationEntryXML("DestAddress", namespace));
		// For example, with freightType empty and shipmentType X, the body holds an empty
		// FreightType element and a ShipmentType element with X.
		if(!shipmentType.equals(""))
		{
			requestBuilder.append("<" + namespace + ":" + "ShipmentType" + ">");
			requestBuilder.append(shipmentType);
			requestBuilder.append("</" + namespace + ":" + "ShipmentType" + ">");
		}
		requestBuilder.append("</" + namespace + ":" + "AvlFreightServiceRequest" + ">");
		requestBuilder.append("</soapenv:Body>");
		requestBuilder.append("</soapenv:Envelope>");
		
		return requestBuilder.toString();
	}

}
