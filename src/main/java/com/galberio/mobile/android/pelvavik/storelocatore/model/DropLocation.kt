/*
 * Holds one drop-off location as read from a JSON response with Jackson. Each property is bound to
 * its PascalCase JSON key through an annotation on the backing field. Indicator flags, phone
 * numbers and drop-off times stay as raw strings and are not parsed here.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so a key absent from the input keeps that default: null, or an
 * empty list for locationAttribute. The list is still nullable, so an explicit JSON null there can
 * leave it null, and callers should check it.
 */
data class DropLocation(
	@field:JsonProperty("LocationID")
	val locationID: String? = null,

	@field:JsonProperty("IVR")
	val ivr: Ivr? = null,

	@field:JsonProperty("Geocode")
	val geocode: Geocode? = null,

	@field:JsonProperty("AddressKeyFormat")
	val addressKeyFormat: AddressKeyFormat? = null,

	@field:JsonProperty("PhoneNumber")
	val phoneNumber: String? = null,

	@field:JsonProperty("LocationAttribute")
	val locationAttribute: ArrayList<LocationAttribute>? = ArrayList(),

	@field:JsonProperty("Distance")
	val distance: Distance? = null,

	@field:JsonProperty("AdditionalChargeIndicator")
	val additionalChargeIndicator: String? = null,

	@field:JsonProperty("StandardHoursOfOperation")
	val standardHoursOfOperation: String? = null,

	@field:JsonProperty("OperatingHours")
	val operatingHours: OperatingHours? = null,

	@field:JsonProperty("Comments")
	val comments: String? = null,

	@field:JsonProperty("ServiceOfferingList")
	val serviceOfferingList: ServiceOfferingList? = null,

	@field:JsonProperty("DisplayPhoneNumberIndicator")
	val displayPhoneNumberIndicator: String? = null,

	@field:JsonProperty("AccessPointInformation")
	val accessPointInformation: AccessPointInformation? = null,

	@field:JsonProperty("LocationNewIndicator")
	val locationNewIndicator: String? = null,

	@field:JsonProperty("WillCallLocationIndicator")
	val willCallLocationIndicator: String? = null,

	@field:JsonProperty("PromotionalLinkURL")
	val promotionalLinkURL: String? = null,

	@field:JsonProperty("LatestGroundDropOffTime")
	val latestGroundDropOffTime: String? = null,

	@field:JsonProperty("LatestAirDropOffTime")
	val latestAirDropOffTime: String? = null
)
