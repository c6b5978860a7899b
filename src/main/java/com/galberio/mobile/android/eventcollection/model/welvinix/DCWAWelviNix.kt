/*
 * Gives the outer event shape: the common event fields sit flat at the root, beside a nested
 * "dcwaDetails" object.
 */
package com.galberio.mobile.android.eventcollection.model.welvinix

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped
import com.galberio.mobile.android.eventcollection.model.CommonEventData

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DCWAWelviNix(
    @JsonUnwrapped val commonFields: CommonEventData? = null,
    @field:JsonProperty("dcwaDetails") val dcwaDetails: DCWADetails? = null
)
