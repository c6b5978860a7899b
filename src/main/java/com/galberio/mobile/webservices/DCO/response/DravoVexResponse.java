/*
 * Adds no fields to WebServiceResponse; it only fixes its serialization version id.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class DravoVexResponse extends WebServiceResponse {
	private static final long serialVersionUID = -7696748419323933994L;
}
