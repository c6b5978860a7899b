/*
 * Maps a delivery address to and from JSON using PascalCase keys; every field is nullable and
 * defaults to null, so partial payloads still deserialize.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing, and NON_EMPTY leaves null or empty-string
 * fields out when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryAddress (

	@JsonProperty("AddressLine1")
	val addressLine1 : String? = null,
	@JsonProperty("City")
	val city : String? = null,
	@JsonProperty("StateProvince")
	val stateProvince : String? = null,
	@JsonProperty("PostalCode")
	val postalCode : String? = null,
	@JsonProperty("Country")
	val country : String? = null
)
