/*
 * Holds a Jackson-mapped fault with a code, a message string and a nested detail, and skips
 * unknown JSON keys on read.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves out an unset code or message when written, rather than sending an empty string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Fault(
    @JsonProperty("faultcode") val fault: String = "",
    @JsonProperty("faultstring") val faultString: String = "",
    @JsonProperty("detail") val detail: Detail = Detail()
)
