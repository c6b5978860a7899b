/*
 * Holds one pickup location as read from JSON by Jackson: contact info, address, opening days,
 * business types, flags and text fields. The nested objects default to new empty instances and the
 * lists to empty lists. Distance, latitude and longitude stay strings, so callers must parse them
 * before doing any arithmetic. Only storeContactInfo, storeAddress and daysOfOperation are var, so
 * only they can be replaced after parsing.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped rather than failing the parse. When an instance is written back
 * out, NON_EMPTY leaves out nulls, empty strings and empty lists, so unset defaults like "" or
 * emptyList() are not emitted. The four non-null booleans have no null or empty form and are
 * always written, even when false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class UPSLocationResponse(
    @JsonProperty("storeContactInfo") var storeContactInfo: StoreContactInfoResponse? = StoreContactInfoResponse(),
    @JsonProperty("storeAddress") var storeAddress: StoreAddressResponse? = StoreAddressResponse(),
    @JsonProperty("distance") val distance: String? = "",
    @JsonProperty("distanceUOM") val distanceUOM: String? = "",
    @JsonProperty("longitude") val longitude: String? = "",
    @JsonProperty("latitude") val latitude: String? = "",
    @JsonProperty("locationId") val locationId: String? = "",
    @JsonProperty("locationType") val locationType: String? = "",
    @JsonProperty("name") val name: String? = "",
    @JsonProperty("daysOfOperation") var daysOfOperation: List<DaysOfOperationResponse>? = emptyList(),
    @JsonProperty("pelvaVikAcctNum") val pelvaVikAcctNum: String? = "",
    @JsonProperty("pelvaVikNum") val pelvaVikNum: String? = "",
    @JsonProperty("publicLocationId") val publicLocationId: String? = "",
    @JsonProperty("promotionText") val promotionText: String? = "",
    @JsonProperty("promotionLocale") val promotionLocale: String? = "",
    @JsonProperty("acceptsPayment") val acceptsPayment: Boolean = false,
    @JsonProperty("earlyPickUpAvailable") val earlyPickUpAvailable: Boolean = false,
    @JsonProperty("pickUpDropOffInd") val pickUpDropOffInd: Boolean = false,
    @JsonProperty("unavailable") val unavailable: Boolean = false,
    @JsonProperty("unavailableReasonCode") val unavailableReasonCode: String? = "",
    @JsonProperty("unavailableReasonDescription") val unavailableReasonDescription: String? = "",
    @JsonProperty("serviceOfferingCode") val serviceOfferingCode: String? = "",
    @JsonProperty("serviceOfferingCodeDesc") val serviceOfferingCodeDesc: String? = "",
    @JsonProperty("businessType") val businessType: List<BusinessTypeResponse>? = emptyList(),
    @JsonProperty("turnByTurnDirection") val turnByTurnDirection: String? = "",
    @JsonProperty("customerCenter") val customerCenter: Boolean? = false,
    @JsonProperty("alertComments") val alertComments: String? = "",
    @JsonProperty("nonStandardHours") val nonStandardHours: String? = "",
    @JsonProperty("serviceOfferingCodeList") val serviceOfferingCodeList: List<String>? = emptyList(),
    @JsonProperty("upslocker") val upslocker: Boolean? = false
)
