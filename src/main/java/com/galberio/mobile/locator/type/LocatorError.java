/*
 * Describes a locator error by severity, code, description, minimum retry seconds and a nested
 * ErrorLocation, all bound to JSON keys.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.license.type.ErrorLocation;

import java.io.Serializable;

public class LocatorError implements Serializable
{
	/**
	 * Runs after the field initializers, so errorLocation is non-null even though its declaration
	 * says null.
	 */
	public LocatorError()
	{
		errorLocation = new ErrorLocation();
	}
	@JsonProperty("ErrorSeverity")
	private String errorSeverity = "";
	@JsonProperty("ErrorCode")
	private String errorCode = "";
	@JsonProperty("ErrorDescription")
	private String errorDescription = "";
	@JsonProperty("MinimumRetrySeconds")
	private String minimumRetrySeconds = "";
	@JsonProperty("ErrorLocation")
	private ErrorLocation errorLocation = null;
	/**
	 * The only getter, so the other error fields can be read only through serialization.
	 */
	public String getErrorCode()
	{
		return errorCode;
	}

}
