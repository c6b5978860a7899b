package com.galberio.mobile.android.signup.addaddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A data class representing a matching entity when creating an enrollment request.
 *
 * This class encapsulates information about an entity that is used to match a new customer address.
 *
 * Annotations:
 * - @JsonIgnoreProperties(ignoreUnknown = true): Ignores unknown properties during JSON deserialization.
 * - @JsonInclude(JsonInclude.Include.ALWAYS): Includes all properties in the serialized JSON.
 *
 * Properties:
 * - entityValue: The value of the entity.
 * - entityType: The type of the entity.
 * - entityNumber: The number associated with the entity.
 * - entityVerificationMethod: The method used to verify the entity.
 * - deliveryMethod: The method of delivery for the entity.
 * - entityStatus: The status of the entity.
 * - countryDialCode: The country dial code for the entity.
 * - entityId: The identifier for the entity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.ALWAYS)
data class MatchingEntity(
    @JsonProperty("entityValue")
    val entityValue: String? = "",
    @JsonProperty("entityType")
    val entityType: String? = "",
    @JsonProperty("entityNumber")
    val entityNumber: String? = "",
    @JsonProperty("entityVerificationMethod")
    val entityVerificationMethod: String? = "",
    @JsonProperty("deliveryMethod")
    val deliveryMethod: String? = "",
    @JsonProperty("entityStatus")
    val entityStatus: String? = "",
    @JsonProperty("countryDialCode")
    val countryDialCode: String? = "",
    @JsonProperty("entityId")
    val entityId: String? = ""
)
