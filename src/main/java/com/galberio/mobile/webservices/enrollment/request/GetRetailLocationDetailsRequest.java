package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * Builds the SOAP envelope asking for retail location details near an address, paged by start
 * index.
 */
public class GetRetailLocationDetailsRequest implements WebServiceRequest {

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
	 * Determines the starting index for returning results.
	 */
	private String startIndex = "";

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

	/**
	 * Gets the start index.
	 * 
	 * @return the startIndex
	 */
	public String getStartIndex() {
		return startIndex;
	}

	/**
	 * Sets the start index.
	 * 
	 * @param startIndex
	 *            the startIndex to set
	 */
	public void setStartIndex(String startIndex) {
		this.startIndex = startIndex;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.galberio.mobile.webservices.base.WebServiceRequest#buildXML()
	 */
	@Override
	public String buildXML() {
		String prefix = "mce";
		// Generate SOAP Header
		StringBuilder requestString = new StringBuilder();
		requestString.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));
		// Generate SOAP Body
		requestString.append("<soapenv:Body>");

		requestString
				.append("<" + prefix + ":GetRetailLocationDetailsRequest>");

		// The request block is always written, even when empty.
		requestString.append(request.buildRequestXML());

		if (!locale.isEmpty()) {
			requestString.append(locale.buildMCLocaleXML("Locale", prefix));
		}

		// A null address is skipped here rather than failing, while an empty Address object is
		// still written.
		if (retailLocationSearchAddress != null)
			requestString.append(retailLocationSearchAddress.buildXml(
					"RetailLocationSearchAddress", prefix));

		// The start index is kept as a string and sent verbatim when not empty. A null value
		// throws.
		if (!startIndex.isEmpty()) {
			requestString.append("<" + prefix + ":StartIndex>");
			requestString.append(startIndex);
			requestString.append("</" + prefix + ":StartIndex>");
		}

		requestString
				.append("</" + prefix + ":GetRetailLocationDetailsRequest>");

		requestString.append("</soapenv:Body>").append("</soapenv:Envelope>");

		return requestString.toString();
	}
}
