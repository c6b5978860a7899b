package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

import unnamed.DisplayUtils;

/**
 * The Class GetLocationsRequest.
 */
public class GetLocationsRequest implements WebServiceRequest {

	/*
	 * Information related to the XML request.
	 */
	private Request request = new Request();

	/*
	 * Information about the Locale.
	 */
	private MCELocale locale = new MCELocale();

	/*
	 * Specifies the location to search from.
	 */
	private Address retailLocationSearchAddress = new Address();

	/*
	 * List of types of locations being searched for.
	 */
	private ArrayList<String> locationTypes = new ArrayList<String>();;

	/*
	 * If set, an empty CloseProximityIndicator element is sent.
	 */
	private boolean closeProximityIndicator = false;

	/**
	 * Empty strings mean "not sent": buildXML skips each of these three when null or empty.
	 */
	private String requestType = "";

	private String searchRadius = "";

	private String requestOptionType = "";

	/**
	 * Gets the close proximity indicator.
	 * 
	 * @return the closeProximityIndicator
	 */
	public boolean isCloseProximityIndicator() {
		return closeProximityIndicator;
	}

	/**
	 * Sets the close proximity indicator.
	 * 
	 * @param closeProximityIndicator
	 *            the closeProximityIndicator to set
	 */
	public void setCloseProximityIndicator(boolean closeProximityIndicator) {
		this.closeProximityIndicator = closeProximityIndicator;
	}

	/**
	 * Gets the location types.
	 * 
	 * @return the locationTypes
	 */
	public ArrayList<String> getLocationTypes() {
		return locationTypes;
	}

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
	 * Gets the retail location search address.
	 * 
	 * @return the retailLocationSearchAddress
	 */
	public Address getRetailLocationSearchAddress() {
		return retailLocationSearchAddress;
	}

	/**
	 * Sets the retail location search address.
	 * 
	 * @param retailLocationSearchAddress
	 *            the retailLocationSearchAddress to set
	 */
	public void setRetailLocationSearchAddress(
			Address retailLocationSearchAddress) {
		this.retailLocationSearchAddress = retailLocationSearchAddress;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.base.WebServiceRequest#buildXML()
	 */
	@Override
	public String buildXML() {
		// This prefix is bound to the namespace in the header and must match every element tag in
		// the body.
		String prefix = "mce";
		// Generate SOAP Header
		StringBuilder requestString = new StringBuilder();
		requestString.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));
		// Generate SOAP Body
		requestString.append("<soapenv:Body>");

		requestString.append("<" + prefix + ":GetLocationsRequest>");

		if (!request.isEmpty()) {
			requestString.append(request.buildRequestXML());
		}

		if (!locale.isEmpty()) {
			requestString.append(locale.buildMCLocaleXML("Locale", prefix));
		}

		// The search address is always appended, with no empty check, so it throws if set to null.
		requestString.append(retailLocationSearchAddress.buildXml(
				"RetailLocationSearchAddress", prefix));

		// Location types are appended raw, one LocationType element each; an empty list omits the
		// wrapper.
		if (locationTypes.size() > 0) {
			requestString.append("<" + prefix + ":ListOfLocationTypes>");
			for (String locationType : locationTypes) {
				requestString.append("<" + prefix + ":LocationType>");
				requestString.append(locationType);
				requestString.append("</" + prefix + ":LocationType>");
			}
			requestString.append("</" + prefix + ":ListOfLocationTypes>");
		}

		// This is sent as a self-closing element with no value; false means the element is absent,
		// not "false".
		if (closeProximityIndicator) {
			requestString.append("<" + prefix + ":CloseProximityIndicator/>");
		}

		// These three optional fields are skipped when null or empty, unlike the equals("") checks
		// used in other requests.
		if (!DisplayUtils.isNullOrEmpty(requestType)) {
			requestString.append("<" + prefix + ":RequestType>");
			requestString.append(requestType);
			requestString.append("</" + prefix + ":RequestType>");
		}

		if (!DisplayUtils.isNullOrEmpty(searchRadius)) {
			requestString.append("<" + prefix + ":SearchRadius>");
			requestString.append(searchRadius);
			requestString.append("</" + prefix + ":SearchRadius>");
		}

		if (!DisplayUtils.isNullOrEmpty(requestOptionType)) {
			requestString.append("<" + prefix + ":RequestOptionType>");
			requestString.append(requestOptionType);
			requestString.append("</" + prefix + ":RequestOptionType>");
		}

		requestString.append("</" + prefix + ":GetLocationsRequest>");

		requestString.append("</soapenv:Body>").append("</soapenv:Envelope>");

		return requestString.toString();
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public String getSearchRadius() {
		return searchRadius;
	}

	public void setSearchRadius(String searchRadius) {
		this.searchRadius = searchRadius;
	}

	public String getRequestOptionType() {
		return requestOptionType;
	}

	public void setRequestOptionType(String requestOptionType) {
		this.requestOptionType = requestOptionType;
	}

}
