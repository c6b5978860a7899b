/*
 * Holds a response status: a transaction reference, a LocatorError, and a status code and
 * description, all bound to JSON keys.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.license.type.TransactionReference;

import java.io.Serializable;

public class ResponseInfo implements Serializable
{
	@JsonProperty("TransactionReference")
	private TransactionReference transactionReference = null;
	@JsonProperty("Error")
	private LocatorError error = null;
	@JsonProperty("ResponseStatusCode")
	private String responseStatusCode = "";
	@JsonProperty("ResponseStatusDescription")
	private String responseStatusDescription = "";
	/**
	 * Returns null when the response carried no Error key, since the field starts null, so check
	 * before calling getErrorCode.
	 */
	public LocatorError getError()
	{
		return error;
	}

	
}
