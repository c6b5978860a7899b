/*
 * Holds a start and end time as strings, with the empty string meaning absent, and writes them as
 * a range element in the same way Dates writes dates.
 */
package com.galberio.mobile.webservices.deliveryplanner.type;

import java.io.Serializable;

public class TimeType implements Serializable {
	
	private static final long serialVersionUID = -8547888809372060205L;

	private String startTime = "";
	
	private String endTime = "";

	public boolean isEmpty(){
		return this.startTime.equals("") && this.endTime.equals("");
	}
	
	/**
	 * The outer element is always written, while StartTime and EndTime appear only when non-empty,
	 * so an empty range gives just the opening and closing tags.
	 */
	public String buildTimeRangeXML(String elementName, String prefix) {
		StringBuilder sb = new StringBuilder();
		sb.append("<" + prefix + ":" + elementName + ">");
		if (!this.startTime.equals("")) {
			sb.append("<" + prefix + ":StartTime>");
			sb.append(this.startTime);
			sb.append("</" + prefix + ":StartTime>");
		}
		if (!this.endTime.equals("")) {
			sb.append("<" + prefix + ":EndTime>");
			sb.append(this.endTime);
			sb.append("</" + prefix + ":EndTime>");
		}
		sb.append("</" + prefix + ":" + elementName + ">");
		return sb.toString();
	}

}
