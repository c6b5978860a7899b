/*
 * One day's hours as read from JSON. CloseHours is a list while the other hour fields are single
 * strings, and both indicators default to false when absent. The class has no accessors, so its
 * fields are reached only through Jackson.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class DayOfWeek implements Serializable {

	@JsonProperty("Day")
	private String day = "";

	@JsonProperty("OpenHours")
	private String openHours = "";

	@JsonProperty("CloseHours")
	private ArrayList<String> closeHours = new ArrayList<String>();

	@JsonProperty("PrepHours")
	private String prepHours = "";

	@JsonProperty("ClosedIndicator")
	private boolean closedIndicator = false;

	@JsonProperty("Open24HoursIndicator")
	private boolean open24HoursIndicator = false;

	@JsonProperty("LatestDropOffHours")
	private String latestDropOffHours = "";
}
