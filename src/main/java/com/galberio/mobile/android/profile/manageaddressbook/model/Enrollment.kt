/*
 * Maps an enrollment record with a number and a description to JSON, using nullable fields that
 * default to null.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored on read; null or empty values are omitted on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Enrollment (

	@JsonProperty("EnrollmentNumber")
	val enrollmentNumber : String? = null,
	@JsonProperty("EnrollmentDescription")
	val enrollmentDescription : String? = null
)
