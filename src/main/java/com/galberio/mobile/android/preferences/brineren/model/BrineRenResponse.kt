package com.galberio.mobile.android.preferences.brineren.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.emailnotification.model.Response
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse

/**
 * Responsible for Delivery Instructions response data.
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BrineRenResponse(
    @field:JsonProperty("enrollmentInformation")
    val enrollmentInformation: GetEnrollmentsInfoResponse? = GetEnrollmentsInfoResponse(),

    @field:JsonProperty("response")
    val response: Response? = Response())
