/*
 * Models an enrollment record that Jackson maps to JSON: a number, a description, a nested
 * delivery address and primary name, and an auto-renewal flag.
 */
package com.galberio.mobile.android.preferences.membershipeditlocationfullname.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.preferences.userpreference.model.PrimaryName

/**
 * Every parameter has a default, so a no-argument constructor exists for Jackson. Unknown keys are
 * skipped when reading, and empty strings, such as the default number, are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentInformationRequest(
    @field:JsonProperty("enrollmentNumber")
    val enrollmentNumber: String = "",
    @field:JsonProperty("deliveryAddress")
    val deliveryAddress: DeliveryAddress = DeliveryAddress(),
    @field:JsonProperty("primaryName")
    val primaryName: PrimaryName = PrimaryName(),
    @field:JsonProperty("enrollmentDescription")
    val enrollmentDescription: String = "",
    @field:JsonProperty("autoRenewal")
    val autoRenewal: Boolean = false) {}
