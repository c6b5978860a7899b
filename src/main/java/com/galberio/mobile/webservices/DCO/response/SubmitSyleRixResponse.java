/*
 * A response type with no fields of its own beyond a serialization version id.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class SubmitSyleRixResponse extends WebServiceResponse {
	private static final long serialVersionUID = -5418014085192443672L;
}
