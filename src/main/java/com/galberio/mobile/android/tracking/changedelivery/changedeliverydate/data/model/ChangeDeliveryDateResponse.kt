/*
 * Wraps the reply to a change-delivery-date call in a single response field.
 */
package com.galberio.mobile.android.tracking.changedelivery.changedeliverydate.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import enrollment.model.Response as Response2

/**
 * response defaults to a fresh instance, so a reply without that key still gives a non-null value.
 * Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ChangeDeliveryDateResponse(
    @JsonProperty("response") var response: Response2? = Response2(),
)
