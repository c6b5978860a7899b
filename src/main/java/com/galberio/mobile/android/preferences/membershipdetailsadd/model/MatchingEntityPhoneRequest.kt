/*
 * Holds entity value, type, id and number plus dial code and delivery method as optional strings
 * for Jackson JSON mapping.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Empty fields are omitted, so setting only entityValue and countryDialCode yields JSON with just
 * those two keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MatchingEntityPhoneRequest(
    @field:JsonProperty("entityValue") val entityValue: String? = "",
    @field:JsonProperty("entityType") val entityType: String? = "",
    @field:JsonProperty("entityId") val entityId: String? = "",
    @field:JsonProperty("countryDialCode") val countryDialCode: String? = "",
    @field:JsonProperty("deliveryMethod") val deliveryMethod: String? = "",
    @field:JsonProperty("entityNumber") val entityNumber: String? = ""
)
