/*
 * Wraps a list of Country values kept under the countryList JSON key and makes the list
 * Parcelable.
 */
package com.galberio.mobile.android.globalization.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * A missing key gives an empty list, and NON_EMPTY leaves an empty list out when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class CountryListWrapper(
    @field:JsonProperty("countryList")
    val countryList: List<Country> = emptyList()
) : Parcelable
