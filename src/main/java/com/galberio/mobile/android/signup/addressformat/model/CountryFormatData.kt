/*
 * Holds the Item entries of the country format payload, which Gson reads from the key item.
 */
package com.galberio.mobile.android.signup.addressformat.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.gson.annotations.SerializedName

/**
 * A missing key keeps the empty default list.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class CountryFormatData (
    @SerializedName("item")
    var item: List<Item> = emptyList()
)
