/*
 * Builds the SOAP message text for an AvailableShipToCountriesRequest call, carrying the shared
 * request block and an optional country code. buildXML writes the header, the request block and,
 * when it is set, CountryCode, then closes the body and the envelope.
 */
package com.galberio.mobile.webservices.shiputils.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * An AvailableShipToCountriesRequest interface implementation 
 */
public class AvailableShipToCountriesRequest implements WebServiceRequest {

	private Request request = new Request();
	/**
	 * Empty means omit CountryCode; null would throw at the equals check in buildXML.
	 */
	private String countryCode = "";
	
	/**
	 * @return the request
	 */
	public Request getRequest() {
		return request;
	}

	/**
	 * @param request to set
	 */
	public void setRequest(Request request) {
		this.request = request;
	}	

	/**
	 * @return the countryCode
	 */
	public String getCountryCode() {
		return countryCode;
	}

	/**
	 * @param countryCode to set
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}	
	
	@Override
	public String buildXML() {		
		StringBuilder requestBuilder = new StringBuilder();
		
		String namespace = "shiputils";
		String namespaceURI = "http://www.galberio.com/XMLSchema/XOLTWS/ShipUtils/v1.0";
		
		requestBuilder.append(SoapHelper.buildSoapHeader(namespaceURI, namespace));
		requestBuilder.append("<soapenv:Body>");
		requestBuilder.append("<" + namespace + ":" + "AvailableShipToCountriesRequest" + ">");
			
		// The request block comes before any CountryCode, so that is their order in the body.
		requestBuilder.append(request.buildRequestXML());
		
		// For example, a country code of X gives a CountryCode element holding X, and an empty
		// code gives none.
		if(!countryCode.equals(""))
		{
			requestBuilder.append("<" + namespace + ":" + "CountryCode" + ">");
			requestBuilder.append(countryCode);
			requestBuilder.append("</" + namespace + ":" + "CountryCode" + ">");
		}
		
		requestBuilder.append("</" + namespace + ":" + "AvailableShipToCountriesRequest" + ">");
		requestBuilder.append("</soapenv:Body>");
		requestBuilder.append("</soapenv:Envelope>");
		
		return requestBuilder.toString();
	}

}
