/*
 * Wraps a RescheduleDeliveryResponse under the "RescheduleDeliveryResponse" JSON key on top of
 * WebserviceResponseExt. The inner response starts null, so getRescheduleDeliveryResponse returns
 * null until it is set or read from JSON.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class RescheduleDeliveryResponseExt extends WebserviceResponseExt {

	@JsonProperty("RescheduleDeliveryResponse")
	private RescheduleDeliveryResponse rescheduleDeliveryResponse;
	
	public RescheduleDeliveryResponseExt() {
		this.rescheduleDeliveryResponse = null;
	}

	public RescheduleDeliveryResponse getRescheduleDeliveryResponse() {
		return rescheduleDeliveryResponse;
	}

	public void setRescheduleDeliveryResponse(
			RescheduleDeliveryResponse rescheduleDeliveryResponse) {
		this.rescheduleDeliveryResponse = rescheduleDeliveryResponse;
	}

}
