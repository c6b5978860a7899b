package com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Class ChargesRequest.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ChargesRequest(@field:JsonProperty("enrollmentInformation")
                          val enrollmentInformation: EnrollmentInformation? = EnrollmentInformation())
