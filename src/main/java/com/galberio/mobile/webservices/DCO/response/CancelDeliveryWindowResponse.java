/*
 * Adds no fields or behaviour to WebServiceResponse, only a serialization version identifier.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class CancelDeliveryWindowResponse extends WebServiceResponse {

	private static final long serialVersionUID = -5944772654121422413L;

}
