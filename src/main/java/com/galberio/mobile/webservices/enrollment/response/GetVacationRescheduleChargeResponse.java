package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.enrollment.type.Charge;
import com.galberio.mobile.webservices.enrollment.type.ChargeResponse;

/**
 * Holds VacationRescheduleCharge information.
 * This class is an extension of ChargeResponse and does not contain any additional fields
 * @see ChargeResponse
 */

public class GetVacationRescheduleChargeResponse extends ChargeResponse {

	/**
	 * @return the vacationRescheduleCharge
	 */
	public Charge getVacationRescheduleCharge() {
		// Alias for the inherited charge; both names read one value.
		return getCharge();
	}

	/**
	 * @param vacationRescheduleCharge the vacationRescheduleCharge to set
	 */
	public void setVacationRescheduleCharge(Charge vacationRescheduleCharge) {
		// Writes the inherited charge, so getCharge returns this same value.
		this.setCharge(vacationRescheduleCharge);
	}

}
