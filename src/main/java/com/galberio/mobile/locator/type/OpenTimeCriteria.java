/*
 * Specifies a day-of-week code and a from/to time window for filtering by opening time; callers
 * fill it with setters.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class OpenTimeCriteria implements Serializable
{
	@JsonProperty("DayOfWeekCode")
	private String dayOfWeekCode = "";
	@JsonProperty("FromTime")
	private String fromTime = "";
	@JsonProperty("ToTime")
	private String toTime = "";
	public void setDayOfWeekCode(String dayOfWeekCode)
	{
		this.dayOfWeekCode = dayOfWeekCode;
	}
	/**
	 * Times are plain strings, and nothing here checks their format or that fromTime comes before
	 * toTime.
	 */
	public void setFromTime(String fromTime)
	{
		this.fromTime = fromTime;
	}
	public void setToTime(String toTime)
	{
		this.toTime = toTime;
	}

	
}
