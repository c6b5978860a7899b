package com.galberio.mobile.webservices.rate.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class RestrictedArticles implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("AlcoholicBeveragesIndicator")
	private boolean alcoholicBeveragesIndicator = false;
	@JsonProperty("DiagnosticSpecimensIndicator")
	private boolean diagnosticSpecimensIndicator = false;

	public boolean isAlcoholicBeveragesIndicator() {
		return alcoholicBeveragesIndicator;
	}

	public void setAlcoholicBeveragesIndicator(boolean alcoholicBeveragesIndicator) {
		this.alcoholicBeveragesIndicator = alcoholicBeveragesIndicator;
	}

	public boolean isDiagnosticSpecimensIndicator() {
		return diagnosticSpecimensIndicator;
	}

	public void setDiagnosticSpecimensIndicator(boolean diagnosticSpecimensIndicator) {
		this.diagnosticSpecimensIndicator = diagnosticSpecimensIndicator;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return !alcoholicBeveragesIndicator
				&& !diagnosticSpecimensIndicator;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildRestrictedArticlesRequestXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		if (alcoholicBeveragesIndicator) {
			xml.append(namespace.length() == 0 ? "<AlcoholicBeveragesIndicator/>" : "<" + namespace + ":AlcoholicBeveragesIndicator/>");
		}
		if (diagnosticSpecimensIndicator) {
			xml.append(namespace.length() == 0 ? "<DiagnosticSpecimensIndicator/>" : "<" + namespace + ":DiagnosticSpecimensIndicator/>");
		}
		return xml.append("</" + tag + ">").toString();
	}
}
