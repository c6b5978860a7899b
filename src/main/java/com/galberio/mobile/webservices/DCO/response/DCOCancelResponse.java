/*
 * Declares nothing beyond WebServiceResponse except a fixed serialization version identifier.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class DCOCancelResponse extends WebServiceResponse {

	/**
	 * DCOCancelResponse.java
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 9191148499113639738L;

}
