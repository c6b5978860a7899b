/*
 * Jackson model for a fault reply that maps the lower-case JSON keys faultcode and faultstring to
 * camelCase properties.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Empty defaults are left out when written, because NON_EMPTY skips empty lists and strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class Fault(
    @JsonProperty("detail")
    val detail: List<Detail> = listOf(),
    @JsonProperty("faultcode")
    val faultCode: String = "",
    @JsonProperty("faultstring")
    val faultString: String = ""
)
