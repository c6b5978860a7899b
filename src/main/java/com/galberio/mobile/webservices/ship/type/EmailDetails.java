package com.galberio.mobile.webservices.ship.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;
import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class EmailDetails implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("EMailAddress")
	private ArrayList<String> eMailAddress = new ArrayList<String>();
	@JsonProperty("Subject")
	private String subject = "";
	@JsonProperty("Memo")
	private String memo = "";

	public ArrayList<String> getEMailAddress() {
		return eMailAddress;
	}

	public void setEMailAddress(ArrayList<String> eMailAddress) {
		this.eMailAddress = eMailAddress;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return eMailAddress.isEmpty()
				&& subject.length() == 0
				&& memo.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildEMailDetailsRequestXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		for (String value : eMailAddress) {
			xml.append(SoapHelper.element(namespace, "EMailAddress", value));
		}
		xml.append(SoapHelper.element(namespace, "Subject", subject));
		xml.append(SoapHelper.element(namespace, "Memo", memo));
		return xml.append("</" + tag + ">").toString();
	}
}
