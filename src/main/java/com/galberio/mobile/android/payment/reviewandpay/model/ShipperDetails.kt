/*
 * Carries a shipper's number, an account flag, contact and tax details, and a nested address as a
 * Jackson-bound value object. Every field is nullable with an empty-string, false or null default,
 * so JSON that lacks a key still yields a usable instance.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.shipping.common.model.ShipAddressData

/**
 * Unknown keys are skipped when reading. When writing, null and empty-string fields are left out,
 * so an untouched "" default never reaches the output. The JSON key "taccount" maps to tAccount.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipperDetails (@JsonProperty("shipperNumber") val shipperNumber : String? = "",
                           @JsonProperty("taccount") val tAccount : Boolean? = false,
                           @JsonProperty("name") val name : String? = "",
                           @JsonProperty("attentionName") val attentionName : String? = "",
                           @JsonProperty("taxID") val taxID : String? = "",
                           @JsonProperty("phoneNumber") val phoneNumber : String? = "",
                           @JsonProperty("phoneExtension") val phoneExtension : String? = "",
                           @JsonProperty("email") val email : String? = "",
                           @JsonProperty("address") val address : ShipAddressData? = null)
