/*
 * Wraps one delivery address for JSON, defaulting to an address whose fields are all empty
 * strings.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY drops a null deliveryAddress when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentInformation(
    @JsonProperty("deliveryAddress") val deliveryAddress: DeliveryAddress? = DeliveryAddress()
)
