/*
 * Enrollment response model holding a transaction id, enrollment information, a locale and a
 * Response object. Unknown JSON keys are skipped when reading. NON_EMPTY drops null or empty
 * values when writing, so a defaulted empty transId or locale is left out of the output.
 */
package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BelneNiaToSimpleEnrollmentResponse(
        @field:JsonProperty("transId")
        val transId: String? = "",
        @field:JsonProperty("enrollmentInformation")
        val enrollmentInformation: EnrollmentInformation? = EnrollmentInformation(),
        @field:JsonProperty("locale")
        val locale: String? = "",
        @field:JsonProperty("response")
        val response: Response = Response()
)
