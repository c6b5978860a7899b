/*
 * Jackson model that reads the capitalized keys DateOptions, InterceptType and ReasonOptionsForRTS
 * into two option lists and one intercept type string.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * On write, NON_EMPTY drops empty lists and "" values, so defaults vanish from output; unknown
 * keys are ignored on read.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class EligibilityOptionListType(
    @JsonProperty("DateOptions")
    val dateOptions: List<ScheduledDeliveryDate> = emptyList(),
    @JsonProperty("InterceptType")
    val interceptType: String = "",
    @JsonProperty("ReasonOptionsForRTS")
    val reasonOptionsForRTS: List<Options> = emptyList()
)
