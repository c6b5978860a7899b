package com.galberio.mobile.webservices.rate.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class DeliveryConfirmation implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("DCISType")
	private String dcisType = "";

	public String getDcisType() {
		return dcisType;
	}

	public void setDcisType(String dcisType) {
		this.dcisType = dcisType;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return dcisType.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildDeliveryConfirmationRequestXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		xml.append(SoapHelper.element(namespace, "DCISType", dcisType));
		return xml.append("</" + tag + ">").toString();
	}
}
