/*
 * Builds the SOAP message text for an AvailableAccessorialsRequest call under the shiputils
 * prefix. Callers fill the shared request block, service type, origin and destination addresses
 * and an optional shipment type through the setters, then call buildXML. buildXML reads those
 * fields and appends them in a fixed order. Every field starts non-null, so a freshly made
 * instance can build XML with no setter called.
 */
package com.galberio.mobile.webservices.shiputils.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.shiputils.type.ShipAddress;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * An AvailableAccessorialsRequest interface implementation 
 */
public class AvailableAccessorialsRequest implements WebServiceRequest {

	/**
	 * Each object field is created up front so buildXML works on a new instance; passing null to a
	 * setter makes buildXML throw NullPointerException at that field's call.
	 */
	private Request request = new Request();
	/**
	 * Always written inside ServiceType, so an empty value gives an empty element; a null value
	 * would be appended by StringBuilder as the text null.
	 */
	private String serviceType = "";
	private ShipAddress originAddress = new ShipAddress();
	private ShipAddress destAddress = new ShipAddress();
	/**
	 * Empty means the ShipmentType element is left out; null would throw at the equals check in
	 * buildXML.
	 */
	private String shipmentType = "";
	
	/**
	 * @return the serviceType
	 */
	public String getServiceType() {
		return serviceType;
	}

	/**
	 * @param serviceType to set
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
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
		
		// The closing Body and Envelope tags appended at the end balance only if this header text
		// opens the envelope; the body itself is opened on the next line.
		requestBuilder.append(SoapHelper.buildSoapHeader(namespaceURI, namespace));
		requestBuilder.append("<soapenv:Body>");
		requestBuilder.append("<" + namespace + ":" + "AvailableAccessorialsRequest" + ">");
			
		// The shared request block goes first, and the appends after it fix the element order
		// inside the request: ServiceType, OriginAddress, DestAddress, then ShipmentType.
		requestBuilder.append(request.buildRequestXML());
		requestBuilder.append("<" + namespace + ":" + "ServiceType" + ">");
		requestBuilder.append(serviceType);
		requestBuilder.append("</" + namespace + ":" + "ServiceType" + ">");
		// The element name and prefix are handed to each address, which builds its own fragment,
		// so one ShipAddress type serves both the origin and the destination.
		requestBuilder.append(originAddress.buildAccountInformationEntryXML("OriginAddress", namespace));
		requestBuilder.append(destAddress.buildAccountInformationEntryXML("DestAddress", namespace));
		// For example, an empty shipmentType adds nothing here, while the value X adds a shiputils
		// ShipmentType element that holds X.
		if(!shipmentType.equals(""))
		{
			requestBuilder.append("<" + namespace + ":" + "ShipmentType" + ">");
			requestBuilder.append(shipmentType);
			requestBuilder.append("</" + namespace + ":" + "ShipmentType" + ">");
		}
		requestBuilder.append("</" + namespace + ":" + "AvailableAccessorialsRequest" + ">");
		requestBuilder.append("</soapenv:Body>");
		requestBuilder.append("</soapenv:Envelope>");
		
		return requestBuilder.toString();
	}

}
