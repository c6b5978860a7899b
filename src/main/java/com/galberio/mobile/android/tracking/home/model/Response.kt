/*
 * Carries a service reply's error list and transaction id, read from JSON and passable between
 * Android components as a Parcelable.
 */
package com.galberio.mobile.android.tracking.home.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are ignored. On output, NON_EMPTY drops an empty errors list and a blank
 * transId. The id's JSON key is the capitalised TransId.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response(
        @JsonProperty("errors")
        var errors: List<Errors> = emptyList(),
        @JsonProperty("TransId")
        var transId: String = "") : Parcelable
