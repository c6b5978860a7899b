/*
 * Pairs a className with a stringValue read from JSON. Both default to empty and, under NON_EMPTY,
 * are left out when written empty.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class TaxStatus(
    @JsonProperty("className")
    val className: String = "",
    @JsonProperty("stringValue")
    val stringValue: String = ""
)
