/*
 * Builds the SOAP message text for a LatestPickupTimeRequest call under the shiputils prefix.
 * Callers set the shared request block, origin and destination addresses, weight, weight unit,
 * ship date and an optional shipment type, then call buildXML. buildXML appends them after the
 * SOAP header in a fixed order and closes the body and the envelope. Of the string fields, only
 * the shipment type can be left out of the output; the weight, unit and date are written even when
 * empty. All fields start non-null, so a new instance can be serialized at once.
 */
package com.galberio.mobile.webservices.shiputils.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.shiputils.type.ShipAddress;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * A LatestPickupTimeRequest interface implementation 
 */
public class LatestPickupTimeRequest implements WebServiceRequest {

	/**
	 * The request block and both addresses are created here so buildXML can call them on a new
	 * object; a null stored through a setter makes buildXML throw NullPointerException.
	 */
	private Request request = new Request();
	private ShipAddress originAddress = new ShipAddress();
	private ShipAddress destAddress = new ShipAddress();
	private String shipmentType = "";
	/**
	 * Written into Weight as given, with no parsing or number check, so any text, including an
	 * empty string, passes straight into the element; null would appear as the text null.
	 */
	private String weight = "";
	/**
	 * Always emitted as WeightUnitOfMeasure right after Weight, even when empty.
	 */
	private String weightUnitOfMeasure = "";
	/**
	 * Copied into ShipDate as the string it holds, with no date parsing or formatting, so the
	 * caller must supply the exact text the message needs.
	 */
	private String shipDate = "";
	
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
	 * @return the weight
	 */
	public String getWeight() {
		return weight;
	}

	/**
	 * @param weight to set
	 */
	public void setWeight(String weight) {
		this.weight = weight;
	}

	/**
	 * @return the weightUnitOfMeasure
	 */
	public String getWeightUnitOfMeasure() {
		return weightUnitOfMeasure;
	}

	/**
	 * @param weightUnitOfMeasure to set
	 */
	public void setWeightUnitOfMeasure(String weightUnitOfMeasure) {
		this.weightUnitOfMeasure = weightUnitOfMeasure;
	}

	/**
	 * @return the shipDate
	 */
	public String getShipDate() {
		return shipDate;
	}

	/**
	 * @param shipDate to set
	 */
	public void setShipDate(String shipDate) {
		this.shipDate = shipDate;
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
		
		// The closing Envelope tag at the end relies on this header opening the envelope; the body
		// is opened on the next line.
		requestBuilder.append(SoapHelper.buildSoapHeader(namespaceURI, namespace));
		requestBuilder.append("<soapenv:Body>");
		requestBuilder.append("<" + namespace + ":" + "LatestPickupTimeRequest" + ">");
			
		// The append order fixes the body layout: the request block, OriginAddress, DestAddress,
		// Weight, WeightUnitOfMeasure, ShipDate, then any ShipmentType.
		requestBuilder.append(request.buildRequestXML());
		requestBuilder.append(originAddress.buildAccountInformationEntryXML("OriginAddress", namespace));
		requestBuilder.append(destAddress.buildAccountInformationEntryXML("DestAddress", namespace));
		// Weight, unit and date have no empty check, so with all three unset the body still holds
		// three empty elements.
		requestBuilder.append("<" + namespace + ":" + "Weight" + ">");
		requestBuilder.append(weight);
		requestBuilder.append("</" + namespace + ":" + "Weight" + ">");
		requestBuilder.append("<" + namespace + ":" + "WeightUnitOfMeasure" + ">");
		requestBuilder.append(weightUnitOfMeasure);
		requestBuilder.append("</" + namespace + ":" + "WeightUnitOfMeasure" + ">");
		requestBuilder.append("<" + namespace + ":" + "ShipDate" + ">");
		requestBuilder.append(shipDate);
		requestBuilder.append("</" + namespace + ":" + "ShipDate" + ">");
		// For example, a shipmentType of X adds a ShipmentType element with X after ShipDate, and
		// an empty value adds nothing; a null value throws here.
		if(!shipmentType.equals(""))
		{
			requestBuilder.append("<" + namespace + ":" + "ShipmentType" + ">");
			requestBuilder.append(shipmentType);
			requestBuilder.append("</" + namespace + ":" + "ShipmentType" + ">");
		}
		requestBuilder.append("</" + namespace + ":" + "LatestPickupTimeRequest" + ">");
		requestBuilder.append("</soapenv:Body>");
		requestBuilder.append("</soapenv:Envelope>");
		
		return requestBuilder.toString();
	}

}
