/*
 * Estimated arrival and pickup details that Jackson reads from JSON and that Android can pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel carries no field names; CREATOR is what the platform
 * calls to rebuild instances.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EstimatedArrival (
    @JsonProperty("Arrival")
    val arrival: Arrival? = Arrival(),
    @JsonProperty("BusinessDaysInTransit")
    val businessDaysInTransit: String? = "",
    @JsonProperty("Pickup")
    val pickup: Arrival? = Arrival(),
    @JsonProperty("DayOfWeek")
    val dayOfWeek: String? = "",
    @JsonProperty("CustomerCenterCutoff")
    val customerCenterCutoff: String? = "",
    ) : Parcelable {
    // Each nullable Arrival is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Arrival.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) Arrival.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes arrival, transit days, pickup, weekday and cutoff in that order; after each flag the
     * Arrival writes itself, so the reader can call Arrival.CREATOR at the same point.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (arrival == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            arrival.writeToParcel(parcel, flags)
        }
        parcel.writeString(businessDaysInTransit)
        if (pickup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pickup.writeToParcel(parcel, flags)
        }
        parcel.writeString(dayOfWeek)
        parcel.writeString(customerCenterCutoff)
    }

    /**
     * Zero means the flattened content holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EstimatedArrival> {
        override fun createFromParcel(parcel: Parcel): EstimatedArrival {
            return EstimatedArrival(parcel)
        }

        override fun newArray(size: Int): Array<EstimatedArrival?> {
            return arrayOfNulls(size)
        }
    }
}
