/*
 * Carries the arrival estimate for one service. Arrival and pickup dates and times are each kept
 * in a Pickup, and the day counts and cutoff are kept as strings. All fields start empty, so unset
 * values read as empty strings rather than null.
 */
package com.galberio.mobile.webservices.tnt.type;

import java.io.Serializable;

public class EstimatedArrival implements Serializable {

	private static final long serialVersionUID = -7849005602724384093L;
	/**
	 * Reuses the Pickup type only for its date and time pair; here it holds the arrival.
	 */
	private Pickup arrival = new Pickup();
	private String businessDayInTransit = "";
	private Pickup pickup = new Pickup();
	private String dayOfWeek = "";
	private String customerCenterCutoff = "";
	/**
	 * The counts are kept as strings. Callers must parse them before doing any arithmetic, and an
	 * empty string means no value.
	 */
	private String delayCount = "";
	private String holidayCount = "";
	private String restDays = "";
	private String totalTransitDays = "";

	public Pickup getArrival() {
		return arrival;
	}

	public void setArrival(Pickup arrival) {
		this.arrival = arrival;
	}

	public String getBusinessDayInTransit() {
		return businessDayInTransit;
	}

	public void setBusinessDayInTransit(String businessDayInTransit) {
		this.businessDayInTransit = businessDayInTransit;
	}

	public Pickup getPickup() {
		return pickup;
	}

	public void setPickup(Pickup pickup) {
		this.pickup = pickup;
	}

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public String getCustomerCenterCutoff() {
		return customerCenterCutoff;
	}

	public void setCustomerCenterCutoff(String customerCenterCutoff) {
		this.customerCenterCutoff = customerCenterCutoff;
	}

	public String getDelayCount() {
		return delayCount;
	}

	public void setDelayCount(String delayCount) {
		this.delayCount = delayCount;
	}

	public String getHolidayCount() {
		return holidayCount;
	}

	public void setHolidayCount(String holidayCount) {
		this.holidayCount = holidayCount;
	}

	public String getRestDays() {
		return restDays;
	}

	public void setRestDays(String restDays) {
		this.restDays = restDays;
	}

	public String getTotalTransitDays() {
		return totalTransitDays;
	}

	public void setTotalTransitDays(String totalTransitDays) {
		this.totalTransitDays = totalTransitDays;
	}
}
