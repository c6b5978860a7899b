/*
 * Describes the destination port of a track result: a port name string and an estimated arrival
 * time, mapped by Jackson as DestinationPort and EstimatedArrival.
 */
package com.galberio.mobile.webservices.track.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.track.response.type.DateTime;

import java.io.Serializable;

public class DestinationPortDetail implements Serializable 
{
	@JsonIgnore
	private static final long serialVersionUID = -7751460787553888307L;
	
	@JsonProperty("DestinationPort")
	private String destinationPort;
	@JsonProperty("EstimatedArrival")
	private DateTime estimatedArrival;
	
	
	/**
	 * The estimated arrival always ends up as a new DateTime, so getEstimatedArrival never returns
	 * null on a fresh object. With no setter for it, callers change the returned object itself.
	 */
	public DestinationPortDetail()
	{
		this.destinationPort = "";
		this.estimatedArrival = null;
		
		this.estimatedArrival = new DateTime();
	}
	
	public String getDestinationPort() {
		return destinationPort;
	}
	
	public void setDestinationPort(String destinationPort) {
		this.destinationPort = destinationPort;
	}
	
	public DateTime getEstimatedArrival() {
		return estimatedArrival;
	}

}
