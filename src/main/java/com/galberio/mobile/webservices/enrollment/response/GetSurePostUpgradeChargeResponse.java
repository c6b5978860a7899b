package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.enrollment.type.Charge;
import com.galberio.mobile.webservices.enrollment.type.ChargeResponse;

/**
 * Holds SurePostCharge information.
 * This class is an extension of ChargeResponse and does not contain any additional fields
 * @see ChargeResponse
 */

public class GetSurePostUpgradeChargeResponse extends ChargeResponse {

	/**
	 * @return the surePostCharge
	 */
	public Charge getSurePostCharge() {
		// Reads the shared charge held by ChargeResponse; there is no separate field.
		return getCharge();
	}

	/**
	 * @param surePostCharge the surePostCharge to set
	 */
	public void setSurePostCharge(Charge surePostCharge) {
		// Writes the shared charge, so getCharge returns this same value.
		this.setCharge(surePostCharge);
	}

}
