/*
 * Holds the unit code from the JSON Code field, declared as non-null.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UnitOfMeasurement (
    @JsonProperty("Code")
    val code: String
)
