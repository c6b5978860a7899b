package com.galberio.mobile.webservices.track.request.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class ActivityStatus implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("StatusCode")
	private String statusCode = "";
	@JsonProperty("ActivityType")
	private String activityType = "";
	@JsonProperty("ActivityCode")
	private String activityCode = "";
	@JsonProperty("Description")
	private String description = "";

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getActivityType() {
		return activityType;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
