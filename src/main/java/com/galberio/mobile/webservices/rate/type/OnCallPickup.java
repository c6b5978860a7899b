/*
 * Wraps one Schedule and writes it as XML nested inside an outer element, and its emptiness is
 * whatever the schedule reports.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class OnCallPickup implements Serializable {
	private static final long serialVersionUID = -4998498331601513011L;
	private Schedule schedule = new Schedule();

	public Schedule getSchedule() {
		return schedule;
	}

	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}

	public boolean isEmpty() {
		return this.schedule.isEmpty();
	}

	/**
	 * The Schedule child is written whether or not it is empty; e.g. prefix "rate" and tag
	 * "OnCallPickup" give <rate:OnCallPickup>, then the Schedule element, then
	 * </rate:OnCallPickup>.
	 */
	public String buildOnCallPickupRequestXML(String tagName, String prefix) {
		String onCallPickupStr = "<" + prefix + ":" + tagName + ">";
		onCallPickupStr += this.schedule.buildScheduleRequestXML("Schedule", prefix);
		onCallPickupStr += "</" + prefix + ":" + tagName + ">";
		return onCallPickupStr;
	}
}
