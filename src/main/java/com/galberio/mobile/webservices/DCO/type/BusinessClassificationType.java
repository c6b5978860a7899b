/*
 * Holds a business classification code and description, exposed to Jackson through the annotated
 * fields because getter auto-detection is turned off.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility=Visibility.NONE)
public class BusinessClassificationType implements Serializable {

	@JsonProperty("BusinessClassificationCode")
	private String businessClassificationCode = "";
	
	/**
	 * The Java name is shortened but the JSON property is BusinessClassificationDescription, so
	 * renaming the field leaves the JSON unchanged, while changing the annotation does not.
	 */
	@JsonProperty("BusinessClassificationDescription")
	private String businessClassificationDesc = "";

	public String getBusinessClassificationCode() {
		return businessClassificationCode;
	}

	public void setBusinessClassificationCode(String businessClassificationCode) {
		this.businessClassificationCode = businessClassificationCode;
	}

	public String getBusinessClassificationDesc() {
		return businessClassificationDesc;
	}

	public void setBusinessClassificationDesc(String businessClassificationDesc) {
		this.businessClassificationDesc = businessClassificationDesc;
	}
}
