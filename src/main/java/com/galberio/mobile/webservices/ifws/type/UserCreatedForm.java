package com.galberio.mobile.webservices.ifws.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;
import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class UserCreatedForm implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("DocumentID")
	private ArrayList<String> documentID = new ArrayList<String>();

	public ArrayList<String> getDocumentID() {
		return documentID;
	}

	public void setDocumentID(ArrayList<String> documentID) {
		this.documentID = documentID;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return documentID.isEmpty();
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildUserCreatedFormRequestXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		for (String value : documentID) {
			xml.append(SoapHelper.element(namespace, "DocumentID", value));
		}
		return xml.append("</" + tag + ">").toString();
	}
}
