package com.galberio.mobile.android.payment.shipping.common.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model class for a selected service code.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SelectedServiceCode(
        @JsonProperty("simpleRate")
        val simpleRate: Boolean? = false,
        @JsonProperty("simpleRateCode")
        val simpleRateCode: String? = "",
        @JsonProperty("serviceCode")
        val serviceCode: String? = ""
)
