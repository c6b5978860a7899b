/*
 * Describes the origin port of a track result: a port name and an estimated departure, mapped by
 * Jackson as OriginPort and EstimatedDeparture.
 */
package com.galberio.mobile.webservices.track.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.track.response.type.DateTime;

import java.io.Serializable;

public class OriginPortDetail implements Serializable 
{
	@JsonIgnore
	private static final long serialVersionUID = -6980637292505233802L;
	
	@JsonProperty("OriginPort")
	private String originPort;
	@JsonProperty("EstimatedDeparture")
	private DateTime estimatedDeparture;
	
	
	/**
	 * The departure always ends up as a new DateTime, so its getter is non-null on a fresh object.
	 * With no setter, it can only be changed in place.
	 */
	public OriginPortDetail()
	{
		this.originPort = "";
		this.estimatedDeparture = null;
		
		this.estimatedDeparture = new DateTime();
	}
	
	public String getOriginPort() {
		return originPort;
	}
	public void setOriginPort(String originPort) {
		this.originPort = originPort;
	}
	public DateTime getEstimatedDeparture() {
		return estimatedDeparture;
	}
}
