/*
 * Wraps one tracking number for a JSON request body, with value equality written by hand over that
 * single field.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonProperty

class EatnRequest (
    @JsonProperty("TrackingNumber")
    val trackingNumber: String = "",

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EatnRequest) return false
        if (trackingNumber != other.trackingNumber) return false
        return true
    }

    /**
     * Hashes only trackingNumber, matching equals so that equal requests always share a hash.
     */
    override fun hashCode(): Int {
        return trackingNumber.hashCode()
    }

    override fun toString(): String {
        return "EatnRequest(trackingNumber=$trackingNumber)"
    }
}
