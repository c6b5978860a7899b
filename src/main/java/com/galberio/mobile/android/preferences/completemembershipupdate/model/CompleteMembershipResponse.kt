/*
 * Reply model for completing a membership update, bundling enrollment information, locale,
 * transaction id and a code/message Response for Jackson. Unknown JSON keys are skipped when
 * reading, and null or empty values are left out when writing.
 */
package com.galberio.mobile.android.preferences.completemembershipupdate.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentInformationResponse

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class CompleteMembershipResponse(
    @field:JsonProperty("enrollmentInformation") val enrollmentInformation: EnrollmentInformationResponse? = EnrollmentInformationResponse(),
    @field:JsonProperty("locale") val locale: String? = "",
    @field:JsonProperty("transId") val transId: String? = "",
    @field:JsonProperty("response") val response: Response = Response()
)
