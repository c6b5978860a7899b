/*
 * Groups shipment-level service data: an Amount read from the "ServiceOptions" JSON property, a
 * CodeDescription status from "StatusInfo" and a control number string. The constructor creates
 * both objects, which have no setters and are filled in place; the control number starts as "".
 */
package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

public class ShipmentServiceOptions implements Serializable {

	@JsonIgnore
	private static final long serialVersionUID = -7597027483137602562L;

	@JsonProperty("ServiceOptions")
	private Amount serviceOptions = null;
	
	@JsonProperty("StatusInfo")
	private CodeDescription statusInfo = null;
	
	@JsonProperty("ControlNumber")
	private String controlNumber = "";
	
	@JsonIgnore
	public ShipmentServiceOptions() {
		this.serviceOptions = new Amount();
		this.statusInfo = new CodeDescription();
	}

	public Amount getServiceOptions() {
		return serviceOptions;
	}

	public CodeDescription getStatusInfo() {
		return statusInfo;
	}

	public String getControlNumber() {
		return controlNumber;
	}

	public void setControlNumber(String controlNumber) {
		this.controlNumber = controlNumber;
	}

}
