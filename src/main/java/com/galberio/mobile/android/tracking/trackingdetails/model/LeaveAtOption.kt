/*
 * Holds one leave-at choice from JSON and passes it between Android components as a Parcel,
 * written and read in the same field order: id, value, then the waiver flag.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LeaveAtOption(
    @JsonProperty("id")
    val id: String = "",
    @JsonProperty("value")
    val value: String = "",
    @JsonProperty("authorizationWaived")
    val authorizationWaived: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(value)
        dest.writeInt(if (authorizationWaived) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LeaveAtOption> {
        /**
         * Both strings are non-null, so the !! asserts a value was written; a Parcel holding null
         * in either slot throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel) = LeaveAtOption(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<LeaveAtOption?> = arrayOfNulls(size)
    }
}
