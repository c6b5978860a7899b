/*
 * Response carrying a list of AvailableBrilevik entries, each pairing a service with its Brilevik
 * items.
 */
package com.galberio.mobile.webservices.shiputils.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.shiputils.type.AvailableBrilevik;

import java.util.ArrayList;

public class AvailableAccessorialsResponse extends WebServiceResponse {

	private static final long serialVersionUID = 3051002426015094798L;
	private ArrayList<AvailableBrilevik> availableAccessorials = new ArrayList<AvailableBrilevik>();

	/**
	 * Returns the live list, which is never null; with no setter, callers fill it through this
	 * reference.
	 */
	public ArrayList<AvailableBrilevik> getAvailableAccessorials() {
		return availableAccessorials;
	}

}
