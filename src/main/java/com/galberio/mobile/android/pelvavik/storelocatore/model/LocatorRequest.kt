/*
 * Gathers the six parts of a locator request under capitalized JSON keys; none has a default, so
 * each must be built first.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin allows the trailing comma after the last parameter; it has no effect.
 */
data class LocatorRequest (@JsonProperty("Request") val request: Request,
                           @JsonProperty("OriginAddress") val originAddress: OriginAddress,
                           @JsonProperty("Translate") val translate: Translate,
                           @JsonProperty("UnitOfMeasurement") val unitOfMeasurement: UnitOfMeasurement,
                           @JsonProperty("LocationSearchCriteria") val locationSearchCriteria: LocationSearchCriteria,
                           @JsonProperty("SortCriteria") val sortCriteria: SortCriteria,
)
