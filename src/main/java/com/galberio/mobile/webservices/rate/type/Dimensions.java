package com.galberio.mobile.webservices.rate.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Dimensions implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("UnitOfMeasurement")
	private UnitOfMeasurement unitOfMeasurement = new UnitOfMeasurement();
	@JsonProperty("Length")
	private String length = "";
	@JsonProperty("Width")
	private String width = "";
	@JsonProperty("Height")
	private String height = "";

	public UnitOfMeasurement getUnitOfMeasurement() {
		return unitOfMeasurement;
	}

	public void setUnitOfMeasurement(UnitOfMeasurement unitOfMeasurement) {
		this.unitOfMeasurement = unitOfMeasurement;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return unitOfMeasurement.isEmpty()
				&& length.length() == 0
				&& width.length() == 0
				&& height.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildDimensionsRequestXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		if (!unitOfMeasurement.isEmpty()) {
			xml.append(unitOfMeasurement.buildUnitOfMeasurementRequestXML("UnitOfMeasurement", namespace));
		}
		xml.append(SoapHelper.element(namespace, "Length", length));
		xml.append(SoapHelper.element(namespace, "Width", width));
		xml.append(SoapHelper.element(namespace, "Height", height));
		return xml.append("</" + tag + ">").toString();
	}
}
