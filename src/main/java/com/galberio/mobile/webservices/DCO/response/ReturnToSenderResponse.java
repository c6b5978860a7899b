/*
 * Adds no fields to WebServiceResponse; it only declares its own serialization version id.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class ReturnToSenderResponse extends WebServiceResponse {
	private static final long serialVersionUID = 1626399513868439664L;
}
