/*
 * A code paired with its description, read from JSON keys Code and Description.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Value(
	@field:JsonProperty("Code")
	val code: String = "",
	@field:JsonProperty("Description")
	val description: String = ""
)
