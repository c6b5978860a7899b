/*
 * Groups the search criteria for a reference-number track request: a reference number, pickup
 * window, shipper number, origin, destination and shipment type. Each part can report whether it
 * is empty and build its own XML. This class combines those answers. isEmpty is true only when
 * every part is empty, and the XML builder nests the non-empty parts in a fixed order under one
 * parent element, sharing the caller's namespace prefix.
 */
package com.galberio.mobile.webservices.track.request.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.track.response.type.ReferenceNumber;

import java.io.Serializable;

public class ReferenceNumberGroup implements Serializable
{
	private static final long serialVersionUID = -5673291923323059478L;

	private ReferenceNumber referenceNumber;
	private PickupDateRange pickupDateRange;
	private String shipperNumber;
	private ShipFromRequest shipFrom;
	private ShipToRequest shipTo;
	private CodeDescription shipmentType;
	
	/**
	 * Every part starts as an empty object or "", so isEmpty and the builder can call methods on
	 * each part without null checks. The setters should not be given null for the same reason.
	 */
	public ReferenceNumberGroup()
	{
		this.referenceNumber = new ReferenceNumber();
		this.pickupDateRange = new PickupDateRange();
		this.shipperNumber = "";
		this.shipFrom = new ShipFromRequest();
		this.shipTo = new ShipToRequest();
		this.shipmentType = new CodeDescription();
	}

	@JsonProperty("ReferenceNumber")
	public ReferenceNumber getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(ReferenceNumber referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	@JsonProperty("PickupDateRange")
	public PickupDateRange getPickupDateRange() {
		return pickupDateRange;
	}

	public void setPickupDateRange(PickupDateRange pickupDateRange) {
		this.pickupDateRange = pickupDateRange;
	}

	@JsonProperty("ShipperNumber")
	public String getShipperNumber() {
		return shipperNumber;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}

	@JsonProperty("ShipFrom")
	public ShipFromRequest getShipFrom() {
		return shipFrom;
	}

	public void setShipFrom(ShipFromRequest shipFrom) {
		this.shipFrom = shipFrom;
	}

	@JsonProperty("ShipTo")
	public ShipToRequest getShipTo() {
		return shipTo;
	}

	public void setShipTo(ShipToRequest shipTo) {
		this.shipTo = shipTo;
	}

	@JsonProperty("ShipmentType")
	public CodeDescription getShipmentType() {
		return shipmentType;
	}

	public void setShipmentType(CodeDescription shipmentType) {
		this.shipmentType = shipmentType;
	}
	
	@JsonIgnore
	public boolean isEmpty() {
		if (referenceNumber.isEmpty()   && pickupDateRange.isEmpty() 
			&& shipperNumber.equals("")  && shipFrom.isEmpty() &&
			shipTo.isEmpty()  && shipmentType.isEmpty())
			return true;
		else
			return false;
	}

	/**
	 * Children are written in this order: ReferenceNumber, PickupDateRange, ShipperNumber,
	 * ShipFrom, ShipTo, ShipmentType. Empty ones are left out. Example: with only shipper number
	 * "A1" set, parent "G" and namespace "ns" give
	 * <ns:G><ns:ShipperNumber>A1</ns:ShipperNumber></ns:G>.
	 */
	@JsonIgnore
	public String buildReferenceNumberGroupXML(String parent, String namespace) {
		StringBuilder builder  = new StringBuilder();
		
		builder.append("<" + namespace + ":" + parent + ">");
				
		// Each part is given the element name to use and the same namespace, so every tag in the
		// fragment carries one prefix.
		if (!referenceNumber.isEmpty())
			builder.append(referenceNumber.buildReferenceNumberXML("ReferenceNumber", namespace));
		
		if (!pickupDateRange.isEmpty())
			builder.append(pickupDateRange.buildPickupDateRangeXML("PickupDateRange", namespace));
		
		if (!shipperNumber.equals("")) {
			builder.append("<" + namespace + ":ShipperNumber>");
			builder.append(shipperNumber);
			builder.append("</" + namespace + ":ShipperNumber>");
		}
		
		if (!shipFrom.isEmpty())
			builder.append(shipFrom.buildShipFromRequestXML("ShipFrom", namespace));
		
		if (!shipTo.isEmpty())
			builder.append(shipTo.buildShipToRequestXML("ShipTo", namespace));

		if (!shipmentType.isEmpty())
			builder.append(shipmentType.buildCodeDescriptionType("ShipmentType", namespace));
		
		builder.append("</" + namespace + ":" + parent + ">");
		return builder.toString();
	}
}
