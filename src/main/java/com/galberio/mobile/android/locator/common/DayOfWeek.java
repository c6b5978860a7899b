/*
 * Holds one day's opening data for a location as plain strings plus two flags, and is Serializable
 * so it can be passed as a whole. No hour string is parsed or checked for format.
 */
package com.galberio.mobile.android.locator.common;

import java.io.Serializable;

public class DayOfWeek implements Serializable  
{
	private static final long serialVersionUID = -5782823151623617426L;
	private String day;
	private String openHrs;
	private String closeHrs;
	private String prepHours;
	/**
	 * Set on its own; nothing here ties it to open24HrsIndicator or to the hour strings.
	 */
	private boolean closedIndicator;
	private boolean open24HrsIndicator;
	private String latestDropOffHours;
	
	/**
	 * Strings start as "" and both flags as false, so getters never return null unless a setter is
	 * given null.
	 */
	public DayOfWeek()
	{
		day = "";
		openHrs = "";
		closeHrs = "";
		prepHours = "";
		closedIndicator = false;
		open24HrsIndicator = false;
		latestDropOffHours = "";
	}
	
	public String getDay() {
		return day;
	}
	
	public void setDay(String day) {
		this.day = day;
	}
	
	public String getOpenHrs() {
		return openHrs;
	}
	
	public void setOpenHrs(String openHrs) {
		this.openHrs = openHrs;
	}
	
	public String getCloseHrs() {
		return closeHrs;
	}
	
	public void setCloseHrs(String closeHrs) {
		this.closeHrs = closeHrs;
	}
	 
	public String getPrepHours() {
		return prepHours;
	}
	
	public void setPrepHours(String prepHours) {
		this.prepHours = prepHours;
	}
	
	public boolean isClosedIndicator() {
		return closedIndicator;
	}
	
	public void setClosedIndicator(boolean closedIndicator) {
		this.closedIndicator = closedIndicator;
	}
	
	public String getLatestDropOffHours() {
		return latestDropOffHours;
	}
	
	public void setLatestDropOffHours(String latestDropOffHours) {
		this.latestDropOffHours = latestDropOffHours;
	}

	public boolean isOpen24HrsIndicator() {
		return open24HrsIndicator;
	}

	public void setOpen24HrsIndicator(boolean open24HrsIndicator) {
		this.open24HrsIndicator = open24HrsIndicator;
	}
}
