/*
 * Holds the reply to a profile deletion call, a transaction ID and a response code read from JSON,
 * with any unknown keys skipped.
 */
package com.galberio.mobile.android.profile.userprofile.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeleteMyProfileResponse(
        @JsonProperty("transactionID")
        val transactionID: String? = "",
        @JsonProperty("responseCode")
        val responseCode: String? = ""
)
