/*
 * Response carrying LatestPickupInfo entries, each describing a service level with its commit and
 * pickup times.
 */
package com.galberio.mobile.webservices.shiputils.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.shiputils.type.LatestPickupInfo;

import java.util.ArrayList;

public class LatestPickupTimeResponse extends WebServiceResponse {

	private static final long serialVersionUID = 5292704660595353022L;
	private ArrayList<LatestPickupInfo> latestPickupInfo = new ArrayList<LatestPickupInfo>();
	
	/**
	 * Returns the live list, not a copy, so callers add entries through it.
	 */
	public ArrayList<LatestPickupInfo> getLatestPickupInfo() {
		return latestPickupInfo;
	}

}
