/*
 * Wraps the delivery planner reply under the key DeliveryPlannerDataResponse. The wrapped reply
 * starts null and stays null until Jackson or a caller sets it, so readers must check it.
 */
package com.galberio.mobile.webservices.deliveryplanner.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

public class DeliveryPlannerDataWebserviceResponseExt extends WebserviceResponseExt {

    @JsonProperty("DeliveryPlannerDataResponse")
    private DeliveryPlannerDataResponse dpresponse = null;

    public DeliveryPlannerDataResponse getDpresponse() {
        return dpresponse;
    }

    public void setDpresponse(DeliveryPlannerDataResponse dpresponse) {
        this.dpresponse = dpresponse;
    }
}
