package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

/**
 * The Class GetLocationDetailsRequest.
 */
public class GetLocationDetailsRequest implements WebServiceRequest {

	/*
	 * Information related to the XML request.
	 */
	private Request request = new Request();

	/*
	 * Information about the Locale.
	 */
	private MCELocale locale = new MCELocale();

	/*
	 * List of location IDs for which you would like to get detailed
	 * information.
	 */
	private ArrayList<String> locationIdList = new ArrayList<String>();;

	/**
	 * Gets the request.
	 * 
	 * @return the request
	 */
	public Request getRequest() {
		return request;
	}

	/**
	 * Sets the request.
	 * 
	 * @param request
	 *            the request to set
	 */
	public void setRequest(Request request) {
		this.request = request;
	}

	/**
	 * Gets the locale.
	 * 
	 * @return the locale
	 */
	public MCELocale getLocale() {
		return locale;
	}

	/**
	 * Sets the locale.
	 * 
	 * @param locale
	 *            the locale to set
	 */
	public void setLocale(MCELocale locale) {
		this.locale = locale;
	}

	/**
	 * Gets the location ID list.
	 * 
	 * @return the locationIdList
	 */
	public ArrayList<String> getLocationIdList() {
		return locationIdList;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.base.WebServiceRequest#buildXML()
	 */
	@Override
	public String buildXML() {
		// The same prefix must be passed to the SOAP header, where it is bound to the namespace,
		// and used on every element below, or the body elements would be unbound.
		String prefix = "mce";
		// Generate SOAP Header
		StringBuilder requestString = new StringBuilder();
		requestString.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));
		// Generate SOAP Body
		requestString.append("<soapenv:Body>");

		requestString.append("<" + prefix + ":GetLocationDetailsRequest>");

		// Request and Locale are left out entirely when empty rather than sent as empty elements.
		if (!request.isEmpty()) {
			requestString.append(request.buildRequestXML());
		}

		if (!locale.isEmpty()) {
			requestString.append(locale.buildMCLocaleXML("Locale", prefix));
		}

		// An empty list produces no ListOfLocationIDs wrapper at all. IDs are appended as given,
		// with no escaping, so a value holding "<" or "&" would break the XML.
		if (locationIdList.size() > 0) {
			requestString.append("<" + prefix + ":ListOfLocationIDs>");
			for (String locationId : locationIdList) {
				requestString.append("<" + prefix + ":LocationID>");
				requestString.append(locationId);
				requestString.append("</" + prefix + ":LocationID>");
			}
			requestString.append("</" + prefix + ":ListOfLocationIDs>");
		}

		// Elements are closed in reverse order of opening: request, then Body, then Envelope.
		requestString.append("</" + prefix + ":GetLocationDetailsRequest>");

		requestString.append("</soapenv:Body>").append("</soapenv:Envelope>");

		return requestString.toString();
	}
}
