package com.galberio.mobile.webservices.base;

import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.common.CommonResponse;
import com.galberio.mobile.webservices.common.error.Errors;

import java.io.Serializable;

/**
 * Interface implementation for a web service response
 */
@SuppressWarnings("serial")
public interface Response extends Serializable
{
	/**
	 * Get the <code>CommonResponse</code> object for inspection of API responses
	 * 
	 * @return <code>CommonResponse</code> object from a web service response
	 */
	public CommonResponse getResponse();

	/**
	 * Set the HasFault flag
	 * 
	 * @param faultCode
	 *            Fault code object for outer attribute
	 */
	public void setHasFault(String faultCode);

	/**
	 * Set the <code>CommonResponse</code> object for inspection of API responses
	 * 
	 * @param resonse
	 *            <code>CommonResponse</code> object from a web api resonse
	 */
	public void setResponse(CommonResponse resonse);

	/**
	 * Get the <code>Errors</code> object from a web service response
	 * 
	 * @return <code>Errors</code> object from a web service response
	 */
	public Errors getError();

	/**
	 * Set the <code>Errors</code> object from a web service response
	 * 
	 * @param mockErrors
	 *            <code>Errors</code> object from a web service response
	 */
	public void setError(Errors mockErrors);

	/**
	 * Determine if the response has contains an error
	 * 
	 * @param string
	 *            The error code to check for
	 * @return <b>true</b> if there is error containing <code>string</code><br>
	 *         <b>false</b> if there is no error containing <code>string</code>
	 */
	boolean containsError(String string);

	/**
	 * Determine if the response has contains an alert
	 * 
	 * @param string
	 *            The alert code to check for
	 * @return <b>true</b> if there is alert containing <code>string</code><br>
	 *         <b>false</b> if there is no alert containing <code>string</code>
	 */
	boolean containsAlert(String string);

	/**
	 * Determine if the web service api response is a fault response
	 * 
	 * @return <b>true</b> if the response is a fault response<br>
	 *         <b>false</b> if the response is NOT a fault response
	 */
	public boolean isFaultResponse();

	/**
	 * Get the <code>ResponseStatusCode</code> for ths response. <br>
	 * Performs the following checks: <br>
	 * <li>Fault response<br>
	 * <li>Session expired<br>
	 * <li>Successful Response<br>
	 * 
	 * @return Appropriate <code>ResponseStatusCode</code><br>
	 *         <code>ResponseStatusCode.FAULT_RESPONSE</code> - if the response object is a fault response<br>
	 *         <code>ResponseStatusCode.SESSION_EXPIRED</code> - if the response has a session expired error code in the response error object<br>
	 *         <code>ResponseStatusCode.SUCCESSFUL_RESPONSE</code> - if the response object is a success response<br>
	 *         <code>ResponseStatusCode.NULL_RESPONSE</code> - otherwise
	 */
	public ResponseStatusCode getResponseStatusCode();

	/**
	 * Determines if a reponse is successful. only applies to responses with the common CommonResponse object
	 * 
	 * @return <b>true</b> if the webservice call is successful <br>
	 *         <b>false</b> if the webservice call is NOT successful
	 */
	public boolean isSuccessResponse();
}
