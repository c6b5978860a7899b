package com.galberio.mobile.webservices.ship.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class DryIce implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("RegulationSet")
	private String regulationSet = "";
	@JsonProperty("Weight")
	private String weight = "";

	public String getRegulationSet() {
		return regulationSet;
	}

	public void setRegulationSet(String regulationSet) {
		this.regulationSet = regulationSet;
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
		return regulationSet.length() == 0
				&& weight.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildDryIceRequestXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		xml.append(SoapHelper.element(namespace, "RegulationSet", regulationSet));
		xml.append(SoapHelper.element(namespace, "Weight", weight));
		return xml.append("</" + tag + ">").toString();
	}
}
