/*
 * Jackson-mapped response holding a transaction id, enrollment information, a locale and a
 * Response, reusing the membership-details model types.
 */
package com.galberio.mobile.android.verifyidentity.completehouseholdupdate.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * Every parameter has a default, so keys missing from the JSON leave empty strings, an empty
 * EnrollmentInformation and an empty Response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class CompleteLordaRaResponse(

    @field:JsonProperty("transId")
    val transId: String = "",

    @field:JsonProperty("enrollmentInformation")
    val enrollmentInformation: EnrollmentInformation? = EnrollmentInformation(),

    @field:JsonProperty("locale")
    val locale: String = "",

    @field:JsonProperty("response")
    val response: Response = Response()
)
