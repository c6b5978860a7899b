/*
 * Builds a restore-user-IDs reply by filling only its common web service header. parse creates a
 * fresh RestoreUserIDsResponse in the static field, lets ParseWebServiceHeader.parseResponse
 * populate it, then returns it through parseResponse. getInstance lazily creates one shared parser
 * object.
 */
package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.login.response.RestoreUserIDsResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

public class ParseRestoreUserIDsResponse implements WebServiceResponseParser {
	private static ParseRestoreUserIDsResponse instance = null;
	/**
	 * Shared across calls; parse replaces it one parse at a time, so concurrent parses do not
	 * overwrite each other.
	 */
	private static RestoreUserIDsResponse validateSendIdResponse = null;

	public static ParseRestoreUserIDsResponse getInstance() {
		if (instance == null)
			instance = new ParseRestoreUserIDsResponse();
		return instance;
	}

	/**
	 * Ignores its argument and returns the object stored by the latest parse, or null if parse has
	 * not run.
	 */
	public static RestoreUserIDsResponse parseResponse(String response) {
		return validateSendIdResponse;
	}

	@Override
	public WebServiceResponse parse(String response) {
		synchronized (ParseRestoreUserIDsResponse.class) {
			// A new object each call, so header values from an earlier reply are not carried over.
			validateSendIdResponse = new RestoreUserIDsResponse();
			ParseWebServiceHeader.parseResponse(response, validateSendIdResponse);
			return ParseRestoreUserIDsResponse.parseResponse(response);
		}
	}
}
