package com.galberio.mobile.webservices.BCDN.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CODAmount;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class BCDNCODInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("AmountInfo")
	private CODAmount amountInfo = new CODAmount();
	@JsonProperty("ControlNumber")
	private String controlNumber = "";
	@JsonProperty("Status")
	private String status = "";

	public CODAmount getAmountInfo() {
		return amountInfo;
	}

	public void setAmountInfo(CODAmount amountInfo) {
		this.amountInfo = amountInfo;
	}

	public String getControlNumber() {
		return controlNumber;
	}

	public void setControlNumber(String controlNumber) {
		this.controlNumber = controlNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
