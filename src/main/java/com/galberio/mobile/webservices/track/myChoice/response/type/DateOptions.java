/*
 * Carries one date choice from a JSON response as three strings mapped by Jackson: the date, the
 * day-of-week name and the day-of-week number. Each is kept as text, with no parsing and no check
 * that the three agree.
 */
package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class DateOptions implements Serializable {
	@JsonIgnore
	private static final long serialVersionUID = 4749000741875261954L;

	/**
	 * The "" default means a missing key reads back as empty text. An explicit JSON null is stored
	 * as null by the plain setters.
	 */
	@JsonProperty("Date")
	private String date = "";

	@JsonProperty("DayOfWeekText")
	private String dayOfWeekText = "";

	@JsonProperty("DayOfWeekNumber")
	private String dayOfWeekNumber = "";

	/**
	 * @return
	 * The date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * @param date
	 * The Date
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * @return
	 * The dayOfWeekText
	 */
	public String getDayOfWeekText() {
		return dayOfWeekText;
	}

	/**
	 * @param dayOfWeekText
	 * The DayOfWeekText
	 */
	public void setDayOfWeekText(String dayOfWeekText) {
		this.dayOfWeekText = dayOfWeekText;
	}

	/**
	 * @return
	 * The dayOfWeekNumber
	 */
	public String getDayOfWeekNumber() {
		return dayOfWeekNumber;
	}

	/**
	 * @param dayOfWeekNumber
	 * The DayOfWeekNumber
	 */
	public void setDayOfWeekNumber(String dayOfWeekNumber) {
		this.dayOfWeekNumber = dayOfWeekNumber;
	}

}
