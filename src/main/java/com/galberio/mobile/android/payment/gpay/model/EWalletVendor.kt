/*
 * Describes one e-wallet vendor through an id string and its list of CountryPSP entries.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read, and a blank id or an empty country list is left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EWalletVendor(

        @JsonProperty(value = "id")
        val id: String = "",

        @JsonProperty(value = "countryPSP")
        val countryPSP: List<CountryPSP> = emptyList()
)
