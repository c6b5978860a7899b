/*
 * Holds time-in-transit details read from JSON and passes them between Android components as a
 * Parcelable. writeToParcel writes three strings, then a presence flag, then the nested service
 * summary. The Parcel constructor reads them back in that same order, so the two must always
 * change together. CREATOR is what the platform calls to rebuild instances.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TimeInTransit(
        @JsonProperty("PickupDate")
        val pickupDate: String? = "",
        @JsonProperty("PackageBillType")
        val packageBillType: String? = "",
        @JsonProperty("Disclaimer")
        val disclaimer: String? = "",
        @JsonProperty("ServiceSummary")
        val serviceSummary: ServiceSummary? = ServiceSummary()
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // A leading 0 marks an absent service summary
            if (parcel.readInt() == 0) null else ServiceSummary.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pickupDate)
        parcel.writeString(packageBillType)
        parcel.writeString(disclaimer)
        // The flag lets a null summary survive the round trip, since the nested summary cannot
        // write itself when absent.
        if (serviceSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The summary's own fields follow inline, so its reader must consume exactly what this
            // writes.
            serviceSummary.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeInTransit> = object : Parcelable.Creator<TimeInTransit> {
            override fun createFromParcel(parcel: Parcel): TimeInTransit {
                return TimeInTransit(parcel)
            }

            override fun newArray(size: Int): Array<TimeInTransit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
