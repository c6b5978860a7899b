package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Appointment implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Made")
	private DateTime made = new DateTime();
	@JsonProperty("Requested")
	private DateTime requested = new DateTime();
	@JsonProperty("BeginTime")
	private String beginTime = "";
	@JsonProperty("EndTime")
	private String endTime = "";

	public DateTime getMade() {
		return made;
	}

	public void setMade(DateTime made) {
		this.made = made;
	}

	public DateTime getRequested() {
		return requested;
	}

	public void setRequested(DateTime requested) {
		this.requested = requested;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
