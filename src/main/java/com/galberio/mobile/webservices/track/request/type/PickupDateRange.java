/*
 * Holds the begin and end dates of a pickup window as plain strings, with Jackson names BeginDate
 * and EndDate and an XML rendering. An empty string marks a date as unset, and both fields start
 * that way. The checks below call equals on the fields, so they must stay non-null.
 */
package com.galberio.mobile.webservices.track.request.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PickupDateRange implements Serializable 
{
	private static final long serialVersionUID = 4966767765812231551L;

	/**
	 * Fields
	 */
	
	private String beginDate;
	private String endDate;
	

	/**
	 * Default Constructor. initialize all the fields to empty string.
	 */
	public PickupDateRange() 
	{
		this.beginDate = "";
		this.endDate = "";
	}

	@JsonProperty("BeginDate")
	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	@JsonProperty("EndDate")
	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	@JsonIgnore
	public boolean isEmpty() {
		if (beginDate.equals(""))
			if (endDate.equals(""))
				return true;
			else
				return false;
		else
			return false;
	}

	/**
	 * Dates are written exactly as stored, with no parsing or format check. Example: begin "X",
	 * end "" and namespace "ns" give <ns:parent><ns:BeginDate>X</ns:BeginDate></ns:parent>, with
	 * parent replaced by the given name.
	 */
	@JsonIgnore
	public String buildPickupDateRangeXML(String parent, String namespace) {
		StringBuilder builder  = new StringBuilder();
		
		builder.append("<" + namespace + ":" + parent + ">");
				
		if (!beginDate.equals("")) {
			builder.append("<" + namespace + ":BeginDate>");
			builder.append(beginDate);
			builder.append("</" + namespace + ":BeginDate>");
		}
		
		if (!endDate.equals("")) {
			builder.append("<" + namespace + ":EndDate>");
			builder.append(endDate);
			builder.append("</" + namespace + ":EndDate>");
		}
		
		builder.append("</" + namespace + ":" + parent + ">");
		return builder.toString();
	}	
}
