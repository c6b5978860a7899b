/*
 * Carries the optional dctAddress object parsed from JSON and makes it Parcelable, so it can
 * travel inside DamageClaimData.
 */
package com.galberio.mobile.android.claims.details.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class DCTData(
    @JsonProperty("dctAddress")
    val dctAddress: Address? = null
) : Parcelable
