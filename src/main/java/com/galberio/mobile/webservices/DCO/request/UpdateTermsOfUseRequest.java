/*
 * Builds the SOAP envelope for a terms-of-use update keyed by one tracking number: the request
 * header, then a TrackingNumber element, inside the "dco" request element. Jackson binds the two
 * fields by their annotated names.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class UpdateTermsOfUseRequest implements WebServiceRequest {

    @JsonProperty("Request")
    private Request request = new Request();

    @JsonProperty("TrackingNumber")
	private String trackingNumber = "";
    
    public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}
	
	public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
    
	/**
	 * The tracking number is appended as given, without passing through an escaping step, and is
	 * always written. An empty value yields an empty element, and null yields the text "null". A
	 * null request throws NullPointerException.
	 */
	@Override
	public String buildXML() {
		 StringBuilder builder = new StringBuilder();
		 builder.append(SoapHelper.buildSoapHeader(
				 "http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", "dco"));
		 builder.append("<soapenv:Body>");

		 builder.append("<" + "dco"
				 + ":UpdateTermsOfUseRequest>");
		 builder.append(this.request.buildRequestXML());
		 builder.append("<" + "dco" + ":TrackingNumber"
				 + ">");
		 builder.append(this.trackingNumber);
	     builder.append("</" + "dco" + ":TrackingNumber"+ ">");

		 builder.append("</" + "dco" + ":UpdateTermsOfUseRequest>");
		 builder.append("</soapenv:Body>");
		 builder.append("</soapenv:Envelope>");
		  return builder.toString();
	}
}
