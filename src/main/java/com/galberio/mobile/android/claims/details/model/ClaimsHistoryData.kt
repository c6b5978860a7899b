/*
 * Wraps the list of claims found under the "claims" JSON key so Jackson can parse it and Android
 * can pass it as a Parcelable.
 */
package com.galberio.mobile.android.claims.details.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Claims defaults to an empty list, and NON_EMPTY leaves an empty list out when serializing.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class ClaimsHistoryData(
    @JsonProperty("claims")
    val claims: List<Claim> = emptyList()
) : Parcelable
