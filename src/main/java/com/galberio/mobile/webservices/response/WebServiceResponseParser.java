/*
 * Contract for turning a raw response string into a WebServiceResponse.
 */
package com.galberio.mobile.webservices.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public interface WebServiceResponseParser {
	public WebServiceResponse parse(String responseString);
}
