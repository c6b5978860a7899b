package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.SubscriptionFee;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * holds the response of GetSubscriptionFee API
 */

public class GetSubscriptionFeeResponse extends WebServiceResponse implements
		Serializable {

	/**
	 * Fixed version id for Java serialization; changing it breaks reading earlier serialized data.
	 */
	private static final long serialVersionUID = -7140822549857898868L;
	// Subscription Fee
	private SubscriptionFee subscriptionFee = new SubscriptionFee();
	// List of disclaimers
	private ArrayList<String> disclaimers = new ArrayList<String>();

	/**
	 * @return the subscriptionFee
	 */
	public SubscriptionFee getSubscriptionFee() {
		// There is no setter, so this fee object is replaced only through serialization; callers
		// can still change it in place.
		return subscriptionFee;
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
		// Keeps the caller's list itself; null is accepted.
		this.disclaimers = disclaimers;
	}

}
