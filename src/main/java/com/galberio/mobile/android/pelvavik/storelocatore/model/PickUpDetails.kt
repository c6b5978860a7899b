/*
 * Holds a day's pick-up time and no-pick-up indicator, both kept as raw nullable strings.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PickUpDetails(
		@field:JsonProperty("NoPickUpIndicator")
		val noPickUpIndicator: String? = null,
		@field:JsonProperty("PickUpTime")
		val pickUpTime: String? = null
)
