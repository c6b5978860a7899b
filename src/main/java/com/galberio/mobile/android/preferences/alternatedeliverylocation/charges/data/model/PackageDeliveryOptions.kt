/*
 * Binds package delivery options to JSON: a preferred and an alternate set, each with an access
 * point id, its id type and a UAP id, plus a delivery preference string.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All seven fields are nullable strings that default to empty, and NON_EMPTY drops null or empty
 * ones on write, so unset options are omitted rather than sent blank.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageDeliveryOptions(
    @field:JsonProperty("alternateUAPId")
    val alternateUAPId: String? = "",
    @field:JsonProperty("preferredAccessPointId")
    val preferredAccessPointId: String? = "",
    @field:JsonProperty("alternateAccessPointId")
    val alternateAccessPointId: String? = "",
    @field:JsonProperty("preferredAccessPointIdType")
    val preferredAccessPointIdType: String? = "",
    @field:JsonProperty("deliveryPreference")
    val deliveryPreference: String? = "",
    @field:JsonProperty("alternateAccessPointIdType")
    val alternateAccessPointIdType: String? = "",
    @field:JsonProperty("preferredUAPId")
    val preferredUAPId: String? = ""
)
