/*
 * Describes the body sent to fetch track history, made of a Request block, the user's data and an
 * UpdateNicknameOnlyIndicator string.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The indicator defaults to "", which NON_EMPTY drops from the written JSON, so the key is sent
 * only after a value is set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackHistoryRetrieveRequest(
    @field:JsonProperty("Request")
    val request: Request = Request(),
    @field:JsonProperty("UserData")
    val userData: UserData = UserData(),
    @field:JsonProperty("UpdateNicknameOnlyIndicator")
    val updateNicknameOnlyIndicator: String = ""
)
