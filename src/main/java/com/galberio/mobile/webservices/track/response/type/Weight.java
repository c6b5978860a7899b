package com.galberio.mobile.webservices.track.response.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Weight implements Serializable {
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

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return unitOfMeasurement.isEmpty()
				&& weight.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildWeightInfoXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		if (!unitOfMeasurement.isEmpty()) {
			xml.append(unitOfMeasurement.buildCodeDescriptionType("UnitOfMeasurement", namespace));
		}
		xml.append(SoapHelper.element(namespace, "Weight", weight));
		return xml.append("</" + tag + ">").toString();
	}
}
