package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Define the result of the search
 */
data class SearchResults(
    @JsonProperty("Disclaimer")
    val disclaimer: String? = null,
    @JsonProperty("DropLocation")
    val dropLocation: ArrayList<DropLocation>? = ArrayList()
)
