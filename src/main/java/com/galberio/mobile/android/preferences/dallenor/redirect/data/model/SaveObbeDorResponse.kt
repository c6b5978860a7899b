/*
 * Parsed reply holding a Response, a transaction id and enrollment details; unknown keys are
 * ignored, and the two nullable fields may come back null when the JSON sends null for them.
 */
package com.galberio.mobile.android.preferences.dallenor.redirect.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SaveObbeDorResponse(
    @JsonProperty("response")
    val response: Response? = Response(),

    @JsonProperty("transId")
    val transId: String? = "",

    @JsonProperty("enrollmentInformation")
    var getEnrollmentsInfoResponse: GetEnrollmentsInfoResponse = GetEnrollmentsInfoResponse()
)
