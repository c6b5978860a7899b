package com.galberio.mobile.webservices.rate.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class BillingWeight implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("UnitOfMeasurement")
	private CodeDescription unitOfMeasurement = new CodeDescription();
	@JsonProperty("Weight")
	private String weight = "";

	public CodeDescription getUnitOfMeasurement() {
		return unitOfMeasurement;
	}

	public void setUnitOfMeasurement(CodeDescription unitOfMeasurement) {
		this.unitOfMeasurement = unitOfMeasurement;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
