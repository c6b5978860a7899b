/*
 * Adds no fields to WebServiceResponse and declares only a serialization version id.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class SubmitDeliveryInstructionsResponse extends WebServiceResponse {
	private static final long serialVersionUID = 5944717174207762606L;
}
