/*
 * Binds a promo card's icon from JSON: a visibility flag, a URL, a placement string and an image
 * string, with the same unknown-key and non-empty rules as the card.
 */
package com.galberio.mobile.android.util.adobetarget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromoIcon(

	@field:JsonProperty("isVisible")
	var isVisible: Boolean? = false,

	@field:JsonProperty("iconUrl")
	val iconUrl: String? = "",

	@field:JsonProperty("iconPlacement")
	var iconPlacement: String? = "",

	@field:JsonProperty("iconImage")
	var iconImage: String? = ""
) {
	/**
	 * Prints all four fields in declaration order.
	 */
	override fun toString(): String {
		return "PromoIcon(isVisible=$isVisible, iconUrl=$iconUrl, iconPlacement=$iconPlacement, iconImage=$iconImage)"
	}
}
