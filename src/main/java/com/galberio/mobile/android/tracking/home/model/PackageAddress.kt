/*
 * Jackson-mapped address entry for a package that pairs a nested Address with name and type
 * strings. Unknown keys are skipped on read, and empty strings are dropped on write.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackingdetails.model.Address

/**
 * Every property has a default, so PackageAddress() builds an empty instance.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class PackageAddress(
    @field:JsonProperty("address")
    val address: Address = Address(),
    @field:JsonProperty("attentionName")
    val attentionName: String = "",
    @field:JsonProperty("name")
    val name: String = "",
    @field:JsonProperty("type")
    val type: String = ""
)
