package com.galberio.mobile.webservices.ship.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class LabelSpecification implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("LabelImageFormat")
	private String labelImageFormat = "";
	@JsonProperty("HTTPUserAgent")
	private String httpUserAgent = "";

	public String getLabelImageFormat() {
		return labelImageFormat;
	}

	public void setLabelImageFormat(String labelImageFormat) {
		this.labelImageFormat = labelImageFormat;
	}

	public String getHttpUserAgent() {
		return httpUserAgent;
	}

	public void setHttpUserAgent(String httpUserAgent) {
		this.httpUserAgent = httpUserAgent;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return labelImageFormat.length() == 0
				&& httpUserAgent.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildLabelSpecificationRequestXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		xml.append(SoapHelper.element(namespace, "LabelImageFormat", labelImageFormat));
		xml.append(SoapHelper.element(namespace, "HTTPUserAgent", httpUserAgent));
		return xml.append("</" + tag + ">").toString();
	}
}
