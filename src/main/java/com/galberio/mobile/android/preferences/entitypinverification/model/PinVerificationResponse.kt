/*
 * Holds the reply to a PIN verification as a Jackson-bound data class, carrying a transaction id,
 * a locale, optional enrollment information and a nested response object.
 */
package com.galberio.mobile.android.preferences.entitypinverification.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response

/**
 * Unknown JSON keys are skipped when reading. Every field has a default, so any key may be absent.
 * The JSON key "locale" fills the property Locale. On write, NON_EMPTY leaves out empty strings
 * and a null enrollmentInformation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PinVerificationResponse(
        @JsonProperty("transId")
        val transId: String = "",
        @JsonProperty("locale")
        val Locale: String = "",
        @JsonProperty("enrollmentInformation")
        val enrollmentInformation: EnrollmentInformation? = EnrollmentInformation(),
        @JsonProperty("response")
        val response: Response = Response()
)
