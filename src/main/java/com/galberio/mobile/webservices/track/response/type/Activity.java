/*
 * Represents one tracking event: a location, a status, date and time strings, a trailer, a
 * description, documents, the next scheduled activity and extra code/description attributes,
 * mapped to JSON names through Jackson annotations. The constructor fills each object and list
 * field with an empty instance and the string fields start as "", so getters on a new instance do
 * not return null. The manifest indicator has two setters: the String one carries the JSON
 * property and turns the flag on for any non-null value, while the boolean one is marked ignored
 * and lets code set the flag directly.
 */
package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.track.request.type.ActivityStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Activity  implements Serializable
{

	@JsonIgnore
	private static final long serialVersionUID = 2921047442347590375L;
	
	/**
	 * Has no JSON annotation and only a getter, so this list is filled in place through the
	 * reference the getter returns.
	 */
	private List<AlternateTrackingInfo> alternateTrackingInfo;

	@JsonProperty("ActivityLocation")
	private ActivityLocation activityLocation;

	@JsonProperty("Status")
	private ActivityStatus status;

	@JsonProperty("Date")
	private String date = ""; 

	@JsonProperty("Time")
	private String time = ""; 

	@JsonProperty("Trailer")
	private String trailer = ""; 
	
	@JsonProperty("Description")
	private String description = ""; 
	
	@JsonProperty("Document")
	private List<Document> documents;
	
	/**
	 * The null initializer is overwritten by the constructor, which sets an empty DateTime.
	 */
	@JsonProperty("NextScheduleActivity")
	private DateTime nextScheduleActivity = null;
	
	/**
	 * Starts false and, through the String setter, turns true whenever the incoming value is
	 * non-null, whatever its text.
	 */
	@JsonProperty("DeliveryDateFromManifestIndicator")
	private boolean deliveryDateManifestIndicator = false;
	
	private List<CodeDescription> additionalAttribute;

	public Activity()
	{
		this.alternateTrackingInfo = new ArrayList<AlternateTrackingInfo>();
		this.activityLocation = new ActivityLocation();
		this.status = new ActivityStatus();
		this.documents = new ArrayList<Document>();
		this.additionalAttribute = new ArrayList<CodeDescription>();
		this.nextScheduleActivity = new DateTime();
	}
	
	
	/**
	 * Returns the live list, not a copy, so changes made through it change this activity.
	 */
	public List<AlternateTrackingInfo> getAlternateTrackingInfo()
	{
		return alternateTrackingInfo;
	}

	public String getTrailer()
	{
		return trailer;
	}

	public void setTrailer(String trailer)
	{
		this.trailer = trailer;
	}

	public ActivityStatus getStatus()
	{
		return status;
	}

	public String getDate()
	{
		return date;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public String getTime()
	{
		return time;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public ActivityLocation getActivityLocation()
	{
		return activityLocation;
	}
	
	public List<Document>getDocuments()
	{
		return documents;
	}

	public List<CodeDescription> getAdditionalAttribute()
	{
		return additionalAttribute;
	}


	public DateTime getNextScheduleActivity()
	{
		return nextScheduleActivity;
	}


	public void setNextScheduleActivity(DateTime nextScheduleActivity)
	{
		this.nextScheduleActivity = nextScheduleActivity;
	}


	public String getDescription()
	{
		return description;
	}


	public void setDescription(String description)
	{
		this.description = description;
	}


	public boolean isDeliveryDateManifestIndicator()
	{
		return deliveryDateManifestIndicator;
	}


	/**
	 * Marked ignored so the JSON property binds to the String overload below instead of this
	 * boolean one.
	 */
	@JsonIgnore
	public void setDeliveryDateManifestIndicator(boolean deliveryDateManifestIndicator)
	{
		this.deliveryDateManifestIndicator = deliveryDateManifestIndicator;
	}
	
	/**
	 * Any non-null value, such as "" or "N", sets the flag to true; null leaves it as it was, and
	 * this setter never sets it back to false.
	 */
	@JsonProperty("DeliveryDateFromManifestIndicator")
	public void setDeliveryDateManifestIndicator(String deliveryDateManifestIndicator)
	{
		if(deliveryDateManifestIndicator != null)
			this.deliveryDateManifestIndicator = true;
	}

}
