/*
 * Builds the SOAP envelope that asks the message center for alert preferences, picked by an
 * AlertPreferenceIdentifier and optionally narrowed by a media type. Every body element uses the
 * msgctr prefix, passed with the namespace to the SoapHelper header.
 */
package com.galberio.mobile.webservices.messagecenter.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.messagecenter.type.AlertPreferenceIdentifier;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetAlertPreferencesRequest implements WebServiceRequest {

	private Request request = new Request();
	private AlertPreferenceIdentifier alertPreferenceId = new AlertPreferenceIdentifier();
	/**
	 * An empty string means no MediaType element is written. A null set through setMediaType makes
	 * the equals check in buildXML throw NullPointerException.
	 */
	private String mediaType = "";

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public AlertPreferenceIdentifier getAlertPreferenceId() {
		return alertPreferenceId;
	}

	public void setAlertPreferenceId(AlertPreferenceIdentifier alertPreferenceId) {
		this.alertPreferenceId = alertPreferenceId;
	}

	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	@Override
	public String buildXML() {
		StringBuilder requestXML = new StringBuilder();

		String PRE = "msgctr";
		String NAMESPACE = "http://www.galberio.com/XMLSchema/XOLTWS/MessageCenter/v1.0";

		requestXML.append(SoapHelper.buildSoapHeader(NAMESPACE, PRE));
		requestXML.append("<soapenv:Body>");
		requestXML.append("<" + PRE + ":GetAlertPreferencesRequest>");
		requestXML.append(request.buildRequestXML());
		// The identifier block is always written, before the optional media type.
		requestXML.append(alertPreferenceId.buildAlertPreferenceIDXML("AlertPreferenceId", PRE));

		// Example: mediaType EMAIL adds <msgctr:MediaType>EMAIL</msgctr:MediaType>, and the
		// default empty string leaves it out. The value is appended as given, without XML
		// escaping.
		if (!mediaType.equals("")) {
			requestXML.append("<" + PRE + ":MediaType>");
			requestXML.append(mediaType);
			requestXML.append("</" + PRE + ":MediaType>");
		}

		requestXML.append("</" + PRE + ":GetAlertPreferencesRequest>");
		requestXML.append("</soapenv:Body>");
		requestXML.append("</soapenv:Envelope>");

		return requestXML.toString();
	}
}
