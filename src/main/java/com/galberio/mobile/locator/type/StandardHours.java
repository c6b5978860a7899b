/*
 * Holds an hours type and a list of DayOfWeek entries; the list starts null, and additionalText1
 * carries no JSON name.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class StandardHours implements Serializable
{
	@JsonProperty("HoursType")
	private String hoursType = "";
	@JsonProperty("DayOfWeek")
	private ArrayList<DayOfWeek> dayOfWeek = null;	
	private String additionalText1 = "";
}
