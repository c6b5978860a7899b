/*
 * Holds the Response and SearchResults parts; a missing key keeps a default-built object rather
 * than null.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LocatorResponse(
    @JsonProperty("Response")
    val response: Response? = Response(),
    @JsonProperty("SearchResults")
    val searchResults: SearchResults? = SearchResults()
)
