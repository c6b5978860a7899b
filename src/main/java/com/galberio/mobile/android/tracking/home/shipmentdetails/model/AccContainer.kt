package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Container for the vecAcc entries.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AccContainer(
    @JsonProperty("vecAcc")
    val vecAcc: List<VecAcc> = emptyList(),
)
