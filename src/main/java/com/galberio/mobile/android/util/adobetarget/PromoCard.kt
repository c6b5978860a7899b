/*
 * Binds one promotional card from JSON with Jackson: text plus its show flags, an optional icon, a
 * CTA list, terms and a view-tracking entry. Every parameter has a default, so a no-argument
 * constructor exists and keys missing from the JSON keep those defaults, while an explicit JSON
 * null makes the field null.
 */
package com.galberio.mobile.android.util.adobetarget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped instead of failing the read; when written, null fields and empty
 * strings are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PromoCard (

	@field:JsonProperty("type")
	var type : String? = "",

	@field:JsonProperty("isVisible")
	var isVisible : Boolean? = false,

	@field:JsonProperty("title")
	val title : String? = "",

	@field:JsonProperty("showTitle")
	var showTitle : Boolean? = false,

	@field:JsonProperty("body")
	val body : String? = "",

	@field:JsonProperty("showBody")
	var showBody : Boolean? = false,

	@field:JsonProperty("termsAndCondition")
	var termsAndCondition : TermsAndCondition? = null,

	@field:JsonProperty("cta")
	var cta : List<CTA>? = null,

	@field:JsonProperty("promoIcon")
	var promoIcon : PromoIcon? = null,

	@field:JsonProperty("showDivider")
	var showDivider : Boolean? = false,

	@field:JsonProperty("onViewTracking")
	var onViewTracking : ViewTracking? = null
) {
	override fun toString(): String {
		return "PromoCard(type=$type, isVisible=$isVisible, title=$title, showTitle=$showTitle, body=$body, showBody=$showBody, termsAndCondition=$termsAndCondition, cta=$cta, promoIcon=$promoIcon, showDivider=$showDivider, onViewTracking=$onViewTracking)"
	}
}
