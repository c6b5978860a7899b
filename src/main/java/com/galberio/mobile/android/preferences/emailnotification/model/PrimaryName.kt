/*
 * Holds a person's name parts, date of birth, nicknames and a verified flag as a Jackson JSON
 * model that Android components can pass as Parcelable.
 */
package com.galberio.mobile.android.preferences.emailnotification.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * On write, null values, empty strings and an empty nicknames list are omitted. Unknown JSON keys
 * are skipped on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class PrimaryName(
    @field:JsonProperty("firstName")
    val firstName: String? = "",
    @field:JsonProperty("middleInitial")
    val middleInitial: String? = "",
    @field:JsonProperty("lastName")
    val lastName: String? = "",
    @field:JsonProperty("suffix")
    val suffix: String? = "",
    @field:JsonProperty("dob")
    val dob: String? = "",

    @field:JsonProperty("nicknames")
    val nicknames: List<String>? = emptyList(),
    @field:JsonProperty("verified")
    val verified: Boolean? = false
) : Parcelable
