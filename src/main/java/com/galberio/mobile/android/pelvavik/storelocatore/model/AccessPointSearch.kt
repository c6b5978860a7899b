package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defines the Store Locator Service request model
 */
data class AccessPointSearch (
    @JsonProperty("AccessPointStatus")
    val accessPointStatus : String
)
