/*
 * Wraps one EWalletConfig under eWalletData, which defaults to a new instance rather than null.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EWalletConfigResponse (

        val eWalletData: EWalletConfig = EWalletConfig()
)
