/*
 * Carries a delivery planner reply as two parts, enrollment data and shipment data, which Jackson
 * reads from the keys DeliveryPlannerEnrollmentResponse and DeliveryPlannerShipmentResponse. Both
 * parts start as empty objects, so a reply that omits one still leaves a non-null object behind
 * its getter. Only an explicit JSON null or a setter call with null changes that, and callers that
 * skip null checks depend on this default.
 */
package com.galberio.mobile.webservices.deliveryplanner.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.deliveryplanner.type.DeliveryPlannerEnrollmentResponse;
import com.galberio.mobile.webservices.deliveryplanner.type.DeliveryPlannerShipmentResponse;

import java.io.Serializable;

public class DeliveryPlannerDataResponse extends WebServiceResponse implements Serializable {
	
	private static final long serialVersionUID = -54832329538813048L;

	@JsonProperty("DeliveryPlannerEnrollmentResponse")
	private DeliveryPlannerEnrollmentResponse deliveryPlannerEnrollmentResponse = new DeliveryPlannerEnrollmentResponse();
	
	@JsonProperty("DeliveryPlannerShipmentResponse")
	private DeliveryPlannerShipmentResponse deliveryPlannerShipmentResponse = new DeliveryPlannerShipmentResponse();

	public DeliveryPlannerEnrollmentResponse getDeliveryPlannerEnrollmentResponse() {
		return deliveryPlannerEnrollmentResponse;
	}

	public void setDeliveryPlannerEnrollmentResponse(DeliveryPlannerEnrollmentResponse deliveryPlannerEnrollmentResponse) {
		this.deliveryPlannerEnrollmentResponse = deliveryPlannerEnrollmentResponse;
	}

	public DeliveryPlannerShipmentResponse getDeliveryPlannerShipmentResponse() {
		return deliveryPlannerShipmentResponse;
	}

	public void setDeliveryPlannerShipmentResponse(DeliveryPlannerShipmentResponse deliveryPlannerShipmentResponse) {
		this.deliveryPlannerShipmentResponse = deliveryPlannerShipmentResponse;
	}

}
