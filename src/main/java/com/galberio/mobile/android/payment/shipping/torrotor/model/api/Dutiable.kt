/*
 * Carries two strings, className and stringValue, bound to JSON keys of the same names and empty
 * by default.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY treats an empty string as empty, so an unset className or stringValue is not written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Dutiable(
    @JsonProperty("className") val className: String = "",
    @JsonProperty("stringValue") val stringValue: String = "",
)
