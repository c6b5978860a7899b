package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * Wrapper for the "DravoVexResponse" JSON key. The inner response stays null unless it is
 * set or present in the JSON.
 */
public class DravoVexResponseExt extends WebserviceResponseExt {

	@JsonProperty("DravoVexResponse")
	private DravoVexResponse dravoVexResponse;
	
	public DravoVexResponseExt() {
		this.dravoVexResponse = null;
	}

	public DravoVexResponse getDravoVexResponse() {
		return dravoVexResponse;
	}

	public void setDravoVexResponse(DravoVexResponse dravoVexResponse) {
		this.dravoVexResponse = dravoVexResponse;
	}
	
}
