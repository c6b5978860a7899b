package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class is mapped to package Delivery options.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageDeliveryOptions(
    @JsonProperty("deliveryPreference")
    val deliveryPreference: String? = "",
    @JsonProperty("preferredAccessPointId")
    val preferredAccessPointId: String? = "",
    @JsonProperty("alternateAccessPointId")
    val alternateAccessPointId: String? = "",
    @JsonProperty("preferredAccessPointIdType")
    val preferredAccessPointIdType: String? = "",
    @JsonProperty("alternateAccessPointIdType")
    val alternateAccessPointIdType: String? = "",
    @JsonProperty("preferredUAPId")
    val preferredUAPId: String? = "",
    @JsonProperty("alternateUAPId")
    val alternateUAPId: String? = ""
)
