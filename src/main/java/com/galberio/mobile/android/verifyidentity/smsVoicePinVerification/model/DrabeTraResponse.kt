package com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields are mutable and nullable, so an explicit JSON null replaces the empty-string default.
 * Unlike MidaRelResponse, enrollmentInformation and quizQuestions are kept as raw strings here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DrabeTraResponse(
        @JsonProperty("enrollmentToken")
        var enrollmentToken: String? = "",
        @JsonProperty("transId")
        var transId: String? = "",
        @JsonProperty("enrollmentInformation")
        var enrollmentInformation: String? = "",
        @JsonProperty("quizQuestions")
        var quizQuestions: String? = "",
        @JsonProperty("locale")
        var locale: String? = "",
        @JsonProperty("response")
        var responseStatus: ResponseStatus? = ResponseStatus()
)
