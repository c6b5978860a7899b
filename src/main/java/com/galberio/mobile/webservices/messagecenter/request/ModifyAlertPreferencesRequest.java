/*
 * Builds the SOAP envelope that changes alert preferences. It holds the common request block, the
 * identifier of the preference set and one AlertPreference element per list entry. Callers fill
 * the list through getAlertPreferences before calling buildXML.
 */
package com.galberio.mobile.webservices.messagecenter.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.messagecenter.type.AlertPreference;
import com.galberio.mobile.webservices.messagecenter.type.AlertPreferenceIdentifier;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

public class ModifyAlertPreferencesRequest implements WebServiceRequest {

	private Request request = new Request();
	private AlertPreferenceIdentifier alertPreferenceId = new AlertPreferenceIdentifier();
	/**
	 * getAlertPreferences returns this list itself. Entries are written in the order they were
	 * added, and an empty list leaves only the request and identifier blocks.
	 */
	private ArrayList<AlertPreference> alertPreferences = new ArrayList<AlertPreference>();
	private boolean returnPreferencesIndicator = false;
	private String modification = "";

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

	public ArrayList<AlertPreference> getAlertPreferences() {
		return alertPreferences;
	}

	public boolean isReturnPreferencesIndicator() {
		return returnPreferencesIndicator;
	}

	public void setReturnPreferencesIndicator(boolean returnPreferencesIndicator) {
		this.returnPreferencesIndicator = returnPreferencesIndicator;
	}

	public String getModification() {
		return modification;
	}

	public void setModification(String modification) {
		this.modification = modification;
	}

	@Override
	public String buildXML() {
		StringBuilder requestXML = new StringBuilder();

		String PRE = "msgctr";
		String NAMESPACE = "http://www.galberio.com/XMLSchema/XOLTWS/MessageCenter/v1.0";

		requestXML.append(SoapHelper.buildSoapHeader(NAMESPACE, PRE));
		requestXML.append("<soapenv:Body>");
		requestXML.append("<" + PRE + ":ModifyAlertPreferencesRequest>");
		requestXML.append(request.buildRequestXML());
		// The identifier block is always written, and always before any preference.
		requestXML.append(alertPreferenceId.buildAlertPreferenceIDXML("AlertPreferenceId", PRE));

		// Example: two entries give two sibling AlertPreference elements, each built by its own
		// buildAlertPreferenceXML with the msgctr prefix.
		for (AlertPreference alertPreference : alertPreferences) {
			requestXML.append(alertPreference.buildAlertPreferenceXML("AlertPreference", PRE));
		}

		requestXML.append("</" + PRE + ":ModifyAlertPreferencesRequest>");
		requestXML.append("</soapenv:Body>");
		// The envelope is only closed here; its opening comes from the SoapHelper header, so that
		// header must be appended first.
		requestXML.append("</soapenv:Envelope>");

		return requestXML.toString();
	}
}
