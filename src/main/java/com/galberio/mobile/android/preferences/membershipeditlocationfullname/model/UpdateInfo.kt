/*
 * Carries the name and delivery address to update, each as a nested JSON object.
 */
package com.galberio.mobile.android.preferences.membershipeditlocationfullname.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import com.galberio.mobile.android.preferences.userpreference.model.PrimaryName

/**
 * Each property defaults to a fresh instance rather than null, so a missing key still yields an
 * object. An explicit JSON null is accepted because the types are nullable, and NON_EMPTY omits
 * null values when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateInfo(
	@field:JsonProperty(value = "primaryName")
	val primaryName: PrimaryName? = PrimaryName(),

	@field:JsonProperty(value = "deliveryAddress")
	val deliveryAddress: DeliveryAddress? = DeliveryAddress()
)
