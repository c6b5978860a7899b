package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/**
 * The Saved address summary
 */
data class JalviLiaSummary(
    @field:JsonProperty("EnrollmentNumber")
    val enrollmentNumber: String? = null,

    @field:JsonProperty("EnrollmentDescription")
    val enrollmentDescription: String? = null,

    @field:JsonProperty("PrimaryContact")
    val primaryContact: JsonNode,

    @field:JsonProperty("EnrollmentTypeCode")
    val enrollmentTypeCode: String? = null,

    @field:JsonProperty("EnrollmentStatusCode")
    val enrollmentStatusCode: String? = null,

    @field:JsonProperty("AddressToken")
    val addressToken: String? = null,

    @field:JsonProperty("DeliveryAddress")
    val deliveryAddress: DeliveryAddress? = null,

    @field:JsonProperty("AcceptedLatestTCIndicator")
    val acceptedLatestTCIndicator: String? = null,

    @field:JsonProperty("StartDate")
    val startDate: String? = null,

    @field:JsonProperty("ExpirationDate")
    val expirationDate: String? = null,

    @field:JsonProperty("CancellationDate")
    val cancellationDate: String? = null
)
