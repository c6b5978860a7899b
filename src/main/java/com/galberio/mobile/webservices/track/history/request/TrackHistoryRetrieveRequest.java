/*
 * Builds the SOAP envelope for a track history retrieve call. The body carries only an optional
 * Request block and the user data, placed inside the envelope and header from SoapHelper.
 */
package com.galberio.mobile.webservices.track.history.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;
import com.galberio.mobile.webservices.track.history.type.UserData;

public class TrackHistoryRetrieveRequest implements WebServiceRequest {

	private Request request = new Request();
	
	private UserData userData = new UserData();
	
	
	@JsonProperty("Request")
	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	@JsonProperty("UserData")
	public UserData getUserData() {
		return userData;
	}

	public void setUserData(UserData userData) {
		this.userData = userData;
	}

	@Override
	public String buildXML(){
		String PRE_TRKH = "trkh";
        StringBuilder XML = new StringBuilder();
        String NAMESPACE = "http://www.galberio.com/XMLSchema/XOLTWS/TrackHistory/v1.0";
        // The header call opens the Envelope and writes the Header, so this method closes both the
        // Body and the Envelope.
        XML.append(SoapHelper.buildSoapHeader(NAMESPACE, PRE_TRKH));
        XML.append("<soapenv:Body>");

        XML.append("<" + PRE_TRKH + ":TrackHistoryRetrieveRequest>");
        // The Request block is written only when the request is not empty.
        if (!request.isEmpty())
            XML.append(request.buildRequestXML());

        // User data is always written, under the element name UserData with the trkh prefix.
        XML.append(userData.buildUserDataXML("UserData", PRE_TRKH));
        
        XML.append("</" + PRE_TRKH + ":TrackHistoryRetrieveRequest>");
		XML.append("</soapenv:Body>");
        XML.append("</soapenv:Envelope>");
        return XML.toString();
	}
}
