/*
 * Holds read-only name, place and date strings mapped from the capitalised JSON keys Name, Place
 * and Date.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Empty-string defaults are omitted when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DGSignatoryInfo(
    @JsonProperty ("Name")
    val name: String? = "",
    @JsonProperty ("Place")
    val place: String? = "",
    @JsonProperty ("Date")
    val date: String? = ""
)
