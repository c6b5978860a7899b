/*
 * Sits inside UpdateDeliveryOptionsRequest as its enrollmentInformation, pairing an enrollment
 * number with the PackageDeliveryOptions to send.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An empty enrollmentNumber is left out of written JSON; packageDeliveryOptions defaults to a new
 * PackageDeliveryOptions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateEnrollmentInformation(
    @JsonProperty("enrollmentNumber") val enrollmentNumber: String? = "",
    @JsonProperty("packageDeliveryOptions") val packageDeliveryOptions: PackageDeliveryOptions? = PackageDeliveryOptions()
)
