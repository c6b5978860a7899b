package com.galberio.mobile.webservices.BCDN.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class EligiblityStatusInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("DetailsList")
	private ArrayList<EligiblityDetailsinfo> detailsList = new ArrayList<EligiblityDetailsinfo>();
	@JsonProperty("StatusCode")
	private String statusCode = "";

	public ArrayList<EligiblityDetailsinfo> getDetailsList() {
		return detailsList;
	}

	public void setDetailsList(ArrayList<EligiblityDetailsinfo> detailsList) {
		this.detailsList = detailsList;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
}
