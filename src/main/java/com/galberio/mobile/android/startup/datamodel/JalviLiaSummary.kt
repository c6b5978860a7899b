/*
 * Holds one enrollment entry for Jackson, binding each property to a capitalized JSON key, keeping
 * dates and codes as raw strings and nesting address and contact in DeliveryAddress and
 * PrimaryName.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@Keep
data class JalviLiaSummary(

        @JsonProperty("AcceptedLatestTCIndicator")
        var acceptedLatestTCIndicator: String,
        @JsonProperty("AddressToken")
        var addressToken: String,
        @JsonProperty("CancellationDate")
        var cancellationDate: String,
        @JsonProperty("CreationDate")
        var creationDate: String,
        @JsonProperty("DeliveryAddress")
        var deliveryAddress: DeliveryAddress,
        @JsonProperty("EnrollmentDescription")
        var enrollmentDescription: String,
        @JsonProperty("EnrollmentNumber")
        var enrollmentNumber: String,
        @JsonProperty("EnrollmentStatusCode")
        var enrollmentStatusCode: String,
        @JsonProperty("EnrollmentTypeCode")
        var enrollmentTypeCode: String,
        @JsonProperty("ExpirationDate")
        var expirationDate: String,
        @JsonProperty("PrimaryContact")
        var primaryContact: PrimaryName,
        @JsonProperty("StartDate")
        var startDate: String
) : Serializable
