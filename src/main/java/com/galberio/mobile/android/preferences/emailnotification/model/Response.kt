/*
 * Pairs a numeric code and a message with a list of Errors, as a Jackson-mapped JSON model that is
 * also Parcelable.
 */
package com.galberio.mobile.android.preferences.emailnotification.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors
import kotlinx.parcelize.Parcelize

/**
 * The errors type is non-nullable and defaults to an empty list, which is omitted when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class Response(
    @field:JsonProperty("code")
    val code: Int = 0,
    @field:JsonProperty("message")
    val message: String? = "",
    @field:JsonProperty("errors")
    val errors: List<Errors>  = emptyList()
) : Parcelable
