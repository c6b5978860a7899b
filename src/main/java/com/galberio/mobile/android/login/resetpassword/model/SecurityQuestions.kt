/*
 * One security question with its id, sequence number, question text and answer text, read and
 * written as JSON by Jackson.
 */
package com.galberio.mobile.android.login.resetpassword.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key answeredCorrectly is bound to the Boolean property userName, so that flag is read
 * through userName.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SecurityQuestions(
    @JsonProperty("questionIdentificationNumber")
    val questionIdentificationNumber: String = "",

    @JsonProperty("sequenceNumber")
    val sequenceNumber: String = "",

    @JsonProperty("questionText")
    val questionText: String = "",

    @JsonProperty("responseText")
    val responseText: String = "",

    @JsonProperty("answeredCorrectly")
    val userName: Boolean = false,
)
