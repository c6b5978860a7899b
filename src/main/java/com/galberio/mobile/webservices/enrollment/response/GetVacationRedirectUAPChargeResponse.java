package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.enrollment.type.Charge;
import com.galberio.mobile.webservices.enrollment.type.ChargeResponse;

/**
 * Holds VacationRedirectUAPCharge information.
 * This class is an extension of ChargeResponse and does not contain any additional fields
 * @see ChargeResponse
 */

public class GetVacationRedirectUAPChargeResponse extends ChargeResponse {

	/**
	 * @return the vacationRedirectUAPCharge
	 */
	public Charge getVacationRedirectUAPCharge() {
		// Alias for the inherited charge; both names read one value.
		return getCharge();
	}

	/**
	 * @param vacationRedirectUAPCharge the vacationRedirectUAPCharge to set
	 */
	public void setVacationRedirectUAPCharge(Charge vacationRedirectUAPCharge) {
		// Writes the inherited charge, so getCharge returns this same value.
		this.setCharge(vacationRedirectUAPCharge);
	}

}
