package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * This class consolidates the StartTime and EndTime of the delivery times
 * response of the webservice.
 * 
 * 
 */
public class DeliveryTimes implements Serializable {
	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 6883571043560392138L;

	@JsonProperty("StartTime")
	private String startTime = "";

	@JsonProperty("EndTime")
	private String endTime = "";

	/**
	 * Returns the start time of the delivery
	 * @return String
	 */
	public String getStartTime() {
		return this.startTime;
	}
	/**
	 * Sets the start time of the delivery
	 * @param startTime the startTime to set
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	/**
	 * Returns the end time of the delivery
	 * @return String
	 */
	public String getEndTime() {
		return this.endTime;
	}
	/**
	 * Sets the end time of the delivery
	 * @param endTime the endTime to set
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returns a string representing the object format required by the service
	 *
	 * @param tag the xml tag associated to this object in the request
	 * @param namespace the namespace of the service to which this object is sent
	 * 
	 * @return String of the object
	 */
	public String buildDeliveryTimesXML(final String tag, final String namespace) {
		StringBuilder xmlString = new StringBuilder();

		// Both child elements are always written, even when empty. With tag "Times", namespace
		// "ns", start "9" and end "12", the result is
		// "<ns:Times><ns:StartTime>9</ns:StartTime><ns:EndTime>12</ns:EndTime></ns:Times>".
		xmlString.append("<" + namespace + ":" + tag + ">")
		.append("<" + namespace  + ":" + "StartTime" + ">")
		.append(this.startTime)
		.append("</" + namespace + ":" + "StartTime" + ">")
		.append("<" + namespace + ":" + "EndTime" + ">")
		.append(this.endTime)
		.append("</" + namespace + ":" + "EndTime" + ">")
		.append("</" + namespace + ":" + tag + ">");

		return xmlString.toString();
	}

}
