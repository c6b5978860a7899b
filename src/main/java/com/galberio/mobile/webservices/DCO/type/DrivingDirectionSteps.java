/*
 * Wraps the list of driving-step strings sent under the DrivingStep key; the list starts empty, so
 * it is null only if set to null.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class DrivingDirectionSteps
{
	// Attributes in response
	@JsonProperty("DrivingStep") private ArrayList<String> drivingSteps = new ArrayList<String>();

	public ArrayList<String> getDrivingSteps() 
	{
		return drivingSteps;
	}

	public void setDrivingSteps(ArrayList<String> drivingSteps) 
	{
		this.drivingSteps = drivingSteps;
	}
	

}
