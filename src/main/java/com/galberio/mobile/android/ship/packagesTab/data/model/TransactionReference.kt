/*
 * Carries one customer context value through Jackson; unknown keys are ignored, and the empty
 * default is omitted on output.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TransactionReference(
	@field:JsonProperty("CustomerContext")
	var customerContext: String? = "",
)
