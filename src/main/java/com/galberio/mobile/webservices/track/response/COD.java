package com.galberio.mobile.webservices.track.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.track.response.type.Amount;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class COD implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("Status")
	private CodeDescription status = new CodeDescription();
	@JsonProperty("Amount")
	private Amount amount = new Amount();
	@JsonProperty("ControlNumber")
	private String controlNumber = "";
	@JsonProperty("MethodType")
	private String methodType = "";
	@JsonProperty("MethodDescription")
	private String methodDescription = "";

	public CodeDescription getStatus() {
		return status;
	}

	public void setStatus(CodeDescription status) {
		this.status = status;
	}

	public Amount getAmount() {
		return amount;
	}

	public void setAmount(Amount amount) {
		this.amount = amount;
	}

	public String getControlNumber() {
		return controlNumber;
	}

	public void setControlNumber(String controlNumber) {
		this.controlNumber = controlNumber;
	}

	public String getMethodType() {
		return methodType;
	}

	public void setMethodType(String methodType) {
		this.methodType = methodType;
	}

	public String getMethodDescription() {
		return methodDescription;
	}

	public void setMethodDescription(String methodDescription) {
		this.methodDescription = methodDescription;
	}
}
