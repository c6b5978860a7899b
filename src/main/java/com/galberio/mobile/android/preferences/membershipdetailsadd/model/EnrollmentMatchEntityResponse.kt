/*
 * Models a JSON enrollment-match reply made of a transaction id, enrollment details, a locale, a
 * nested Response and a unique id, all mapped by Jackson.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * transId and response are non-nullable and default to an empty string and a fresh Response, while
 * NON_EMPTY omits null or empty values when written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentMatchEntityResponse(
    @JsonProperty(value = "transId") val transId: String = "",
    @JsonProperty(value = "enrollmentInformation") val enrollmentInformation: EnrollmentInformation?= EnrollmentInformation(),
    @JsonProperty(value = "locale") val locale: String? = "",
    @JsonProperty(value = "response") val response: Response = Response(),
    @JsonProperty(value = "uniqueID") val uniqueID: String? = ""
)
