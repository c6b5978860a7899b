/*
 * Holds a pickup order's details as read from or written to JSON by Jackson, with nested types for
 * address, timing, pieces, payment, charges, options, notification, tracking and csrInfo. Every
 * property is a nullable var defaulting to null, so any field missing from the JSON stays null.
 */
package com.galberio.mobile.android.universal.search.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped rather than failing the read. When writing, NON_EMPTY drops
 * nulls, empty strings and empty lists. Because every constructor parameter has a default, Kotlin
 * also generates a no-argument constructor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PickupDetailResponse(
    @JsonProperty("imsregID")
    var imsregID: String? = null,
    @JsonProperty("orderNumber")
    var orderNumber: String? = null,
    @JsonProperty("orderStatusCode")
    var orderStatusCode: String? = null,
    @JsonProperty("orderStatusMsg")
    var orderStatusMsg: String? = null,
    @JsonProperty("pickupAddress")
    var pickupAddress: PickupAddress? = null,
    @JsonProperty("pickupDateTime")
    var pickupDateTime: PickupDateTime? = null,
    @JsonProperty("pickupPieces")
    var pickupPieces: List<PickupPiece>? = null,
    @JsonProperty("paymentDetails")
    var paymentDetails: PaymentDetails? = null,
    @JsonProperty("pickupChargeInfo")
    var pickupChargeInfo: PickupChargeInfo? = null,
    @JsonProperty("pickupOptions")
    var pickupOptions: PickupOptions? = null,
    @JsonProperty("notification")
    var notification: Notification? = null,
    @JsonProperty("contactName")
    var contactName: String? = null,
    @JsonProperty("countryCode")
    var countryCode: String? = null,
    @JsonProperty("trackingInfoWithRefNumbers")
    var trackingInfoWithRefNumbers: TrackingInfo? = null,
    @JsonProperty("weight")
    var weight: String? = null,
    @JsonProperty("weightMeasurementUnit")
    var weightMeasurementUnit: String? = null,
    @JsonProperty("pickupChargeType")
    var pickupChargeType: String? = null,
    @JsonProperty("csrInfo")
    var csrInfo: CsrInfo? = null,
    @JsonProperty("currentDateTime")
    var currentDateTime: String? = null
)
