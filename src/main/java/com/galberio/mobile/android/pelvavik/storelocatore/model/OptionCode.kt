/*
 * Jackson-mapped option entry with a category, code, name and description, plus an optional
 * transportation pick-up schedule; every field is nullable and defaults to null.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class OptionCode(
		@field:JsonProperty("Category")
		val category: String? = null,
		@field:JsonProperty("Code")
		val code: String? = null,
		@field:JsonProperty("Name")
		val name: String? = null,
		@field:JsonProperty("Description")
		val description: String? = null,
		@field:JsonProperty("TransportationPickUpSchedule")
		val transportationPickUpSchedule: TransportationPickUpSchedule? = null
)
