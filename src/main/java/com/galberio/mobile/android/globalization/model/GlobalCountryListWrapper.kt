/*
 * Wraps GlobalCountry values under the countryList JSON key, the same key CountryListWrapper uses,
 * and makes the list Parcelable.
 */
package com.galberio.mobile.android.globalization.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

import kotlinx.parcelize.Parcelize

/**
 * Unknown keys are ignored on read, a missing list becomes empty, and an empty list is omitted on
 * write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class GlobalCountryListWrapper(
    @field:JsonProperty("countryList")
    val countryList: List<GlobalCountry> = emptyList()
) : Parcelable
