/*
 * Carries the driving-directions part of a response: a nested DrivingDirectionSteps object plus
 * distance, UOM, map ID and total-time strings, all starting as empty values.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Fixes the serialised key order, with the nested steps first and TotalTime last, whatever the
 * order of the fields or getters.
 */
@JsonPropertyOrder({"DrivingDirectionSteps", "Distance", "UOM", "MapID", "TotalTime"})
public class DrivingDirections 
{
	// Attributes in response
	@JsonProperty("DrivingDirectionSteps") private DrivingDirectionSteps drivingDirectionSteps = new DrivingDirectionSteps();
	@JsonProperty("Distance") private String distance = "";
	@JsonProperty("UOM") private String UOM = "";
	@JsonProperty("MapID") private String mapID = "";
	@JsonProperty("TotalTime") private String totalTime = "";
	
	public String getDistance() 
	{
		return distance;
	}
	
	public void setDistance(String distance) 
	{
		this.distance = distance;
	}
	
	public DrivingDirectionSteps getDrivingDirectionSteps() 
	{
		return drivingDirectionSteps;
	}
	
	public void setDrivingDirectionSteps(DrivingDirectionSteps drivingDirectionSteps) 
	{
		this.drivingDirectionSteps = drivingDirectionSteps;
	}
	
	public String getMapID() 
	{
		return mapID;
	}
	
	public void setMapID(String mapID) 
	{
		this.mapID = mapID;
	}

	public String getTotalTime() 
	{
		return totalTime;
	}

	public void setTotalTime(String totalTime) 
	{
		this.totalTime = totalTime;
	}

	public String getUOM() 
	{
		return UOM;
	}

	public void setUOM(String uOM) 
	{
		UOM = uOM;
	}
}
