/*
 * Wraps one optional address as the address field of a JSON object.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Address defaults to null, and NON_EMPTY leaves a null address out of the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class NewDeliveryAddressDetail(
    @JsonProperty("address") val address: AddressDetail? = null
)
