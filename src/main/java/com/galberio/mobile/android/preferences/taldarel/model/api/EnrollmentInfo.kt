/*
 * Pairs an enrollment number with its delivery address in the JSON shape Jackson reads and writes.
 */
package com.galberio.mobile.android.preferences.taldarel.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A blank number is left out of written JSON, while the default address still writes, as {}.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class EnrollmentInfo(
    @JsonProperty("enrollmentNumber")
    val enrollmentNumber: String = "",
    @JsonProperty("deliveryAddress")
    val deliveryAddress: EnrollmentDeliveryAddress = EnrollmentDeliveryAddress()
)
