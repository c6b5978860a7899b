package com.galberio.mobile.android.payment.shipping.common.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dataclass holds ship from and to addresses
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipFullAddress(
    @field: JsonProperty("firstName", required = false)
    val firstName: String? = "",
    @field: JsonProperty("lastName", required = false)
    val lastName: String? = "",
    @field: JsonProperty("contactName", required = false)
    val contactName: String? = "",
    @field: JsonProperty("fullName", required = false)
    val fullName: String? = "",
    @field: JsonProperty("email", required = false)
    val email: String? = "",
    @field: JsonProperty("phoneNumber", required = false)
    val phoneNumber: String? = "",
    @field: JsonProperty("address", required = false)
    val address: ShipAddressData? = null
)
