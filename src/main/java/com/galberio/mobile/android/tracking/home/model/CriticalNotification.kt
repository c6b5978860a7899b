/*
 * Holds the DeliveryAttempted text read from JSON by Jackson; unknown keys are ignored, and an
 * empty value is left out on write.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CriticalNotification(
    @field:JsonProperty("DeliveryAttempted")
    val deliveryAttempted: String = ""
)
