/*
 * Holds a date and a time string mapped from the JSON keys "Date" and "Time", and passes between
 * Android components as a Parcelable. Jackson ignores unknown keys and leaves out null or empty
 * values when writing. The date is written before the time, and Creator reads them back in that
 * order.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class Arrival(

    @field:JsonProperty("Date")
    val date: String? = "",

    @field:JsonProperty("Time")
    val time: String? = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Arrival> {
        override fun createFromParcel(parcel: Parcel): Arrival {
            // Either read may return null, which the nullable fields accept.
            return Arrival(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Arrival?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Arrival> = Creator()
    }

}
