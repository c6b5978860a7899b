/*
 * Holds four entity fields, without a dial code or delivery method, as optional strings for
 * Jackson.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A default instance writes {} because every value is empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MatchingEntityRequest(
    @field:JsonProperty("entityValue") val entityValue: String? = "",
    @field:JsonProperty("entityType") val entityType: String? = "",
    @field:JsonProperty("entityId") val entityId: String? = "",
    @field:JsonProperty("entityNumber") val entityNumber: String? = ""
)
