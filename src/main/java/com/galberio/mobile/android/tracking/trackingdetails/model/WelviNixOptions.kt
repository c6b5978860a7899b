/*
 * Gathers a consignee flag, the applied option info, lists of delivery, reason, date and time
 * options, two CDW counters, and SII fields, all decoded from JSON with defaults for absent keys.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An absent count decodes as -1 rather than 0, so zero remaining stays distinguishable from
 * unknown; reasonOptionsForRTS is nullable yet defaults to empty, appliedSIIIntercept defaults to
 * null, and NON_EMPTY omits null and empty values on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class WelviNixOptions(
    @JsonProperty("isConsignee")
    val isConsignee: Boolean = false,

    @JsonProperty("appliedDcoOptionInfo")
    val appliedDcoOptionInfo: AppliedDcoOptionInfo = AppliedDcoOptionInfo(),

    @JsonProperty("deliveryOptions")
    val deliveryOptions: List<DeliveryOptions> = emptyList(),

    @JsonProperty("reasonOptionsForRTS")
    val reasonOptionsForRTS: List<Options>? = emptyList(),

    @JsonProperty("dateOptionsFD")
    val dateOptionsFD: List<ScheduledDeliveryDate> = emptyList(),

    @JsonProperty("confirmedDeliveryTimes")
    val confirmedDeliveryTimes: List<DeliveryTimes> = emptyList(),

    @JsonProperty("remainingCDWCount")
    val remainingCDWCount: Int = -1,

    @JsonProperty("totalCDWCount")
    val totalCDWCount: Int = -1,

    @JsonProperty("isSIIEligible")
    val isSIIEligible: Boolean = false,

    @JsonProperty("appliedSIIIntercept")
    val appliedSIIIntercept: String? = null
)
