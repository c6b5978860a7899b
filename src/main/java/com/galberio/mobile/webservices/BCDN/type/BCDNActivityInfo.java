package com.galberio.mobile.webservices.BCDN.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class BCDNActivityInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("LocationInfo")
	private BCDNActivityLocationInfo locationInfo = new BCDNActivityLocationInfo();
	@JsonProperty("StatusInfo")
	private BCDNStatusInfo statusInfo = new BCDNStatusInfo();
	@JsonProperty("Date")
	private String date = "";
	@JsonProperty("Time")
	private String time = "";

	public BCDNActivityLocationInfo getLocationInfo() {
		return locationInfo;
	}

	public void setLocationInfo(BCDNActivityLocationInfo locationInfo) {
		this.locationInfo = locationInfo;
	}

	public BCDNStatusInfo getStatusInfo() {
		return statusInfo;
	}

	public void setStatusInfo(BCDNStatusInfo statusInfo) {
		this.statusInfo = statusInfo;
	}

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
}
