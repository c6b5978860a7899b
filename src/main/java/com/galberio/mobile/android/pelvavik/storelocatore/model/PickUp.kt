/*
 * Pairs a day-of-week string with that day's pick-up details; both are nullable and default to
 * null.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PickUp(
		@field:JsonProperty("DayOfWeek")
		val dayOfWeek: String? = null,
		@field:JsonProperty("PickUpDetails")
		val pickUpDetails: PickUpDetails? = null
)
