/*
 * Builds the SOAP envelope for a track history update call, preceded by an XML declaration. The
 * body holds an optional Request block, the user data, an UpdateNicknameOnlyIndicator element only
 * when the flag is set, and one TrackHistoryData block per list entry, in that order. Each entry
 * writes its own XML through buildTrackHistoryDataXML.
 */
package com.galberio.mobile.webservices.track.history.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;
import com.galberio.mobile.webservices.track.history.type.TrackHistoryData;
import com.galberio.mobile.webservices.track.history.type.UserData;

import java.util.ArrayList;

public class TrackHistoryUpdateRequest implements WebServiceRequest {

	private ArrayList<TrackHistoryData> trackHistoryData = new ArrayList<TrackHistoryData>();
	private Request request = new Request();
	/**
	 * When false, no indicator element is written at all.
	 */
	private boolean updateNicknameOnlyIndicator = false;
	private UserData userData = new UserData();

	@JsonProperty("Request")
	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

    @JsonProperty("UpdateNicknameOnlyIndicator")
	public boolean getUpdateNicknameOnlyIndicator() {
		return updateNicknameOnlyIndicator;
	}

	/**
	 * Any non-null string sets the flag, even "false"; null leaves it unchanged. This overload
	 * never sets the flag back to false.
	 */
	public void setUpdateNicknameOnlyIndicator(String updateNicknameOnlyIndicator) {
		if(updateNicknameOnlyIndicator!=null)
			this.updateNicknameOnlyIndicator = true;
	}

	public void setUpdateNicknameOnlyIndicator(boolean updateNicknameOnlyIndicator) {
		this.updateNicknameOnlyIndicator = updateNicknameOnlyIndicator;
	}

	@JsonProperty("UserData")
	public UserData getUserData() {
		return userData;
	}

	public void setUserData(UserData userData) {
		this.userData = userData;
	}

    @JsonProperty("TrackHistoryData")
	public ArrayList<TrackHistoryData> getTrackHistoryData() {
		return trackHistoryData;
	}

	public void setTrackHistoryData(ArrayList<TrackHistoryData> trackHistoryData) {
		this.trackHistoryData = trackHistoryData;
	}

	@Override
	public String buildXML(){
		String PRE_TRKH = "trkh";
        StringBuilder XML = new StringBuilder();
        // Among the request builders shown, only this one starts with an XML declaration, and it
        // declares iso-8859-15 as the encoding.
        XML.append("<?xml version=\"1.0\" encoding=\"iso-8859-15\"?>");
        String NAMESPACE = "http://www.galberio.com/XMLSchema/XOLTWS/TrackHistory/v1.0";
        XML.append(SoapHelper.buildSoapHeader(NAMESPACE, PRE_TRKH));
        XML.append("<soapenv:Body>");

        XML.append("<" + PRE_TRKH + ":TrackHistoryUpdateRequest>");
        if (!request.isEmpty())
            XML.append(request.buildRequestXML());
        
        XML.append(userData.buildUserDataXML("UserData", PRE_TRKH));

        // Written only when the flag is set, so the text appended is always "true".
        if (updateNicknameOnlyIndicator) {
     		XML.append("<" + PRE_TRKH + ":UpdateNicknameOnlyIndicator>");
     		XML.append(updateNicknameOnlyIndicator);
     		XML.append("</" + PRE_TRKH + ":UpdateNicknameOnlyIndicator>");
     	}
     	
        // Each entry writes itself, using the element name TrackHistoryData and the trkh prefix;
        // an empty list writes no entries.
        for (TrackHistoryData trackHistory : trackHistoryData){
        	XML.append(trackHistory.buildTrackHistoryDataXML("TrackHistoryData", PRE_TRKH));
        }
        XML.append("</" + PRE_TRKH + ":TrackHistoryUpdateRequest>");
		XML.append("</soapenv:Body>");
        XML.append("</soapenv:Envelope>");
        return XML.toString();
	}
}
