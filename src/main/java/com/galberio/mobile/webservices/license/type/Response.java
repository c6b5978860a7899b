package com.galberio.mobile.webservices.license.type;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class Response extends WebServiceResponse {
	private static final long serialVersionUID = 1L;
}
