/*
 * Holds minimum and maximum latitude and longitude bounds, mapped from JSON and passed between
 * Android components as a Parcelable.
 */
package com.galberio.mobile.android.globalization.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are ignored, and any bound missing from the input stays at 0.0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class CountryCoordinates(
    var maxLat: Double = 0.0,
    var minLat: Double = 0.0,
    var maxLong: Double = 0.0,
    var minLong: Double = 0.0
) : Parcelable
