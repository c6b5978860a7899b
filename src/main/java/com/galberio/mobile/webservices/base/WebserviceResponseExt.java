package com.galberio.mobile.webservices.base;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.Fault;
import com.galberio.mobile.webservices.security.UsernameToken;

/**
 * The WebserviceResponseExt class represents the Base Response Class which contains the standard Error and Authentication objects returned with each response.
 * 
 */
public abstract class WebserviceResponseExt
{
	/**
	 * Property for setting the security portion of the service request, includes credential information
	 */
	@JsonProperty("FlexibleAuthentication")
	private UsernameToken UsernameToken = new UsernameToken();

	/**
	 * Property for setting the fault returned with each service request
	 */
	@JsonProperty("Fault")
	private Fault fault = null;

	/**
	 * Property for setting an error returned with each request (so not to be confused with a fault)
	 */
	@JsonProperty("Error")
	private ErrorCode error = new ErrorCode();

	/**
	 * isFaultResponse will return a true or a false depending upon if a fault has been returned.
	 * 
	 * @return boolean
	 */
	public boolean isFaultResponse()
	{
		// A fault exists only when the Fault object was mapped or set, since it starts as null;
		// setFault(null) clears it again.
		return fault != null;
	}

	/**
	 * getFault returns the fault object returned with this request (there may not be one).
	 * 
	 * @return Fault
	 */
	public Fault getFault()
	{
		return fault;
	}

	/**
	 * setFault will set the fault object
	 * 
	 * @param fault
	 *            the new Fault object
	 */
	public void setFault(Fault fault)
	{
		this.fault = fault;

	}

	/**
	 * Get the <code>Error</code> object which is returned in every service response
	 * 
	 * @return <code>ErrorCode</code> object which contains error information from the webservice call
	 */
	public ErrorCode getError()
	{
		// Starts as an empty ErrorCode rather than null, so callers can read it before any
		// response is mapped.
		return error;
	}

	/**
	 * Set the <code>Error</code> object for the service response object
	 * 
	 * @param error
	 *            <code>ErrorCode</code> object which contains error information from the webservice call
	 */
	public void setError(ErrorCode error)
	{
		this.error = error;
	}

	/**
	 * Get the <code>UsernameToken</code> object for this service call
	 * 
	 * @return <code>UsernameToken</code> object for this service call
	 */
	public UsernameToken getUsernameToken()
	{
		return UsernameToken;
	}

	/**
	 * Set the <code>UsernameToken</code> object for this service call
	 * 
	 * @param usernameToken
	 *            <code>UsernameToken</code> object for this service call
	 */
	public void setUsernameToken(UsernameToken usernameToken)
	{
		// The field name is the same as its type name, so inside this class a bare UsernameToken
		// in an expression means the field.
		UsernameToken = usernameToken;
	}

}
