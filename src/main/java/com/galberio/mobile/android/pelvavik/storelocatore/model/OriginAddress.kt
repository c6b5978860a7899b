/*
 * Maps a JSON origin address onto required Geocode and AddressKeyFormat objects, with no defaults.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class OriginAddress(
		@field:JsonProperty("Geocode")
		val geocode: Geocode,
		@field:JsonProperty("AddressKeyFormat")
		val addressKeyFormat: AddressKeyFormat
)
