package com.galberio.mobile.webservices.enrollment.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class SubCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("SubCategoryCode")
	private String subCategoryCode = "";
	@JsonProperty("EffectiveStartDate")
	private String effectiveStartDate = "";
	@JsonProperty("EffectiveEndDate")
	private String effectiveEndDate = "";
	@JsonProperty("AuthenticationRequired")
	private String authenticationRequired = "";

	public String getSubCategoryCode() {
		return subCategoryCode;
	}

	public void setSubCategoryCode(String subCategoryCode) {
		this.subCategoryCode = subCategoryCode;
	}

	public String getEffectiveStartDate() {
		return effectiveStartDate;
	}

	public void setEffectiveStartDate(String effectiveStartDate) {
		this.effectiveStartDate = effectiveStartDate;
	}

	public String getEffectiveEndDate() {
		return effectiveEndDate;
	}

	public void setEffectiveEndDate(String effectiveEndDate) {
		this.effectiveEndDate = effectiveEndDate;
	}

	public String getAuthenticationRequired() {
		return authenticationRequired;
	}

	public void setAuthenticationRequired(String authenticationRequired) {
		this.authenticationRequired = authenticationRequired;
	}
}
