/*
 * Reads a result code, a message and an optional error list, and can travel between Android
 * components as a Parcelable.
 */
package com.galberio.mobile.android.preferences.taldarel.model.api

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors
import kotlinx.parcelize.Parcelize

/**
 * The JsonProperty names sit on the backing fields, and errors stays null when no "errors" key
 * arrives.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class SurePostResponse(
    @field:JsonProperty("code")
    val code: Int = 0,
    @field:JsonProperty("message")
    val message: String = "",
    @field:JsonProperty("errors")
    var errors: List<Errors>? = null
) : Parcelable
