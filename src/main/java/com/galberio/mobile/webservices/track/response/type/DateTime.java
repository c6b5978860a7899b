package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class DateTime implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Date")
	private String date = "";
	@JsonProperty("Time")
	private String time = "";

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

	/**
	 * True while neither the date nor the time is set.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return date.length() == 0 && time.length() == 0;
	}
}
