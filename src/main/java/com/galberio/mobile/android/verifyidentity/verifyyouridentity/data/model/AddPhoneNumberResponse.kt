/*
 * Holds the JSON reply to an add-phone-number call: the enrollment token, transaction id,
 * enrollment information, quiz questions and locale as plain strings, plus a nested status object
 * read from the "response" key.
 */
package com.galberio.mobile.android.verifyidentity.verifyyouridentity.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Server keys not declared here are skipped when reading, and null or empty strings are left out
 * when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddPhoneNumberResponse(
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
    val responseStatus: ResponseStatus? = ResponseStatus()

)
