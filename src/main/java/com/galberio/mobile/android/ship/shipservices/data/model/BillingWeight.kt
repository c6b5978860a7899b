/*
 * Pairs a unit of measurement, held as a RatedShipmentAlert, with a weight string that is mapped
 * from JSON and passed as a Parcelable. The unit goes into the parcel after a presence flag, then
 * the weight follows, and Creator must read the same sequence.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class BillingWeight(
    @field:JsonProperty("UnitOfMeasurement")
    val unitOfMeasurement: RatedShipmentAlert? = RatedShipmentAlert(),
    @field:JsonProperty("Weight")
    val weight: String? = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 flag marks whether the nested object follows, so a null unit comes back as null
        // instead of the weight string being misread.
        if (unitOfMeasurement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            unitOfMeasurement.writeToParcel(parcel, flags)
        }
        parcel.writeString(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BillingWeight> {
        override fun createFromParcel(parcel: Parcel): BillingWeight {
            // The flag is read first, and on 1 the nested CREATOR reads its own fields before the
            // weight string.
            return BillingWeight(
                if (parcel.readInt() == 0) null else RatedShipmentAlert.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BillingWeight?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingWeight> = Creator()
    }
}
