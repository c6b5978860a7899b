/*
 * Reads a profile-update reply: a transaction ID, a response code and a nested ResponseStatus.
 */
package com.galberio.mobile.android.profile.updateuserprofile.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "response" fills responseStatus; when it is absent, an empty ResponseStatus is
 * used.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class UpdateUserProfileResponse(
    @JsonProperty("transactionID") val transactionID: String? = "",
    @JsonProperty("responseCode") val responseCode: String? = "",
    @JsonProperty("response") val responseStatus: ResponseStatus? = ResponseStatus(),
)
