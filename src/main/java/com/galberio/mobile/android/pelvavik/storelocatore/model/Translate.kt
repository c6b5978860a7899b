/*
 * Holds the Locale string from the JSON, declared as non-null.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Translate (
    @JsonProperty("Locale")
    val locale: String
)
