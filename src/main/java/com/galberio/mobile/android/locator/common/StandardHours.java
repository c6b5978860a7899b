package com.galberio.mobile.android.locator.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Class StandardHours.
 * 
 */
public class StandardHours implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -903167885308949674L;
	private String hoursType = "";
	private String open24Hrs = "";
	/**
	 * The constructor replaces this with an empty list, but setDaysList can still store null.
	 */
	private ArrayList<DayOfWeek> daysList = null;

	/**
	 * Instantiates a new standard hours.
	 */
	public StandardHours() {
		super();
		this.daysList = new ArrayList<DayOfWeek>();
	}

	/**
	 * Gets the hours type.
	 * 
	 * @return the hoursType
	 */
	public String getHoursType() {
		return hoursType;
	}

	/**
	 * Sets the hours type.
	 * 
	 * @param hoursType
	 *            the hoursType to set
	 */
	public void setHoursType(String hoursType) {
		this.hoursType = hoursType;
	}

	/**
	 * Gets the days list.
	 * 
	 * @return the daysList
	 */
	public ArrayList<DayOfWeek> getDaysList() {
		// Returns the live list, not a copy.
		return daysList;
	}

	/**
	 * Sets the days list.
	 * 
	 * @param daysList
	 *            the daysList to set
	 */
	public void setDaysList(ArrayList<DayOfWeek> daysList) {
		this.daysList = daysList;
	}

	/**
	 * @return the open24Hrs
	 */
	public String getOpen24Hrs() {
		return open24Hrs;
	}

	/**
	 * @param open24Hrs
	 *            the open24Hrs to set
	 */
	public void setOpen24Hrs(String open24Hrs) {
		this.open24Hrs = open24Hrs;
	}
}
