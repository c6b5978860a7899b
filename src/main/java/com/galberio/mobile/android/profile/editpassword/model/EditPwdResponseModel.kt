/*
 * Holds the reply to a password change, with a response code, a transaction ID and an optional
 * error under the "response" key.
 */
package com.galberio.mobile.android.profile.editpassword.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped on reading, and empty or null fields are left out when it is
 * written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EditPwdResponseModel(
    @JsonProperty("responseCode") val responseCode: String = "",
    @JsonProperty("transactionID") val transactionID: String = "",
    @JsonProperty("response") val errorResponse: ErrorResponse? = null
)
