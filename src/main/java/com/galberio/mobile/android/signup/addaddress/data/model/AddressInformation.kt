/*
 * Models enrollment data that pairs a delivery address and a primary name with an enrollment
 * number, a description and an email. Every property has a default, so a no-argument instance
 * exists. ALWAYS inclusion writes each property even when it is empty, and unknown JSON keys are
 * skipped.
 */
package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.DeliveryAddress

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.ALWAYS)
data class AddressInformation(
        @field:JsonProperty("deliveryAddress")
        val deliveryAddress: DeliveryAddress = DeliveryAddress(),
        @field:JsonProperty("primaryName")
        var primaryName: PrimaryName = PrimaryName(),
        @field:JsonProperty("enrollmentNumber")
        var enrollmentNumber: String = "",
        @field:JsonProperty("enrollmentDescription")
        var enrollmentDescription: String = "",
        @field:JsonProperty("email")
        var email: String = ""
)
