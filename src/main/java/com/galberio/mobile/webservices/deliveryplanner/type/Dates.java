/*
 * Holds a start and end date as plain strings, with the empty string meaning absent, and writes
 * them as one XML range element that contains only the dates that are present.
 */
package com.galberio.mobile.webservices.deliveryplanner.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Dates implements Serializable {

	@JsonIgnore
	private static final long serialVersionUID = -21911778555694716L;

	@JsonProperty("StartDate")
	private String startDate = "";

	@JsonProperty("EndDate")
	private String endDate = "";

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * True only when both dates are absent, and RequestData uses this to drop the whole range
	 * element. A null field makes equals throw, both here and in the builder.
	 */
	public boolean isEmpty() {
		return this.startDate.equals("") && this.endDate.equals("");
	}

	/**
	 * Example: start "S", end "" and element DateRange with prefix dp give
	 * <dp:DateRange><dp:StartDate>S</dp:StartDate></dp:DateRange>.
	 */
	public String buildDateRangeXML(String elementName, String prefix) {
		StringBuilder sb = new StringBuilder();
		sb.append("<" + prefix + ":" + elementName + ">");
		if (!this.startDate.equals("")) {
			sb.append("<" + prefix + ":StartDate>");
			sb.append(this.startDate);
			sb.append("</" + prefix + ":StartDate>");
		}
		if (!this.endDate.equals("")) {
			sb.append("<" + prefix + ":EndDate>");
			sb.append(this.endDate);
			sb.append("</" + prefix + ":EndDate>");
		}
		sb.append("</" + prefix + ":" + elementName + ">");
		return sb.toString();
	}

}
