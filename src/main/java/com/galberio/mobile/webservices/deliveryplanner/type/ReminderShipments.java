/*
 * Groups reminder shipments as a list read from the JSON key Shipment. The list starts empty, so
 * an absent key gives zero shipments.
 */
package com.galberio.mobile.webservices.deliveryplanner.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ReminderShipments {
	
	@JsonProperty("Shipment")
	private ArrayList<Shipments> shipments = new ArrayList<Shipments>();

	public ArrayList<Shipments> getShipments() {
		return shipments;
	}

	public void setShipments(ArrayList<Shipments> shipments) {
		this.shipments = shipments;
	}
		
}
