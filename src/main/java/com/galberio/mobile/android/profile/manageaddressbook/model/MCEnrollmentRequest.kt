package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Sending request data for Manage address book
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MCEnrollmentRequest(
    @field:JsonProperty("GetEnrollmentsRequest")
    val getEnrollmentsRequest: GetEnrollmentsRequest? = null
)
