/*
 * Holds one opening-hours span as start and end time strings, readable from JSON and passable
 * between Android components as a Parcelable. writeToParcel and the nested creator must keep the
 * same order, startTime then endTime, or the two values come back swapped.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class HoursOfOperationResponse(@JsonProperty("startTime")
                                    var startTime: String? = "",
                                    @JsonProperty("endTime")
                                    var endTime: String? = "") : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startTime)
        dest.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class HoursOfOperationResponseCreator : Parcelable.Creator<HoursOfOperationResponse> {
        override fun createFromParcel(parcel: Parcel): HoursOfOperationResponse {
            // readString can yield null, which the nullable properties accept, so a null written
            // out returns as null rather than the empty default.
            val startTime = parcel.readString()
            val endTime = parcel.readString()
            return HoursOfOperationResponse(startTime, endTime)
        }

        override fun newArray(size: Int): Array<HoursOfOperationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HoursOfOperationResponse> = HoursOfOperationResponseCreator()
    }

}
