/*
 * Wraps an update reply whose only field is an optional nested Response, with code, version,
 * duration, email ID, source type code and message as strings.
 */
package com.galberio.mobile.android.profile.lorlelio.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateLorleLioResponse(
    @JsonProperty("response") val response: Response? = null
) {
    /**
     * Each field is nullable, but takes an empty string when it is left out at construction.
     */
    @Keep
    data class Response(
        @JsonProperty("code") val code: String? = "",
        @JsonProperty("cpcVersion") val cpcVersion: String? = "",
        @JsonProperty("duration") val duration: String? = "",
        @JsonProperty("emailId") val emailId: String? = "",
        @JsonProperty("infSrcTypeCode") val infSrcTypeCode: String? = "",
        @JsonProperty("message") val message: String? = ""
    )
}
