/*
 * Models a JSON payload that carries an encrypted token, a vendor transaction ID, enrollment
 * details and a list of quiz questions.
 */
package com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.signup.addaddress.data.model.EnrollmentInformation
import java.util.ArrayList

/**
 * Because of NON_EMPTY, any field still at its default is left out of the written JSON: an empty
 * string, a null enrollmentInformation or an empty quizQuestions list. Unknown keys are skipped
 * when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class JaldaNixRequest(
    @JsonProperty("encryptedToken")
    var encryptedToken: String? = "",

    @JsonProperty("vendorTID")
    var vendorTID: String? = "",

    @JsonProperty("enrollmentInformation")
    var enrollmentInformation: EnrollmentInformation? = null,

    @JsonProperty("quizQuestions")
    var quizQuestions: ArrayList<QuizQuestions> = ArrayList()
)
