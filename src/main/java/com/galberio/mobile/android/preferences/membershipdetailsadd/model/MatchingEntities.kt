/*
 * Models one matched entity as eight optional strings that Jackson reads from and writes to JSON,
 * each defaulting to empty.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys in incoming JSON are skipped, and null or empty fields are left out when written,
 * so a default instance serializes to {}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MatchingEntities(
    @field:JsonProperty("entityType") val entityType: String? = "",
    @field:JsonProperty("entityId") val entityId: String? = "",
    @field:JsonProperty("entityValue") val entityValue: String? = "",
    @field:JsonProperty("entityStatus") val entityStatus: String? = "",
    @field:JsonProperty("entityVerficationMethod") val entityVerficationMethod: String? = "",
    @field:JsonProperty("entityNumber") val entityNumber: String? = "",
    @field:JsonProperty("countryDialCode") val countryDialCode: String? = "",
    @field:JsonProperty("deliveryMethod") val deliveryMethod: String? = ""
)
