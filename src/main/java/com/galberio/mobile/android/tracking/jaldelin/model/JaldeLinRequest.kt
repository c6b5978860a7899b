/*
 * Describes a request made up of an option, requester details, an iobb value and a new delivery
 * address, which Jackson maps to JSON by property name.
 */
package com.galberio.mobile.android.tracking.jaldelin.model

import app.address.model.NewDeliveryAddress as NewDeliveryAddress2
import app.address.model.RequestorDetails
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both nested objects default to new instances rather than null, so they are not dropped as null
 * unless a caller passes null. Blank option and iobb strings are omitted when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class JaldeLinRequest(
    @JsonProperty("option") val option: String? = "",
    @JsonProperty("requestorDetails") val requestorDetails: RequestorDetails? = RequestorDetails(),
    @JsonProperty("iobb") val iobb: String? = "",

    @JsonProperty("newDeliveryAddress") val newDeliveryAddress: NewDeliveryAddress2? = NewDeliveryAddress2()
)
