/*
 * Transaction reference holding three string identifiers, mapped to capitalized JSON keys.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields default to empty strings, which NON_EMPTY omits, so unset fields never reach the
 * serialized JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TransactionReference(
        @field:JsonProperty("CustomerContext") val customerContext: String = "",
        @field:JsonProperty("TransactionIdentifier") val transactionIdentifier: String = "",
        @field:JsonProperty("XpciVersion") val xpciVersion: String = ""
)
