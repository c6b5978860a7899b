/*
 * Defines the JSON body for an enrollment request: a nested enrollment-information object plus
 * locale, blackBox, version and ipAddress strings.
 */
package com.galberio.mobile.android.preferences.membershipeditlocationfullname.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so an instance can be built with no arguments. The string
 * defaults are empty, and NON_EMPTY keeps empty or null strings out of the written JSON. The
 * Kotlin property blackbox is written under the key blackBox.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentsRequest(
	@field:JsonProperty(value = "enrollmentInformation")
	val enrollmentInformation: EnrollmentInformationRequest = EnrollmentInformationRequest(),

	@field:JsonProperty(value = "locale")
	val locale: String? = "",

	@field:JsonProperty(value = "blackBox")
	val blackbox: String? = "",

	@field:JsonProperty(value = "version")
	val version: String? = "",

	@field:JsonProperty(value = "ipAddress")
	val ipAddress: String? = ""
)
