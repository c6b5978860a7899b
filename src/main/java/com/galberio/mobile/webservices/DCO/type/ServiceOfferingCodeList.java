/*
 * Wraps a single service code that Jackson binds under the key ServiceCode. Getter auto-detection
 * is off, so the annotated field carries the value.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class ServiceOfferingCodeList implements Serializable {

	@JsonProperty("ServiceCode")
	private String serviceCode = "";

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

}
