/*
 * Maps shipment data to and from JSON through Jackson: service level, counts, account number, and
 * origin and destination addresses that reuse the BillingAddress type.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on reading, and null or empty-string fields are left out when written;
 * counts default to -1 rather than 0, so a zero count never comes from the default alone.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentInformation(
    @field:JsonProperty("serviceLevelCode") val serviceLevelCode: String? = "",
    @field:JsonProperty("iobb") val iobb: String? = "",
    @field:JsonProperty("packageCount") val packageCount: Int? = -1,
    @field:JsonProperty("shipmentCount") val shipmentCount: Int? = -1,
    @field:JsonProperty("accountNumber") val accountNumber: String? = "",
    @field:JsonProperty("originAddress") val originAddress: BillingAddress? = BillingAddress(),
    @field:JsonProperty("destinationAddress") val destinationAddress: BillingAddress? = BillingAddress()
)
