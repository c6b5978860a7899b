/*
 * Holds reference data for a shipment: two nullable strings and a replacement flag, read from JSON
 * by Jackson and carried between Android components as a Parcelable. The flag is a non-null
 * Boolean defaulting to false, so the parcel methods encode it as an int between the two strings.
 */
package com.galberio.mobile.android.claims.details.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReferenceInformation(
    @field:JsonProperty("reshippedTrackingNumber") val reshippedTrackingNumber: String? = null,
    // Defines if this shipment is a replacement shipment.
    @field:JsonProperty("isReplacementShipment") val isReplacementShipment: Boolean = false,
    @field:JsonProperty("referenceNumber") val referenceNumber: String? = null
): Parcelable {
    /**
     * The write order must match createFromParcel: string, int flag, string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reshippedTrackingNumber)
        // The flag travels as an int, 1 for true and 0 for false.
        dest.writeInt(if (isReplacementShipment) 1 else 0)
        dest.writeString(referenceNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferenceInformation) return false

        if (this.reshippedTrackingNumber != other.reshippedTrackingNumber) return false
        if (this.isReplacementShipment != other.isReplacementShipment) return false
        if (this.referenceNumber != other.referenceNumber) return false

        return true
    }

    /**
     * With both strings null and the flag false, Boolean's hash of 1237 gives 1237 * 31 = 38347.
     */
    override fun hashCode(): Int {
        var result = this.reshippedTrackingNumber?.hashCode() ?: 0
        result = result * 31 + this.isReplacementShipment.hashCode()
        result = result * 31 + (this.referenceNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReferenceInformation(" +
                "reshippedTrackingNumber=" + this.reshippedTrackingNumber + ", " +
                "isReplacementShipment=" + this.isReplacementShipment + ", " +
                "referenceNumber=" + this.referenceNumber + ")"
    }

    companion object CREATOR: Parcelable.Creator<ReferenceInformation> {
        /**
         * Any non-zero int read for the flag becomes true.
         */
        override fun createFromParcel(parcel: Parcel) = ReferenceInformation(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ReferenceInformation>(size)
    }
}
