/*
 * Holds e-wallet configuration as three lists, mapped from their own JSON keys: vendors,
 * Paymentech merchant ID settings and Adyen merchant ID settings.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading, and empty lists are dropped when writing; the Paymentech
 * key is spelled merchantIdConfigPaymentech.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EWalletConfigDetails(

        @JsonProperty(value = "eWalletVendor")
        val eWalletVendor: List<EWalletVendor> = emptyList(),

        @JsonProperty(value = "merchantIdConfigPaymentech")
        val merchantIdConfigPaymentTech: List<MerchantIdConfigPaymentTech> = emptyList(),

        @JsonProperty(value = "merchantIdConfigAdyen")
        val merchantIdConfigAdyen: List<MerchantIdConfigAdyen> = emptyList()
)
