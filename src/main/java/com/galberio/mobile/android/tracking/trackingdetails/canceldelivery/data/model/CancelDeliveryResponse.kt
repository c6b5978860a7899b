package com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import enrollment.model.Response as Response2

/**
 * The default is a non-null empty Response2, not null; the var lets callers replace it after
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CancelDeliveryResponse(
        @field:JsonProperty("response") var response: Response2? = Response2()
)
