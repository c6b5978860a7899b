package com.galberio.mobile.webservices.shiputils.response;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class DeclaredValueLimitResponse extends WebServiceResponse {
	private static final long serialVersionUID = 1L;

	@JsonProperty("MaxValue")
	private String maxValue = "";
	@JsonProperty("MinValue")
	private String minValue = "";
	@JsonProperty("CurrencyCode")
	private String currencyCode = "";

	public String getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(String maxValue) {
		this.maxValue = maxValue;
	}

	public String getMinValue() {
		return minValue;
	}

	public void setMinValue(String minValue) {
		this.minValue = minValue;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
}
