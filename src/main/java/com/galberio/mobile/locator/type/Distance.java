/*
 * Distance value kept as a string, plus its unit. The constructor creates the unit object, so
 * getUnitOfMeasurement is non-null unless the JSON sets it to null.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

public class Distance implements Serializable {

	@JsonProperty("Value")
	private String value = "";

	@JsonProperty("UnitOfMeasurement")
	private CodeDescription unitOfMeasurement = null;

	public String getValue() {
		return value;
	}

	public CodeDescription getUnitOfMeasurement() {
		return unitOfMeasurement;
	}

	public Distance() {
		unitOfMeasurement = new CodeDescription();
	}
}
