/*
 * Carries the email address for a lookup request. Under NON_EMPTY, a null or empty emailId is left
 * out, so the default value serializes as {}.
 */
package com.galberio.mobile.android.profile.lorlelio.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetLorleLioRequest(
        @JsonProperty("emailId")
        val emailId: String? = ""
)
