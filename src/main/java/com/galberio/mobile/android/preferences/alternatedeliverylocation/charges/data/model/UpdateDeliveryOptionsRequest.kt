/*
 * Builds the JSON body for a delivery options update: enrollment details plus blackBox, ipAddress
 * and acceptTermsOfUse strings, each defaulting to empty.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When written, empty strings and nulls are dropped, so string defaults left untouched never reach
 * the request body.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateDeliveryOptionsRequest(
    @JsonProperty("enrollmentInformation") val enrollmentInformation: UpdateEnrollmentInformation? = UpdateEnrollmentInformation(),
    @JsonProperty("blackBox") val blackBox: String? = "",
    @JsonProperty("ipAddress") val ipAddress: String? = "",
    @JsonProperty("acceptTermsOfUse") val acceptTermsOfUse: String? = ""
)
