package com.galberio.mobile.webservices.track.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.track.response.type.DateTime;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class CarrierActivityInformation implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Description")
	private String description = "";
	@JsonProperty("Status")
	private String status = "";
	@JsonProperty("OriginPort")
	private String originPort = "";
	@JsonProperty("DestinationPort")
	private String destinationPort = "";
	@JsonProperty("CarrierId")
	private String carrierId = "";
	@JsonProperty("Arrival")
	private DateTime arrival = new DateTime();
	@JsonProperty("Departure")
	private DateTime departure = new DateTime();

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOriginPort() {
		return originPort;
	}

	public void setOriginPort(String originPort) {
		this.originPort = originPort;
	}

	public String getDestinationPort() {
		return destinationPort;
	}

	public void setDestinationPort(String destinationPort) {
		this.destinationPort = destinationPort;
	}

	public String getCarrierId() {
		return carrierId;
	}

	public void setCarrierId(String carrierId) {
		this.carrierId = carrierId;
	}

	public DateTime getArrival() {
		return arrival;
	}

	public void setArrival(DateTime arrival) {
		this.arrival = arrival;
	}

	public DateTime getDeparture() {
		return departure;
	}

	public void setDeparture(DateTime departure) {
		this.departure = departure;
	}
}
