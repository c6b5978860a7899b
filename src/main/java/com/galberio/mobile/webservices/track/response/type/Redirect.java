/*
 * Holds redirect details: a location id, a pickup date, an arrival DateTime, a delivered-on date
 * and a company name, bound to JSON through field annotations. The constructor sets each string to
 * "" and creates an empty DateTime, the starting state that isEmpty checks for.
 */
package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Redirect implements Serializable
{

	private static final long serialVersionUID = -6344014943759333521L;
	
	@JsonProperty("LocationID")
	private String locationId;
	
	@JsonProperty("PickupDate")
	private String pickUpDate;
	
	@JsonProperty("Arrival")
	private DateTime arrival;
	
	@JsonProperty("DeliveredOndate")
	private String deliveredOndate;

	@JsonProperty("CompanyName")
	private String companyName;
	
	public Redirect()
	{
		this.locationId = "";
		this.pickUpDate = "";
		this.deliveredOndate = "";
		this.companyName = ""; 
		
		this.arrival = new DateTime();
	}
	
	public String getLocationId()
	{
		return locationId;
	}

	public void setLocationId(String locationId)
	{
		this.locationId = locationId;
	}

	public String getPickUpDate()
	{
		return pickUpDate;
	}

	public void setPickUpDate(String pickUpDate)
	{
		this.pickUpDate = pickUpDate;
	}

	public DateTime getArrival()
	{
		return arrival;
	}

	public void setArrival(DateTime arrival)
	{
		this.arrival = arrival;
	}

	/**
	 * True only when location id, pickup date and delivered-on date are all "" and the arrival
	 * reports itself empty; company name is not checked, so a redirect that holds only a company
	 * name still counts as empty. A null string or arrival set through a setter makes this throw
	 * NullPointerException.
	 */
	public boolean isEmpty()
	{
		return (locationId.equals("") && pickUpDate.equals("") && deliveredOndate.equals("") && arrival.isEmpty())? true : false;
	}

	public String getDeliveredOndate()
	{
		return deliveredOndate;
	}

	public void setDeliveredOndate(String deliveredOndate)
	{
		this.deliveredOndate = deliveredOndate;
	}

	public String getCompanyName()
	{
		return companyName;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}
	

}
