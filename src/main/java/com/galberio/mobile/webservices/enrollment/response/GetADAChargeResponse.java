package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.enrollment.type.Charge;
import com.galberio.mobile.webservices.enrollment.type.ChargeResponse;

/**
 * The Class GetADAChargeResponse.
 */
public class GetADAChargeResponse extends ChargeResponse {

	/**
	 * Gets the a dA charge.
	 * 
	 * @return the charge
	 */
	public Charge getaDACharge() {
		// Another name for the inherited charge, so this getter and getCharge read the same value.
		return getCharge();
	}

	/**
	 * Sets the a dA charge.
	 * 
	 * @param charge
	 *            the new a dA charge
	 */
	public void setaDACharge(Charge charge) {
		setCharge(charge);
	}
}
