package com.galberio.mobile.webservices.rate.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Schedule implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("PickupDay")
	private String pickupDay = "";
	@JsonProperty("Method")
	private String method = "";

	public String getPickupDay() {
		return pickupDay;
	}

	public void setPickupDay(String pickupDay) {
		this.pickupDay = pickupDay;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return pickupDay.length() == 0
				&& method.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildScheduleRequestXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		xml.append(SoapHelper.element(namespace, "PickupDay", pickupDay));
		xml.append(SoapHelper.element(namespace, "Method", method));
		return xml.append("</" + tag + ">").toString();
	}
}
