/*
 * Holds the reply to a delivery options update: transaction id, locale, enrollment information and
 * a nested UpdateResponse status, all non-null with defaults.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes all four constructor properties to the Parcel; the Kotlin names differ from the
 * JSON keys enrollmentInformation and response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class UpdateDeliveryOptionsResponse(
    @JsonProperty("transId") var transId: String = "",
    @JsonProperty("locale") var locale: String = "",
    @JsonProperty("enrollmentInformation") var getEnrollmentsInfoResponse: GetEnrollmentsInfoResponse = GetEnrollmentsInfoResponse(),
    @JsonProperty("response") var updateResponse: UpdateResponse = UpdateResponse()
) : Parcelable
