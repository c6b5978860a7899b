/*
 * Response carrying available services in a list created empty with the object.
 */
package com.galberio.mobile.webservices.shiputils.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.shiputils.type.AvailableService;

import java.util.ArrayList;

public class AvailableServicesResponse extends WebServiceResponse {

	private static final long serialVersionUID = -8934971985547970562L;
	private ArrayList<AvailableService> availableServices = new ArrayList<AvailableService>();

	/**
	 * Hands back the same list on every call, so callers add services to it directly.
	 */
	public ArrayList<AvailableService> getAvailableServices() {
		return availableServices;
	}

}
