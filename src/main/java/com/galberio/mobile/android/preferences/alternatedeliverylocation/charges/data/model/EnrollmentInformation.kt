/*
 * Binds enrollment details to JSON, nesting a PrimaryName and a DeliveryAddress beside the
 * description and number strings.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When built from Kotlin without arguments, the name and address default to fresh empty instances
 * rather than null, and the strings default to empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentInformation(
    @field:JsonProperty("enrollmentDescription")
    val enrollmentDescription: String? = "",
    @field:JsonProperty("enrollmentNumber")
    val enrollmentNumber: String? = "",
    @field:JsonProperty("primaryName")
    val primaryName: PrimaryName? = PrimaryName(),
    @field:JsonProperty("deliveryAddress")
    val deliveryAddress: DeliveryAddress? = DeliveryAddress()
)
