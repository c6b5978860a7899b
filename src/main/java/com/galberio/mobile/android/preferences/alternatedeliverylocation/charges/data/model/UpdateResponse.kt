/*
 * Carries the status part of an UpdateDeliveryOptionsResponse: a code, a message and an optional
 * Errors list, Parcelable so it travels with its parent.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

import kotlinx.parcelize.Parcelize

/**
 * code and message are mutable and non-null, while errors is read-only and may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class UpdateResponse(
    @JsonProperty("code") var code: Int = 0,
    @JsonProperty("message") var message: String = "",
    @JsonProperty("errors") val errors: List<Errors>? = emptyList()
) : Parcelable
