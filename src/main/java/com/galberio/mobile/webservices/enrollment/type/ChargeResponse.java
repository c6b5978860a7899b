package com.galberio.mobile.webservices.enrollment.type;

import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

/**
 * Charge starts as null until set, so callers must check it. The disclaimer list has no setter and
 * is filled through the returned list.
 */
public class ChargeResponse extends WebServiceResponse {
	private Charge charge = null;
	private ArrayList<String> disclaimer = new ArrayList<String>();

	/**
	 * Gets the charge.
	 * 
	 * @return the charge
	 */
	public Charge getCharge() {
		return charge;
	}

	/**
	 * Sets the charge.
	 * 
	 * @param charge
	 *            the new charge
	 */
	public void setCharge(Charge charge) {
		this.charge = charge;
	}

	/**
	 * Gets the disclaimer.
	 * 
	 * @return the disclaimer
	 */
	public ArrayList<String> getDisclaimer() {
		return disclaimer;
	}
}
