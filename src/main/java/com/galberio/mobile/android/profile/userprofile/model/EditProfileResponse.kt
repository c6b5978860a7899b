/*
 * Maps the reply to a profile edit: transaction ID, response code and a nested Response, which is
 * Response() when the object is built in code.
 */
package com.galberio.mobile.android.profile.userprofile.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Response

/**
 * Unknown JSON keys are ignored when reading, and null or empty strings are dropped when writing.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class EditProfileResponse (
        @JsonProperty("transactionID")
        val transactionID: String? = "",
        @JsonProperty("responseCode")
        val responseCode: String? = "",
        @JsonProperty("response")
        val response: Response = Response()
)
