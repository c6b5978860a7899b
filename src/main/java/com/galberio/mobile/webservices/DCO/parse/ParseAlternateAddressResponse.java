package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.AlternateAddressResponse;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;

/**
 * An alternate address response carries the same status, faults and ChargeInformation blocks as a
 * DCO rate response, so ParseDCORateResponse reads it and the parts are handed over.
 */
public class ParseAlternateAddressResponse {

	public static AlternateAddressResponse parseResponse(String xml) {
		DCORateResponse rate = ParseDCORateResponse.parseResponse(xml);
		AlternateAddressResponse response = new AlternateAddressResponse();
		response.setResponse(rate.getResponse());
		response.setError(rate.getError());
		if (rate.isFaultResponse()) {
			response.setHasFault("true");
		}
		response.setChargeInformation(rate.getChargeInformation());
		return response;
	}
}
