/*
 * Reads an endorsement as a class-name and string-value pair, and either key may be absent and
 * default to empty.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unrecognized keys are skipped, and empty string fields are not written out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UspsEndorsement(
    @JsonProperty("className")
    val className: String = "",
    @JsonProperty("stringValue")
    val stringValue: String = ""
)
