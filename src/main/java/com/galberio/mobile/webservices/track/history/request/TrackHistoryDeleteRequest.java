/*
 * Builds the SOAP envelope for a track history delete call. SoapHelper supplies the envelope
 * opening and the header; this class adds the body holding an optional Request block, the user
 * data and one InquiryNumber element per list entry, in that order, and then closes the envelope.
 * Jackson maps the JSON names through the annotated getters.
 */
package com.galberio.mobile.webservices.track.history.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;
import com.galberio.mobile.webservices.track.history.type.UserData;

import java.util.ArrayList;

public class TrackHistoryDeleteRequest implements WebServiceRequest {

	@JsonProperty("")
	private Request request = new Request();
	
	private UserData userData = new UserData();
	
	/**
	 * Each entry becomes one InquiryNumber element, in list order; an empty list writes none.
	 */
	private ArrayList<String> inquiryNumbers = new ArrayList<String>();
	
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

    @JsonProperty("InquiryNumber")
	public ArrayList<String> getInquiryNumbers() {
		return inquiryNumbers;
	}

	public void setInquiryNumbers(ArrayList<String> inquiryNumbers) {
		this.inquiryNumbers = inquiryNumbers;
	}

	@Override
	public String buildXML(){
		String PRE_TRKH = "trkh";
        StringBuilder XML = new StringBuilder();
        String NAMESPACE = "http://www.galberio.com/XMLSchema/XOLTWS/TrackHistory/v1.0";
        // The header call opens the Envelope and writes the whole Header, which is why this method
        // closes the Envelope itself. With the TrackHistory namespace neither optional extra
        // namespace is added.
        XML.append(SoapHelper.buildSoapHeader(NAMESPACE, PRE_TRKH));
        XML.append("<soapenv:Body>");

        XML.append("<" + PRE_TRKH + ":TrackHistoryDeleteRequest>");
        // The Request block is written only when the request reports that it is not empty.
        if (!request.isEmpty())
            XML.append(request.buildRequestXML());

        XML.append(userData.buildUserDataXML("UserData", PRE_TRKH));
        
        for (String inquiryNumber : inquiryNumbers){
        	XML.append("<" + PRE_TRKH + ":InquiryNumber>");
            // Each number goes in as the text of its element, exactly as it is held in the list.
            XML.append(inquiryNumber);
            XML.append("</" + PRE_TRKH + ":InquiryNumber>");
        }
        
        XML.append("</" + PRE_TRKH + ":TrackHistoryDeleteRequest>");
		XML.append("</soapenv:Body>");
        XML.append("</soapenv:Envelope>");
        return XML.toString();
	}
}
