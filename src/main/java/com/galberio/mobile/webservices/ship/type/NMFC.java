package com.galberio.mobile.webservices.ship.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class NMFC implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("PrimeCode")
	private String primeCode = "";
	@JsonProperty("SubCode")
	private String subCode = "";

	public String getPrimeCode() {
		return primeCode;
	}

	public void setPrimeCode(String primeCode) {
		this.primeCode = primeCode;
	}

	public String getSubCode() {
		return subCode;
	}

	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return primeCode.length() == 0
				&& subCode.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildNMFCRequestXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		xml.append(SoapHelper.element(namespace, "PrimeCode", primeCode));
		xml.append(SoapHelper.element(namespace, "SubCode", subCode));
		return xml.append("</" + tag + ">").toString();
	}
}
