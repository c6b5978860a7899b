package com.galberio.mobile.webservices.track.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.track.response.type.ServiceCenterInfo;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class DeliveryDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Type")
	private CodeDescription type = new CodeDescription();
	@JsonProperty("Date")
	private String date = "";
	@JsonProperty("Time")
	private String time = "";
	@JsonProperty("CenterInfo")
	private ServiceCenterInfo centerInfo = new ServiceCenterInfo();

	public CodeDescription getType() {
		return type;
	}

	public void setType(CodeDescription type) {
		this.type = type;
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

	public ServiceCenterInfo getCenterInfo() {
		return centerInfo;
	}

	public void setCenterInfo(ServiceCenterInfo centerInfo) {
		this.centerInfo = centerInfo;
	}
}
