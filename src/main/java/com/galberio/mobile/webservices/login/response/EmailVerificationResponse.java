package com.galberio.mobile.webservices.login.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class EmailVerificationResponse extends WebServiceResponse {
	private static final long serialVersionUID = 1L;
}
