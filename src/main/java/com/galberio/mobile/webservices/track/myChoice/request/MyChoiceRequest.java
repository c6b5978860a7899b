/*
 * Builds the MyChoice request body as XML with the fixed prefix mychoice and the root element
 * MychoiceRequest, and maps the same two values to JSON as ReturnMyChoiceType and UpsLocale.
 */
package com.galberio.mobile.webservices.track.myChoice.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;

public class MyChoiceRequest implements WebServiceRequest {
	
	private String returnMyChoiceType = "";
	private String UPSLocale = "";
	
	@JsonProperty("UpsLocale")
	public String getUPSLocale() {
		return UPSLocale;
	}
	public void setUPSLocale(String uPSLocale) {
		UPSLocale = uPSLocale;
	}
	
	@JsonProperty("ReturnMyChoiceType")
	public String getReturnMyChoiceType() {
		return returnMyChoiceType;
	}
	public void setReturnMyChoiceType(String returnMyChoiceType) {
		this.returnMyChoiceType = returnMyChoiceType;
	}
	/**
	 * Each child is written only when it is non-empty, ReturnMyChoiceType before UpsLocale; with
	 * both empty the result is just <mychoice:MychoiceRequest></mychoice:MychoiceRequest>. Both
	 * fields start as empty strings because equals is called on them.
	 */
	@Override
	public String buildXML() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("<" + "mychoice" + ":"
				+ "MychoiceRequest" + ">");
		if (!returnMyChoiceType.equals("")) {
			strBuilder.append("<" + "mychoice" + ":"
					+ "ReturnMyChoiceType" + ">");
			strBuilder.append(returnMyChoiceType);
			strBuilder.append("</" + "mychoice" + ":"
					+ "ReturnMyChoiceType" + ">");
		}
		if (!UPSLocale.equals("")) {
			strBuilder.append("<" + "mychoice" + ":"
					+ "UpsLocale" + ">");
			strBuilder.append(UPSLocale);
			strBuilder.append("</" + "mychoice" + ":"
					+ "UpsLocale" + ">");
		}
		strBuilder.append("</" + "mychoice" + ":"
				+ "MychoiceRequest" + ">");
		return strBuilder.toString();
	}
}
