package com.galberio.mobile.webservices.messagecenter.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

public class AlertPreferenceIdentifier implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return true;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildAlertPreferenceIDXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		return xml.append("</" + tag + ">").toString();
	}
}
