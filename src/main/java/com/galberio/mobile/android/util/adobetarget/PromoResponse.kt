/*
 * Top-level promo payload that Jackson fills from JSON: visibility, type, layout and title
 * settings, plus the cards list of PromoCard. Missing cards stay null rather than becoming an
 * empty list, so callers must check it.
 */
package com.galberio.mobile.android.util.adobetarget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromoResponse (

	@field:JsonProperty("isVisible")
	var isVisible : Boolean? = false,

	@field:JsonProperty("type")
	var type : String? = "",

	@field:JsonProperty("layout")
	var layout : String? = "",

	@field:JsonProperty("title")
	var title : String? = "",

	@field:JsonProperty("showTitle")
	var showTitle : Boolean? = false,

	@field:JsonProperty("cards")
	var cards : List<PromoCard>? = null
){
	/**
	 * Each card in cards prints through PromoCard's own toString.
	 */
	override fun toString(): String {
		return "PromoResponse(isVisible=$isVisible, type=$type, layout=$layout, title=$title, showTitle=$showTitle, cards=$cards)"
	}
}
