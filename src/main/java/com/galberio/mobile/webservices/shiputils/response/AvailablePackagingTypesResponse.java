/*
 * Response carrying the available packaging types in a list that starts empty and is filled in
 * place.
 */
package com.galberio.mobile.webservices.shiputils.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.shiputils.type.AvailablePackagingType;

import java.util.ArrayList;

public class AvailablePackagingTypesResponse extends WebServiceResponse {

	private static final long serialVersionUID = -7047616686015866671L;
	private ArrayList<AvailablePackagingType> availablePackagingTypes = new ArrayList<AvailablePackagingType>();

	/**
	 * Returns the field itself, not a copy, so anything callers add changes this response.
	 */
	public ArrayList<AvailablePackagingType> getAvailablePackagingTypes() {
		return availablePackagingTypes;
	}

}
