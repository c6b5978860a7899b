package com.galberio.mobile.android.preferences.userpreference.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * One preference subcategory that the member's enrollment offers, by its type code ("013", ...).
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class Subcategory(
    @field:JsonProperty("subcategoryType") val subcategoryType: String = "",
) : Parcelable
