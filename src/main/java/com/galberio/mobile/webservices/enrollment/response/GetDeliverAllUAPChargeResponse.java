package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.enrollment.type.Charge;
import com.galberio.mobile.webservices.enrollment.type.ChargeResponse;

/**
 * The Class GetDeliverAllUAPChargeResponse.
 */
public class GetDeliverAllUAPChargeResponse extends ChargeResponse {

	/**
	 * Gets the deliver all uap charge.
	 * 
	 * @return the deliver all uap charge
	 */
	public Charge getDeliverAllUAPCharge() {
		// Another name for the inherited charge, so this getter and getCharge read the same value.
		return getCharge();
	}

	/**
	 * Sets the deliver all uap charge.
	 * 
	 * @param charge
	 *            the new deliver all uap
	 */
	public void setDeliverAllUAPCharge(Charge charge) {
		setCharge(charge);
	}

}
