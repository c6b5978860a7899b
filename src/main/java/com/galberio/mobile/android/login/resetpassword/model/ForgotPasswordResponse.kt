/*
 * Reply to a forgot-password call, read from JSON by Jackson with unknown keys ignored; it bundles
 * transaction and session ids, one security question, PIN delivery options and a nested Response
 * holding errors.
 */
package com.galberio.mobile.android.login.resetpassword.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable despite its non-null default because an explicit JSON null still lands
 * in it, so readers must null-check each one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ForgotPasswordResponse(
    @JsonProperty("transactionID")
    val transactionID: String? = "",

    @JsonProperty("responseCode")
    val responseCode: Int? = 0,

    @JsonProperty("sessionID")
    val sessionID: String? = "",

    @JsonProperty("securityQuestions")
    val securityQuestions: SecurityQuestions? = SecurityQuestions(),

    @JsonProperty("pinOptions")
    val pinOptions: List<String>? = listOf(),

    @JsonProperty("pinEmail")
    val pinEmail: String? = "",

    @JsonProperty("pinVoice")
    val pinVoice: String? = "",

    @JsonProperty("pinSMS")
    val pinSMS: String? = "",

    @JsonProperty("response")
    val response: Response? = Response()

)
