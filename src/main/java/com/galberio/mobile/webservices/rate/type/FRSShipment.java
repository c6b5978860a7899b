package com.galberio.mobile.webservices.rate.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class FRSShipment implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("TransportationCharges")
	private TransportationCharges transportationCharges = new TransportationCharges();

	public TransportationCharges getTransportationCharges() {
		return transportationCharges;
	}

	public void setTransportationCharges(TransportationCharges transportationCharges) {
		this.transportationCharges = transportationCharges;
	}
}
