/*
 * Holds the delivery-window part of a tracking response, read by Jackson from the JSON keys named
 * in each @JsonProperty; those keys, not the Kotlin names, must match the payload. Every property
 * has a default, so a missing key leaves an empty string, an empty list, false or a fresh
 * PromotionInformation.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped instead of failing the read. On write, NON_EMPTY leaves out nulls,
 * empty strings and empty lists, so unset values are not sent. Times and CDW counts stay as
 * unparsed strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryWindows(

    @JsonProperty("confDeliveryTimes")
    val comfirmedDeliveryTimes: List<DeliveryTimes> = listOf(),

    @JsonProperty("confDeliveryWindowEndTime")
    val confirmedDeliveryWindowEndTime: String = "",

    @JsonProperty("confDeliveryWindwStartTime")
    val confirmedDeliveryWindowStartTime: String = "",

    @JsonProperty("deliveryDate")
    val deliveryDate: String = "",

    @JsonProperty("estDeliveryWindowEndTime")
    val estDeliveryWindowEndtime: String = "",

    @JsonProperty("estDeliveryWindowStartTime")
    val estDeliveryWindowStartTime: String = "",

    @JsonProperty("packageCommitTime")
    val packageCommitTime: String = "",

    @JsonProperty("packageCommitTimeEOD")
    val packageCommitTimeEOD: Boolean = false,

    @JsonProperty("packageDisplayInstructions")
    val packageDisplayInstructions: String = "",

    @JsonProperty("premiumUpgradeCDWComboPromoInfo")
    val premiumUpgradeCDWComboPromoInfo: PromotionInformation? = PromotionInformation(),

    @JsonProperty("remainingCDWCount")
    val remainingCDWCount: String = "",

    @JsonProperty("shipperNumber")
    val shipperNumber: String = "",

    @JsonProperty("totalCDWCount")
    val totalCDWCount: String = ""

)
