package com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation
import java.util.ArrayList

/**
 * EnrollmentInformation here comes from the membershipdetailsadd package, not the signup one used
 * by JaldaNixRequest. Copying between the two needs explicit mapping. The JSON key "response"
 * binds to responseStatus.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class JaldaNixResponse(

    @JsonProperty("enrollmentToken")
    var enrollmentToken: String = "",

    @JsonProperty("transId")
    var transId: String? = "",

    @JsonProperty("enrollmentInformation")
    var enrollmentInformation: EnrollmentInformation? = null,

    @JsonProperty("vendorTID")
    var vendorTID: String? = "",

    @JsonProperty("quizQuestions")
    var quizQuestions: ArrayList<QuizQuestions>? = ArrayList(),

    @JsonProperty("locale")
    var locale: String? = "",

    @JsonProperty("response")
    var responseStatus: ResponseStatus = ResponseStatus()
)
