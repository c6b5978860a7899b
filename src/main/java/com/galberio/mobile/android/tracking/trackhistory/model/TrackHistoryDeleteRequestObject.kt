/*
 * Holds the user data and inquiry number carried inside a track-history delete request.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Under NON_EMPTY, an inquiryNumber of "" is left out of the written JSON rather than sent as an
 * empty string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackHistoryDeleteRequestObject(
    @field:JsonProperty("UserData")
    val userData: UserData = UserData(),
    @field:JsonProperty("InquiryNumber")
    val inquiryNumber: String = ""
)
