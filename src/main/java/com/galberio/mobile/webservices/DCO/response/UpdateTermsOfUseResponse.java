/*
 * Declares nothing beyond WebServiceResponse except a serialization version id.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class UpdateTermsOfUseResponse extends WebServiceResponse {
	private static final long serialVersionUID = 5944717174207762606L;
}
