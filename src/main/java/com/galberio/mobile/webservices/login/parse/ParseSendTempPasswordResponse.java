/*
 * Builds a send-temporary-password reply by filling only its common web service header. parse
 * creates a fresh SendTempPasswordResponse in the static field, lets
 * ParseWebServiceHeader.parseResponse populate it, then returns it through parseResponse.
 * getInstance lazily creates one shared parser object.
 */
package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.login.response.SendTempPasswordResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

public class ParseSendTempPasswordResponse implements WebServiceResponseParser {
	private static ParseSendTempPasswordResponse instance = null;
	/**
	 * Shared across calls; parse replaces it one parse at a time, so concurrent parses do not
	 * overwrite each other.
	 */
	private static SendTempPasswordResponse validateSendPasswordResponse = null;

	public static ParseSendTempPasswordResponse getInstance() {
		if (instance == null)
			instance = new ParseSendTempPasswordResponse();
		return instance;
	}

	/**
	 * Does not read the string; it returns whatever the latest parse stored, or null before any
	 * parse.
	 */
	public static SendTempPasswordResponse parseResponse(String response) {
		return validateSendPasswordResponse;
	}

	@Override
	public WebServiceResponse parse(String response) {
		synchronized (ParseSendTempPasswordResponse.class) {
			// Replaced on every call so header fields from the previous reply are not kept.
			validateSendPasswordResponse = new SendTempPasswordResponse();
			ParseWebServiceHeader.parseResponse(response, validateSendPasswordResponse);
			return ParseSendTempPasswordResponse.parseResponse(response);
		}
	}
}
