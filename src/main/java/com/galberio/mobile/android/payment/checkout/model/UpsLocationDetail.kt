/*
 * Maps a UPS location to JSON: publicLocationId, locationId and an AddressDetail address that
 * defaults to null.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because of NON_EMPTY, a null address and blank ids are omitted on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpsLocationDetail(
    @field:JsonProperty(
        "publicLocationId"
    ) val publicLocationId: String? = "",
    @field:JsonProperty(
        "locationId"
    ) val locationId: String? = "",
    @field:JsonProperty(
        "address"
    ) val address: AddressDetail? = null
)
