/*
 * Bundles a primary name and a delivery address into one JSON object, each nested value defaulting
 * to a new all-empty instance instead of null.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateInfo(
    @field:JsonProperty("primaryName")
    val primaryName: UpdateInfoPrimaryName? = UpdateInfoPrimaryName(),
    @field:JsonProperty("deliveryAddress")
    val deliveryAddress: UpdateInfoDeliveryAddress? = UpdateInfoDeliveryAddress()
)
