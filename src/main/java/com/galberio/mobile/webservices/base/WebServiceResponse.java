package com.galberio.mobile.webservices.base;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.CommonResponse;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.common.error.Errors;

import unnamed.DisplayUtils;

/**
 * This class is the base class for all common responses in a web service call
 */
public class WebServiceResponse implements Response
{
	// Response(CommonResponse) --> Alerts(CodeDescription Array), ResponseStatus(CodeDescription)
	// Error(Errors) --> Error Details Array(ErrorDetail) --> Primary Code (ErrorCode)
	// If a Fault is received, then hasFault is set to true

	// Serialization definition
	private static final long serialVersionUID = 1L;

	/* High level reponse object and structure */
	@JsonProperty("Response")
	protected CommonResponse response = new CommonResponse();

	/**
	 * Starts as an empty Errors so containsError can read it before any JSON is mapped; passing
	 * null to setError makes containsError throw.
	 */
	@JsonProperty("Error")
	protected Errors error = new Errors();

	/**
	 * Only setHasFault ever turns this on; nothing in this class turns it back off.
	 */
	@JsonProperty("HasFault")
	protected boolean hasFault = false;

	public WebServiceResponse()
	{
	}

	/**
	 * Get the error object of the the webservice response object
	 *
	 * @return <code>Errors</code> object containing all of the error information for the webservice call
	 */
	@Override
	public Errors getError()
	{
		return error;
	}

	/**
	 * Set the <code>Errors</code> object which contains all of the mapped JSON member variables for {"Error":{}}
	 * 
	 * @param error
	 *            <code>Errors</code> object which contains all of the mapped JSON member variables for {"Error":{}}
	 */
	@Override
	public void setError(Errors error)
	{
		this.error = error;
	}

	/**
	 * Determine if this response received a fault
	 * 
	 * @return <b>true</b> if the response received a fault <br>
	 *         <b>false</b> if the response did NOT receive a fault
	 */
	@Override
	public boolean isFaultResponse()
	{
		return hasFault;
	}

	/**
	 * Set the HasFault flag; any non-null value marks this response as a fault
	 * 
	 * @param hasFault
	 *            fault value received in the response
	 */
	@Override
	public void setHasFault(String hasFault)
	{
		// Any non-null value, even an empty string, marks a fault, and a null leaves the flag as
		// it was instead of clearing it.
		if(hasFault != null)
			this.hasFault = true;
	}

	/**
	 * Get the <code>CommonResponse</code> object for inspection of API responses
	 * 
	 * @return <code>CommonResponse</code> object from a web api resonse
	 */
	@Override
	public CommonResponse getResponse()
	{
		return response;
	}

	/**
	 * Set the <code>CommonResponse</code> object for inspection of API responses
	 * 
	 * @param response
	 *            <code>CommonResponse</code> object from a web api resonse
	 */
	@Override
	public void setResponse(CommonResponse response)
	{
		this.response = response;
	}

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
	@Override
	public ResponseStatusCode getResponseStatusCode()
	{

		// The checks run in order and the first match wins, so a fault response that also carries
		// the session error reports FAULT_RESPONSE.
		ResponseStatusCode responseStatus = null;
		if(hasFault)
			responseStatus = ResponseStatusCode.FAULT_RESPONSE;

		// 250002 is the session expired error code
		else if(containsError("250002"))
			responseStatus = ResponseStatusCode.SESSION_EXPIRED;

		else if(isSuccessResponse())
			responseStatus = ResponseStatusCode.SUCCESSFUL_RESPONSE;
		else
			responseStatus = ResponseStatusCode.NULL_RESPONSE;
		return responseStatus;
	}

	/**
	 * Determine if this web service response contains an error for a given error code
	 * 
	 * @param errorCode
	 *            <code>String</code> error code to search for within the response object
	 * @return <b>true</b> if the error list contains <code>errorCode</code><br>
	 *         <b>false</b> if the error list does NOT contain <code>errorCode</code>
	 */
	@Override
	public boolean containsError(String errorCode)
	{
		boolean containsError = false;
		// An empty or null code returns false without a scan. Each detail must have a primary
		// error code with a non-null code, or the comparison throws.
		if(error.getErrorDetails() != null && error.getErrorDetails().size() > 0 && !DisplayUtils.isNullOrEmpty(errorCode))
		{
			// Returns on the first detail whose primary code matches exactly; duplicates do not
			// change the result.
			for(int i = 0 ; i < error.getErrorDetails().size() ; i++)
				if(((ErrorDetail) error.getErrorDetails().get(i)).getPrimaryErrorCode().getCode().equals(errorCode))
					return true;
		}
		return containsError;
	}

	/**
	 * Determine if the <code>Response</code> object of the web service contains any alerts
	 * 
	 * @return true - there is one or more alerts <br>
	 *         false - there are no alerts in the list
	 */
	public boolean hasAlerts()
	{
		if(response.getAlerts() != null && response.getAlerts().size() >= 1)
			return true;
		return false;
	}

	/**
	 * Determine if this web service response contains a <code>CodeDescription</code> which contains the <code>alertCode</code>
	 * 
	 * @param alertCode
	 *            <code>String</code> alert code to search for within the response object
	 * @return <b>true</b> if the alert list contains <code>alertCode</code><br>
	 *         <b>false</b> if the alert list does NOT contain <code>alertCode</code>
	 */
	@Override
	public boolean containsAlert(String alertCode)
	{
		boolean containsError = false;
		// An empty or null alert code returns false. Every alert must have a non-null code, or
		// equals throws.
		if(response.getAlerts() != null && response.getAlerts().size() > 0 && !DisplayUtils.isNullOrEmpty(alertCode))
		{
			for(int i = 0 ; i < response.getAlerts().size() ; i++)
				if(((CodeDescription) response.getAlerts().get(i)).getCode().equals(alertCode))
					return true;
		}
		return containsError;
	}

	/**
	 * Determines if a response is successful. Only applies to responses with the common CommonResponse object
	 * 
	 * @return <b>true</b> if the webservice call is successful <br/>
	 *         <b>false</b> if the webservice call is NOT successful
	 */
	@Override
	public boolean isSuccessResponse()
	{
		// Throws if the response or its status is null; the default CommonResponse is assumed to
		// hold a status. Only the exact code "1" counts as success, so a blank code gives
		// NULL_RESPONSE.
		String successCode = "1";
		return response.getResponseStatus().getCode().equals(successCode);
	}
}
