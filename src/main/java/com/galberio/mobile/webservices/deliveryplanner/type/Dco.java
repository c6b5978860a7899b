package com.galberio.mobile.webservices.deliveryplanner.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Dco implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("DcoType")
	private String dcoType = "";
	@JsonProperty("DcoDescription")
	private String dcoDescription = "";
	@JsonProperty("DcoPending")
	private String dcoPending = "";

	public String getDcoType() {
		return dcoType;
	}

	public void setDcoType(String dcoType) {
		this.dcoType = dcoType;
	}

	public String getDcoDescription() {
		return dcoDescription;
	}

	public void setDcoDescription(String dcoDescription) {
		this.dcoDescription = dcoDescription;
	}

	public String getDcoPending() {
		return dcoPending;
	}

	public void setDcoPending(String dcoPending) {
		this.dcoPending = dcoPending;
	}
}
