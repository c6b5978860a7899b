/*
 * Holds a delivery preference and preferred and alternate access point identifiers with their
 * types, mapped to JSON by Jackson and passable between Android components as Parcelable.
 */
package com.galberio.mobile.android.preferences.emailnotification.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Unknown keys are ignored on read, and null or empty strings are dropped on write, so a default
 * instance writes nothing. The JSON key alternateUAPID keeps its own casing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class PackageDeliveryOptions(
    @field:JsonProperty("deliveryPreference")
    val deliveryPreference: String? = "",
    @field:JsonProperty("preferredAccessPointId")
    val preferredAccessPointId: String? = "",
    @field:JsonProperty("alternateAccessPointId")
    val alternateAccessPointId: String? = "",
    @field:JsonProperty("preferredAccessPointIdType")
    val preferredAccessPointIdType: String? = "",
    @field:JsonProperty("alternateAccessPointIdType")
    val alternateAccessPointIdType: String? = "",
    @field:JsonProperty("preferredUAPId")
    val preferredUAPId: String? = "",
    @field:JsonProperty("alternateUAPID")
    val alternateUAPId: String? = ""
) : Parcelable
