/*
 * Pairs a date range with a next business day string, read from the keys Dates and
 * NextBusinessDay. The range starts as an empty Dates and the day as an empty string.
 */
package com.galberio.mobile.webservices.deliveryplanner.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class VacationDates implements Serializable {

	private static final long serialVersionUID = 8331778517282067427L;

	@JsonProperty("Dates")
	private Dates dates = new Dates();

	@JsonProperty("NextBusinessDay")
	private String nextBusinessDay = "";

	public Dates getDates() {
		return dates;
	}

	public void setDates(Dates dates) {
		this.dates = dates;
	}

	public String getNextBusinessDay() {
		return nextBusinessDay;
	}

	public void setNextBusinessDay(String nextBusinessDay) {
		this.nextBusinessDay = nextBusinessDay;
	}
}
