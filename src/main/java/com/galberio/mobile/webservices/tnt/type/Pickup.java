/*
 * Holds a date and an optional time as strings and writes them as an XML element. The request uses
 * it for the pickup, and EstimatedArrival reuses it for the arrival.
 */
package com.galberio.mobile.webservices.tnt.type;

import java.io.Serializable;

public class Pickup implements Serializable {

	private static final long serialVersionUID = 1296193168758539264L;
	private String date = "";
	private String time = "";

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * True only when both the date and the time are empty.
	 */
	public boolean isEmpty() {
		return time.equals("") && date.equals("");
	}

	public String buildPickUpRequestXML(String elementName, String tag) {

		String fullTag;
		StringBuilder strBld = new StringBuilder();

		strBld.append("<" +  tag + ":" +  elementName + ">");

		// Date is always written, even when empty, while Time is written only when set. With the
		// date set and the time empty, only a Date child appears inside the element.
		strBld.append("<" +  tag + ":" + "Date>");
		fullTag = "</" +  tag + ":"  + "Date>";
		strBld.append(date);
		strBld.append(fullTag);

		if (time.equals("") == false) {
			strBld.append("<" +  tag + ":" + "Time>");
			fullTag = "</" +  tag + ":" + "Time>";
			strBld.append(time);
			strBld.append(fullTag);
		}

		strBld.append("</" +  tag + ":" +  elementName + ">");

		return strBld.toString();
	}

}
