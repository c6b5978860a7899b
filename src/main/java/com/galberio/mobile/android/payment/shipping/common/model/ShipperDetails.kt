package com.galberio.mobile.android.payment.shipping.common.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Holds information about the shipper
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class ShipperDetails(
        @field:JsonProperty("shipperNumber")
        val shipperNumber: String? = "",

        @field:JsonProperty("tAccountNumber")
        val tAccountNumber: String? = "",

        @field:JsonProperty("name")
        val name: String? = "",

        @field:JsonProperty("attentionName")
        val attentionName: String? = "",

        @field:JsonProperty("taxID")
        val taxID: String? = "",

        @field:JsonProperty("phoneNumber")
        val phoneNumber: String? = "",

        @field:JsonProperty("phoneExtension")
        val phoneExtension: String? = "",

        @field:JsonProperty("email")
        val email: String? = "",

        @field:JsonProperty("address")
        val address: ShipAddressData? = null
)
