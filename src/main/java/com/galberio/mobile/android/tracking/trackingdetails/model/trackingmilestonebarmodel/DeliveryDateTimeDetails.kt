/*
 * Carries delivery date text read from JSON, with each field bound by Jackson to the JSON key of
 * the same name.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model.trackingmilestonebarmodel

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property defaults to an empty string, so Kotlin also generates a no-argument constructor.
 */
data class DeliveryDateTimeDetails(
    @field:JsonProperty("deliveryDate")
    val deliveryDate: String = "",
    @field:JsonProperty("displayDeliveryLabel")
    val displayDeliveryLabel: String = "",
    @field:JsonProperty("displayDeliveryValue")
    val displayDeliveryValue: String = ""
)
