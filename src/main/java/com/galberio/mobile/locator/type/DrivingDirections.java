/*
 * Route summary: total distance, total time and the ordered Directions steps. The constructor
 * creates the step list and the total-distance object empty, so neither is null by default.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class DrivingDirections implements Serializable {

	@JsonProperty("TotalDistance")
	private TotalDistance totalDistance = null;

	@JsonProperty("Directions")
	private ArrayList<Directions> directions = null;

	@JsonProperty("TotalTime")
	private String totalTime = "";

	public DrivingDirections() {
		totalDistance = new TotalDistance();
		directions = new ArrayList<Directions>();
	}
}
