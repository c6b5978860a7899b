package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model Class of TransPromoCode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TransPromoCode(
    @JsonProperty("promotionalAliasCode")
    val promotionalAliasCode: String? = ""
)
