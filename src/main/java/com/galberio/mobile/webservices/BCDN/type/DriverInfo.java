package com.galberio.mobile.webservices.BCDN.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class DriverInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("DriverName")
	private String driverName = "";
	@JsonProperty("DriverNumber")
	private String driverNumber = "";
	@JsonProperty("DriverCardNo")
	private String driverCardNo = "";

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getDriverNumber() {
		return driverNumber;
	}

	public void setDriverNumber(String driverNumber) {
		this.driverNumber = driverNumber;
	}

	public String getDriverCardNo() {
		return driverCardNo;
	}

	public void setDriverCardNo(String driverCardNo) {
		this.driverCardNo = driverCardNo;
	}
}
