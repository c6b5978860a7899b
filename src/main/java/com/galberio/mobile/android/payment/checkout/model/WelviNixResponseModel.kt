/*
 * Holds a parsed JSON reply with a delivery date, location, address, a list of candidate addresses
 * and a shared Response object.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Response

/**
 * Extra keys in the reply are ignored rather than failing the parse; when written, nulls, empty
 * strings and an empty candidate list are omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class WelviNixResponseModel(
    @field:JsonProperty(value = "newDeliveryDate") val newDeliveryDate: String? = "",
    @field:JsonProperty(value = "upsLocationDetails") val upsLocationDetails: UpsLocationDetail? = null,
    @field:JsonProperty(value = "newDeliveryAddress") val newDeliveryAddress: NewDeliveryAddressDetail? = null,
    @field:JsonProperty(value = "candidateDeliveryAddress") val candidateDeliveryAddress: List<AddressDetail>? = emptyList(),
    @field:JsonProperty(value = "response") val response: Response? = null
)
