/*
 * Request body that wraps a single enrollment information object under the enrollmentInformation
 * key.
 */
package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If no value is passed, the default constructor builds a fresh EnrollmentInformation for each
 * request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateServiceTermsConditionsRequest
    (

    @JsonProperty("enrollmentInformation") val enrollmentInformation: EnrollmentInformation = EnrollmentInformation()

)
