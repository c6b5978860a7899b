/*
 * Response carrying a list of AvlFreightService entries plus one freight type string for the whole
 * response.
 */
package com.galberio.mobile.webservices.shiputils.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.shiputils.type.AvlFreightService;

import java.util.ArrayList;

public class AvlFreightServiceResponse extends WebServiceResponse {
	private static final long serialVersionUID = 3972162829964843367L;
	private ArrayList<AvlFreightService> avlFreightServices = new ArrayList<AvlFreightService>();
	/**
	 * Starts as an empty string, so an unset freight type reads as empty rather than null.
	 */
	private String freightType = "";	

	public ArrayList<AvlFreightService> getAvlFreightServices() {
		return avlFreightServices;
	}

	public String getFreightType() {
		return freightType;
	}

	public void setFreightType(String freightType) {
		this.freightType = freightType;
	}

}
