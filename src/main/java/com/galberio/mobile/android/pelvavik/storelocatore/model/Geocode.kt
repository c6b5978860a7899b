/*
 * Holds a latitude and longitude read from JSON as text; either may be null.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Geocode(@JsonProperty("Latitude") val latitude: String? = null,
                   @JsonProperty("Longitude") val longitude: String? = null)
