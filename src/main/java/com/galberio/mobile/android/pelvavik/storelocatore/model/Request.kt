/*
 * Holds a request action and option, written under the capitalized JSON keys Jackson maps.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Request(
    @JsonProperty("RequestAction")
    val requestAction: String,
    @JsonProperty("RequestOption")
    val requestOption: String
)
