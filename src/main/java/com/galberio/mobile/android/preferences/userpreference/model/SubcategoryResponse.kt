package com.galberio.mobile.android.preferences.userpreference.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * The preference subcategories returned with the member's preferences.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubcategoryResponse(
    @field:JsonProperty("subcategories") val subcategories: List<Subcategory>? = emptyList(),
) : Parcelable
