/*
 * Response carrying one flag that says whether shipping is eligible.
 */
package com.galberio.mobile.webservices.shiputils.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;

public class EligibleToShipResponse extends WebServiceResponse {

	private static final long serialVersionUID = -892122092693848742L;
	/**
	 * Defaults to false, so a response whose flag is never set reports shipping as not eligible.
	 */
	private boolean isShippingEligibleIndicator = false;

	public boolean isShippingEligibleIndicator() {
		return isShippingEligibleIndicator;
	}

	public void setShippingEligibleIndicator(boolean isShippingEligibleIndicator) {
		this.isShippingEligibleIndicator = isShippingEligibleIndicator;
	}
}
