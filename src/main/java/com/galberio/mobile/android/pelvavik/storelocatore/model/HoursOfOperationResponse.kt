/*
 * Carries a start and end time as strings, mapped by Jackson and parcelable so it can pass between
 * Android components.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are skipped on read; on write, null or empty times are left out, so the
 * default empty strings are never serialized.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class HoursOfOperationResponse(@JsonProperty("startTime") var startTime: String? = "",
                                    @JsonProperty("endTime") var endTime: String? = ""
) :
    Parcelable
