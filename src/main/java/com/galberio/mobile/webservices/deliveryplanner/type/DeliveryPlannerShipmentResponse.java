/*
 * Holds the shipment part of a delivery planner reply: an address token plus three groups of
 * shipments, each read from its own JSON key. Every group starts as an empty holder with an empty
 * list, so code can walk the inbound, history and reminder shipments without null checks. Only a
 * setter call or a JSON null replaces a group with null.
 */
package com.galberio.mobile.webservices.deliveryplanner.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

public class DeliveryPlannerShipmentResponse implements Serializable {
	
	private static final long serialVersionUID = -749510046201257034L;

	@JsonProperty("AddressToken")
	@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
	@JsonSubTypes({ @JsonSubTypes.Type(value = Shipments.class, name = "Shipment") })
    private String addressToken = "";
    
	/**
	 * The inbound, history and reminder groups share one shape, a Shipment list, and differ only
	 * in the key they are read from.
	 */
	@JsonProperty("InboundShipments")
	private InboundShipments inboundShipments = new InboundShipments();
	
	@JsonProperty("HistoryShipments")
	private HistoryShipments historyShipments = new HistoryShipments();
	
	@JsonProperty("ReminderShipments")
	private ReminderShipments reminderShipments = new ReminderShipments();

	public String getAddressToken() {
		return addressToken;
	}

	public void setAddressToken(String addressToken) {
		this.addressToken = addressToken;
	}

	public HistoryShipments getHistoryShipments() {
		return historyShipments;
	}

	public void setHistoryShipments(HistoryShipments historyShipments) {
		this.historyShipments = historyShipments;
	}

	public InboundShipments getInboundShipments() {
		return inboundShipments;
	}

	public void setInboundShipments(InboundShipments inboundShipments) {
		this.inboundShipments = inboundShipments;
	}

	public ReminderShipments getReminderShipments() {
		return reminderShipments;
	}

	public void setReminderShipments(ReminderShipments reminderShipments) {
		this.reminderShipments = reminderShipments;
	}

}
