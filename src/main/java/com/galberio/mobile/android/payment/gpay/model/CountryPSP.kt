/*
 * Holds four string fields, each empty by default, mapped to and from JSON.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves empty strings out of written JSON; suppNetworkMapping travels under the key
 * suptNetworkMapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CountryPSP(
        @JsonProperty("id")
        val id:String="",
        @JsonProperty("gatewayId")
        val gatewayId:String="",
        @JsonProperty("merchantId")
        val merchantId:String="",
        @JsonProperty("suptNetworkMapping")
        val suppNetworkMapping:String=""
)
