/*
 * Holds the result of a service upgrade, an address token and a list of charge lines, through
 * plain accessors on top of WebServiceResponse.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

public class UpgradeServiceResponse extends WebServiceResponse {

	private static final long serialVersionUID = -1371773252098316295L;
	
	private String addressToken = "";
	/**
	 * The getter hands out this same list, so callers adding to it change the response directly;
	 * the setter replaces the reference.
	 */
	private ArrayList<ChargeInformation> chargeInformation = new ArrayList<ChargeInformation>();
	
	public String getAddressToken() {
		return addressToken;
	}
	public void setAddressToken(String addressToken) {
		this.addressToken = addressToken;
	}
	public ArrayList<ChargeInformation> getChargeInformation() {
		return chargeInformation;
	}
	public void setChargeInformation(ArrayList<ChargeInformation> chargeInformation) {
		this.chargeInformation = chargeInformation;
	}

}
