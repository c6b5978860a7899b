/*
 * Adds nothing to WebServiceResponse; serves as the body type JaldeLinResponseExt wraps.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class JaldeLinResponse extends WebServiceResponse {

}
