/*
 * Response model that Jackson fills with enrollmentInformation, errorCode, errorText, locale and
 * transId, skipping unknown keys.
 */
package com.galberio.mobile.android.signup.completenameaddress.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentInformationResponse

/**
 * Fields default to non-null values, but an explicit JSON null still yields null, so reads need
 * null checks. Jackson leaves empty defaults out when serializing.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class CompleteNameAddressResponse (

    @JsonProperty("enrollmentInformation")
    val enrollmentInformation: EnrollmentInformationResponse? = EnrollmentInformationResponse(),

    @JsonProperty("errorCode")
    val errorCode: String? = "",

    @JsonProperty("errorText")
    val errorText: String? = "",

    @JsonProperty("locale")
    val locale: String? = "",

    @JsonProperty("transId")
    val transId: String? = ""

)
