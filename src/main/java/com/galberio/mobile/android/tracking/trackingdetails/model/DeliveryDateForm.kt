/*
 * Holds a delivery date, its date in words and its time as JSON-bound strings, each empty when its
 * key is absent.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class DeliveryDateForm(
        @field:JsonProperty("deliveryDate")
        val deliveryDate: String = "",
        @field:JsonProperty("deliveryDateWords")
        val deliveryDateWords: String = "",
        @field:JsonProperty("deliveryTime")
        val deliveryTime: String = ""
)
