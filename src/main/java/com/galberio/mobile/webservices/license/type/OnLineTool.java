package com.galberio.mobile.webservices.license.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class OnLineTool implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ToolID")
	private String toolID = "";
	@JsonProperty("ToolVersion")
	private String toolVersion = "";

	public String getToolID() {
		return toolID;
	}

	public void setToolID(String toolID) {
		this.toolID = toolID;
	}

	public String getToolVersion() {
		return toolVersion;
	}

	public void setToolVersion(String toolVersion) {
		this.toolVersion = toolVersion;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return toolID.length() == 0
				&& toolVersion.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildOnLineToolXML() {
		String tag = "".length() == 0 ? "OnLineTool" : "" + ":" + "OnLineTool";
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		xml.append(SoapHelper.element("", "ToolID", toolID));
		xml.append(SoapHelper.element("", "ToolVersion", toolVersion));
		return xml.append("</" + tag + ">").toString();
	}
}
