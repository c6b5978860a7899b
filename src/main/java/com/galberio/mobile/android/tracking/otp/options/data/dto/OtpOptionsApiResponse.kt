/*
 * Maps the OTP options JSON body onto Kotlin types: an outer object whose "response" key holds a
 * status, a session id and a list of contact options. Each level skips JSON keys it does not
 * declare and, when serialized, omits null or empty values.
 */
package com.galberio.mobile.android.tracking.otp.options.data.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/*
 * Response DTO
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
internal data class OtpOptionsApiResponse(

    @JsonProperty("response")
    val response: ResponsePayload? = null
) {

    /**
     * Every field is nullable, so callers must check status, sessionId and options before using
     * them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    internal data class ResponsePayload(
        /** Status of the request. */
        @JsonProperty("status")
        val status: String?,

        /** Session id of the request. */
        @JsonProperty("sessionId")
        val sessionId: String?,

        /** A list of authentication options .*/
        @JsonProperty("options")
        val options: List<OtpOptionDto>?
    )

    /**
     * One contact option; all four fields are nullable strings, so any of them may be missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    internal data class OtpOptionDto(
        @JsonProperty("contactMethod")
        val contactMethod: String?,

        @JsonProperty("contactInfo")
        val contactInfo: String?,

        @JsonProperty("contactId")
        val contactId: String?,

        @JsonProperty("contactInd")
        val contactInd: String?
    )
}
