/*
 * Models a JSON reply read by Jackson, carrying status and token strings, nested
 * EnrollmentInformation and Response objects, several Boolean flags, an authentication method list
 * and two card counts. Every property has a default, so a reply that lacks any key still yields a
 * complete object without a missing-property failure.
 */
package com.galberio.mobile.android.signup.belnenia.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * Unknown keys are skipped when reading, and on writing NON_EMPTY drops null values and empty
 * strings or lists. The two card counts default to -1 rather than 0, so a reply that omits them
 * leaves -1, which a caller can tell apart from a real count of zero; unlike the other properties
 * these counts are vars.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Keep
data class BelneNiaResponse(
    @field:JsonProperty("status")
    val status: String? = "",
    @field:JsonProperty("enrollmentToken")
    val enrollmentToken: String? = "",
    @field:JsonProperty("name")
    val name: String? = "",
    @field:JsonProperty("transId")
    val transId: String? = "",
    @field:JsonProperty("platformType")
    val platformType: String? = "",
    @field:JsonProperty("enrollmentInformation")
    val enrollmentInformation: EnrollmentInformation? = EnrollmentInformation(),
    @field:JsonProperty("locale")
    val locale: String? = "",
    @field:JsonProperty("driverRelease")
    val driverRelease: Boolean? = false,
    @field:JsonProperty("authenticationMethods")
    val authenticationMethods: List<String> = ArrayList(),
    @field:JsonProperty("eligibleForMyChoice")
    val eligibleForMyChoice: Boolean? = false,
    @field:JsonProperty("identityCheckRequired")
    val identityCheckRequired: Boolean? = false,
    @field:JsonProperty("numberOfCardsInProfile")
    var numberOfCardsInProfile: Int = -1,
    @field:JsonProperty("maxNumberOfCardsAllowed")
    var maxNumberOfCardsAllowed: Int = -1,
    @field:JsonProperty("response")
    val response: Response = Response(),
    @field:JsonProperty("uniqueID")
    val uniqueID: String? = ""
)
