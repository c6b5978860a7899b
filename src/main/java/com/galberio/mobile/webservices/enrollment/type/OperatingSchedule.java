package com.galberio.mobile.webservices.enrollment.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class OperatingSchedule implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("DayOfWeek")
	private String dayOfWeek = "";
	@JsonProperty("ClosedIndicator")
	private boolean closedIndicator = false;
	@JsonProperty("OpenTime")
	private String openTime = "";
	@JsonProperty("CloseTime")
	private String closeTime = "";

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public boolean isClosedIndicator() {
		return closedIndicator;
	}

	public void setClosedIndicator(boolean closedIndicator) {
		this.closedIndicator = closedIndicator;
	}

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}
}
