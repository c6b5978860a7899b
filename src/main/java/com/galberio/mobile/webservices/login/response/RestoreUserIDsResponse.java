package com.galberio.mobile.webservices.login.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class RestoreUserIDsResponse extends WebServiceResponse {
	private static final long serialVersionUID = 1L;
}
