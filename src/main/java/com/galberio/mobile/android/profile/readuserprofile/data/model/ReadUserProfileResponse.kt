/*
 * Jackson maps the user profile read response onto this class, with every field nullable; the JSON
 * key "response" fills responseStatus, which holds the status code, message and error list.
 */
package com.galberio.mobile.android.profile.readuserprofile.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When serialized, null or empty values, including an empty errors list inside the status, are
 * left out; unknown keys in incoming JSON are skipped instead of failing the read.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReadUserProfileResponse(
		@field:JsonProperty("userId") val userId: String? = "",
		@field:JsonProperty("name") val name: String? = "",
		@field:JsonProperty("email") val email: String? = "",
		@field:JsonProperty("phoneNumber") val phoneNumber: String? = "",
		@field:JsonProperty("phoneNumberCountryCallingCode") val phoneNumberCountryCallingCode: String? = "",
		@field:JsonProperty("phoneNumberCountryCode") val phoneNumberCountryCode: String? = "",
		@field:JsonProperty("preferredCountry") val preferredCountry: String? = "",
		@field:JsonProperty("preferredLanguage") val preferredLanguage: String? = "",
		@field:JsonProperty("uuid") val uuid: String? = "",
		@field:JsonProperty("response") val responseStatus: ResponseStatus? = ResponseStatus()
)
