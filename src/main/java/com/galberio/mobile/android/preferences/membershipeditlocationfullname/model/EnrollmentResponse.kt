/*
 * Models an enrollment reply that Jackson maps from JSON: token, transaction id, names, locale,
 * platform type, authentication methods, card counts, eligibility flags and nested enrollment
 * details. Every field except customerName is nullable, and the defaults fill in any key the JSON
 * lacks.
 */
package com.galberio.mobile.android.preferences.membershipeditlocationfullname.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.edithouseholdmember.model.CustomerName

/**
 * On writing, nulls and empty strings and lists are dropped, which includes quizQuestions since it
 * defaults to null. identityCheckRequired defaults to true, unlike the other flags. The two card
 * counts are var, so they can be reassigned after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentResponse(
    @field:JsonProperty("enrollmentToken")
    val enrollmentToken: String? = "",
    @field:JsonProperty("name")
    val name: String? = "",
    @field:JsonProperty("customerName")
    val customerName: CustomerName = CustomerName(),
    @field:JsonProperty("transId")
    val transId: String? = "",
    @field:JsonProperty("quizQuestions")
    val quizQuestions: String? = null,
    @field:JsonProperty("platformType")
    val platformType: String? = "",
    @field:JsonProperty("enrollmentInformation")
    val enrollmentInformation: EnrollmentInformationResponse? = EnrollmentInformationResponse(),
    @field:JsonProperty("locale")
    val Locale: String? = "",
    @field:JsonProperty("driverRelease")
    val driverRelease: Boolean? = false,
    @field:JsonProperty("authenticationMethods")
    val authenticationMethods: List<String>? = emptyList(),
    @field:JsonProperty("eligibleForMyChoice")
    val eligibleForMyChoice: Boolean? = false,
    @field:JsonProperty("identityCheckRequired")
    val identityCheckRequired: Boolean? = true,
    @field:JsonProperty("numberOfCardsInProfile")
    var numberOfCardsInProfile: Int? = 0,
    @field:JsonProperty("maxNumberOfCardsAllowed")
    var maxNumberOfCardsAllowed: Int? = 0,
    @field:JsonProperty("response")
    val response: ResponseX? = ResponseX()
) {

}
