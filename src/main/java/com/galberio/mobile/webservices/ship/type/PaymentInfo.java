/*
 * Wraps one shipment charge and a split duty/VAT flag and writes them as a payment information
 * element.
 */
package com.galberio.mobile.webservices.ship.type;

public class PaymentInfo {
	private ShipmentCharge shipmentCharge = new ShipmentCharge();
	private boolean splitDutyVATIndiator = false;
	
	public ShipmentCharge getShipmentCharge() {
		return shipmentCharge;
	}

	public void setShipmentCharge(ShipmentCharge shipmentCharge) {
		this.shipmentCharge = shipmentCharge;
	}

	public boolean isSplitDutyVATIndiator() {
		return splitDutyVATIndiator;
	}

	public void setSplitDutyVATIndiator(boolean splitDutyVATIndiator) {
		this.splitDutyVATIndiator = splitDutyVATIndiator;
	}
	
	/**
	 * Emptiness depends only on the charge. An instance with just the flag set still counts as
	 * empty.
	 */
	public boolean isEmpty() {
		return shipmentCharge.isEmpty();
	}

	public String buildPaymentInformationRequestXML(String elementName, String namespace) {
		StringBuilder builder = new StringBuilder();
		
		builder.append("<" + namespace + ":" + elementName + ">");
		// The charge is always written, under the element name ShipmentChargeType, before the
		// optional flag.
		builder.append(shipmentCharge.buildShipmentChargeRequestXML("ShipmentChargeType", namespace));
		if (splitDutyVATIndiator) {
			// Appears as a self-closing tag only when the flag is true.
			builder.append("<" + namespace + ":SplitDutyVATIndicator />");
		}
		builder.append("</" + namespace + ":" + elementName + ">");
		
		return builder.toString();
	}	
}
