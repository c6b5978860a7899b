/*
 * Holds the damage-claim flags and the nested DCTData parsed from JSON. The booleans are nullable,
 * so null means the key was absent, which is different from false.
 */
package com.galberio.mobile.android.claims.details.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Unknown keys are ignored, and null fields are dropped when the object is written back out.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class DamageClaimData(
    @JsonProperty("isInspectionResultsProcessed")
    val isInspectionResultsProcessed: Boolean? = null,
    @JsonProperty("isDctExists")
    val isDctExists: Boolean? = null,
    @JsonProperty("dctData")
    val dctData: DCTData? = null
) : Parcelable
