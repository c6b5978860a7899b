/*
 * Builds the SOAP envelope for a track history retrack call. It shares the header from SoapHelper,
 * then writes the body: an optional Request block, the user data and one InquiryNumber element per
 * list entry, in that order. The envelope is closed at the end.
 */
package com.galberio.mobile.webservices.track.history.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;
import com.galberio.mobile.webservices.track.history.type.UserData;

import java.util.ArrayList;

public class TrackHistoryRetrackRequest implements WebServiceRequest {

	private Request request = new Request();

	private UserData userData = new UserData();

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

    /**
     * The JSON name is plural, InquiryNumbers, while each XML element written by buildXML is the
     * singular InquiryNumber.
     */
    @JsonProperty("InquiryNumbers")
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
        // The header call opens the Envelope and the whole Header; the Body and the closing
        // Envelope tag are added here.
        XML.append(SoapHelper.buildSoapHeader(NAMESPACE, PRE_TRKH));
        XML.append("<soapenv:Body>");

        XML.append("<" + PRE_TRKH + ":TrackHistoryRetrackRequest>");
        // The Request block is left out when the request reports that it is empty.
        if (!request.isEmpty())
            XML.append(request.buildRequestXML());

        XML.append(userData.buildUserDataXML("UserData", PRE_TRKH));


        // One element per number, in list order; an empty list gives a body with only the request
        // and the user data.
        for (String inquiryNumber : inquiryNumbers){
        	XML.append("<" + PRE_TRKH + ":InquiryNumber>");
            XML.append(inquiryNumber);
            XML.append("</" + PRE_TRKH + ":InquiryNumber>");
        }

        XML.append("</" + PRE_TRKH + ":TrackHistoryRetrackRequest>");
		XML.append("</soapenv:Body>");
        XML.append("</soapenv:Envelope>");
        return XML.toString();
	}
}
