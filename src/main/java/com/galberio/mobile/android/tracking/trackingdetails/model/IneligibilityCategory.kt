/*
 * Holds ineligibility reasons as two string lists, messages and reason codes, mapped from the
 * capitalised JSON keys Message and ReasonCode.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This is a plain class rather than a data class, so it gets no generated equals or copy. Both
 * lists default to empty.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
class IneligibilityCategory(
    @JsonProperty("Message")
    val message: List<String> = listOf(),
    @JsonProperty("ReasonCode")
    val reasonCode: List<String> = listOf()
)
