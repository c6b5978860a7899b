/*
 * Describes a service search by time, service code and service option code; callers set the time
 * and service code, while the option code has no setter here.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

public class ServiceSearch implements Serializable
{
	@JsonProperty("Time")
	private String time = "";
	@JsonProperty("ServiceCode")
	private CodeDescription serviceCode = null;
	@JsonProperty("ServiceOptionCode")
	private CodeDescription serviceOptionCode = null;
	public void setTime(String time)
	{
		this.time = time;
	}
	public void setServiceCode(CodeDescription serviceCode)
	{
		this.serviceCode = serviceCode;
	}
}
