/*
 * Holds tracking, account, package count, ship and delivery times and weight of a shipment as
 * nullable strings, so that Jackson can bind it from JSON and Android can pass it in a Parcel.
 * Unknown JSON keys are ignored when reading, and null or empty fields are left out when writing.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because the
 * parcel stores values by position only.
 */
package com.galberio.mobile.android.claims.details.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ============================================================
 * ShipmentDetails
 * Tracking, account, timing and weight details of a shipment.
 * ============================================================
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentDetails(
    @field:JsonProperty("trackingNumber") val trackingNumber: String? = null,
    @field:JsonProperty("accountNumber") val accountNumber: String? = null,
    @field:JsonProperty("numberOfPackages") val numberOfPackages: String? = null,
    @field:JsonProperty("shipTimestamp") val shipTimestamp: String? = null,
    @field:JsonProperty("deliveryTimestamp") val deliveryTimestamp: String? = null,
    @field:JsonProperty("weight") val weight: String? = null,
    @field:JsonProperty("weightUnit") val weightUnit: String? = null
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the seven strings in constructor order. writeString accepts null, so absent fields
     * survive the round trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.trackingNumber)
        dest.writeString(this.accountNumber)
        dest.writeString(this.numberOfPackages)
        dest.writeString(this.shipTimestamp)
        dest.writeString(this.deliveryTimestamp)
        dest.writeString(this.weight)
        dest.writeString(this.weightUnit)
    }

    companion object CREATOR : Parcelable.Creator<ShipmentDetails> {
        /**
         * Reads the strings back by position into the constructor. Reordering either this list or
         * writeToParcel would shift each value into the wrong field.
         */
        override fun createFromParcel(parcel: Parcel) =
            ShipmentDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) =
            arrayOfNulls<ShipmentDetails?>(size)
    }
}
