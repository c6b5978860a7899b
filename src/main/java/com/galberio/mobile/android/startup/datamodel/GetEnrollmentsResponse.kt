/*
 * Models one enrollment record read from JSON by Jackson. Every string field defaults to empty,
 * and the name and address fields default to new instances, so a missing key never leaves them
 * null. Dates are kept as raw strings.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Fields declared var, such as status, description, fee type, address and auto-renewal, can be
 * changed after parsing. The val fields stay fixed.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetEnrollmentsResponse(
  @JsonProperty("enrollmentNumber") val enrollmentNumber: String = "",
  @JsonProperty("enrollmentDescription") var enrollmentDescription: String = "",
  @JsonProperty("feeType") var feeType: String = "",
  @JsonProperty("enrollmentStatus") var enrollmentStatus: String = "",
  @JsonProperty("token") val token: String = "",
  @JsonProperty("acceptedLatestTC") val acceptedLatestTC: String = "",
  @JsonProperty("startDate") val startDate: String = "",
  @JsonProperty("expirationDate") val expirationDate: String = "",
  @JsonProperty("cancellationDate") val cancellationDate: String = "",
  @JsonProperty("creationDate") val creationDate: String = "",
  @JsonProperty("identityVerificationStatus") val identityVerificationStatus: String = "",
  @JsonProperty("primaryName") val primaryName: PrimaryName = PrimaryName(),
  @JsonProperty("deliveryAddress") var deliveryAddress: DeliveryAddress = DeliveryAddress(),
  @JsonProperty("autoRenewal") var autoRenewal: Boolean = false,

    var jalviLiaSummaries: JalviLiaSummaries? = null
): Serializable {
    /**
     * Flattens the optional wrapper into a plain list, so callers can iterate without null checks.
     */
    fun getAllJalviLiaSummaries(): List<JalviLiaSummary> {
        // Yields an empty list when either the wrapper or its inner list is null.
        return jalviLiaSummaries?.jalviLiaSummary ?: listOf()
    }
}
