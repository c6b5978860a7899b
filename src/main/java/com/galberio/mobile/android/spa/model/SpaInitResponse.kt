/*
 * Holds the JSON reply that starts a single-page-application session: tokens, ids, the page URL
 * and a nested Response.
 */
package com.galberio.mobile.android.spa.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * Every field is nullable with an empty-string or fresh-Response default, and unknown keys are
 * skipped when reading; NON_EMPTY leaves null or empty values out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SpaInitResponse(
        @field:JsonProperty("token")
        val token: String? = "",
        @field:JsonProperty("browserToken")
        val browserToken: String? = "",
        @field:JsonProperty("appId")
        val appId: String? = "",
        @field:JsonProperty("transactionId")
        val transactionId: String? = "",
        @field:JsonProperty("singlePageApplicationUrl")
        val singlePageApplicationUrl: String? = "",
        @field:JsonProperty("response")
        val response: Response? = Response()
)
