/*
 * Wraps the JSON PickUp list, which defaults to an empty list.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TransportationPickUpSchedule (
    @JsonProperty("PickUp")
    val pickUp: ArrayList<PickUp>? = ArrayList()
)
