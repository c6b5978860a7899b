package com.galberio.mobile.android.core.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * One entry of the "errors" list that the services return: a code and its message.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class Errors(
    @JsonProperty("code") val code: String = "",
    @JsonProperty("message") val message: String = "",
) : Parcelable
