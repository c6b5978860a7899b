/*
 * Binds two identifier strings, tntId and marketingCloudVisitorId, from JSON; both default to ""
 * when absent, and null or empty values are left out when written.
 */
package com.galberio.mobile.android.util.adobetarget

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TargetId (

	@field:JsonProperty("tntId")
	val tntId : String? = "",

	@field:JsonProperty("marketingCloudVisitorId")
	val marketingCloudVisitorId : String? = ""

){
	override fun toString(): String {
		return "TargetId(tntId=$tntId, marketingCloudVisitorId=$marketingCloudVisitorId)"
	}
}
