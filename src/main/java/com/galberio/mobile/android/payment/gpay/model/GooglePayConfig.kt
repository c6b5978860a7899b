/*
 * Carries Google Pay settings: a configFile string, the accepted payment network names and a
 * Response object from the membership details model.
 */
package com.galberio.mobile.android.payment.gpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * response is nullable but defaults to a new Response(); NON_EMPTY omits null or empty values when
 * writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GooglePayConfig(

    @JsonProperty(value = "configFile")
    val configFile: String = "",

    @JsonProperty(value = "paymentNetworks")
    val paymentNetworks: List<String> = emptyList(),

    @JsonProperty(value = "response")
    val response: Response? = Response()
)
