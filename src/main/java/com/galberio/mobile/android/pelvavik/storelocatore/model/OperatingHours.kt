/*
 * Maps the JSON StandardHours array onto a nullable list of StandardHour entries.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class OperatingHours(
		@field:JsonProperty("StandardHours")
		val standardHours: ArrayList<StandardHour>? = arrayListOf()
)
