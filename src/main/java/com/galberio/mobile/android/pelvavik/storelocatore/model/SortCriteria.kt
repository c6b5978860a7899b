package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * define the sort criteria
 */
data class SortCriteria(
    @JsonProperty("SortType")
    val sortType: String
)
