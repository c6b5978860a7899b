/*
 * Holds the negotiated base and total charges as optional ServiceCharge objects and carries them
 * through a Parcel. Each charge is written as an int presence flag, followed by that
 * ServiceCharge's own fields only when it is not null.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class NegotiatedRateCharges(

    @JsonProperty("BaseServiceCharge")
    val baseServiceCharge: ServiceCharge? = null,

    @JsonProperty("TotalCharge")
    val totalCharges: ServiceCharge? = null

) : Parcelable {
    /**
     * Reads each flag before the charge it guards, and any nonzero flag means the ServiceCharge
     * fields follow. For example, a base charge with no total arrives as 1, the base fields, then
     * 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) {
                null
            } else ServiceCharge.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else ServiceCharge.CREATOR.createFromParcel(parcel)
        },
    ) {
    }

    /**
     * Must write the base charge before the total charge to match the read order in the Parcel
     * constructor. If a flag were left out, every later read would be misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        baseServiceCharge.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        totalCharges.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NegotiatedRateCharges> {
        override fun createFromParcel(parcel: Parcel): NegotiatedRateCharges {
            return NegotiatedRateCharges(parcel)
        }

        override fun newArray(size: Int): Array<NegotiatedRateCharges?> {
            return arrayOfNulls(size)
        }
    }
}
