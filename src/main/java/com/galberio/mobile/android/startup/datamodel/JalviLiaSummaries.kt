package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Wraps the list under the "JalviLiaSummary" key; when that key is missing the list defaults
 * to empty.
 */
@Keep
data class JalviLiaSummaries(

        @JsonProperty("JalviLiaSummary")
        var jalviLiaSummary: List<JalviLiaSummary> = listOf()
) : Serializable
