package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.DeliveryOptions;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * holds response of the Vacation Delivery Options service
 */

public class GetVacationDeliveryOptionsResponse extends WebServiceResponse
		implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it breaks reading earlier serialized data.
	 */
	private static final long serialVersionUID = 7988112276897143206L;
	/**
	 * Starts as an empty object so the getter does not return null by default.
	 */
	private DeliveryOptions deliveryOptions = new DeliveryOptions();
	private ArrayList<String> disclaimers = new ArrayList<String>();

	/**
	 * @return the deliveryOptions
	 */
	public DeliveryOptions getDeliveryOptions() {
		return deliveryOptions;
	}

	/**
	 * @param deliveryOptions
	 *            the deliveryOptions to set
	 */
	public void setDeliveryOptions(DeliveryOptions deliveryOptions) {
		// Keeps the caller's object itself; null is accepted.
		this.deliveryOptions = deliveryOptions;
	}

	/**
	 * @return the disclaimers
	 */
	public ArrayList<String> getDisclaimers() {
		return disclaimers;
	}

	/**
	 * @param disclaimers
	 *            the disclaimers to set
	 */
	public void setDisclaimers(ArrayList<String> disclaimers) {
		this.disclaimers = disclaimers;
	}

}
