/*
 * Simple-rate code that Jackson maps to JSON and Android can pass through a Parcel.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SimpleRate(@field:JsonProperty("Code") val code: String = "") : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The parcel holds only the code string, so createFromParcel must read exactly one
            // string back.
            writeString(code)
        }
    }

    companion object CREATOR : Parcelable.Creator<SimpleRate> {
        /**
         * The !! relies on writeToParcel always writing the non-null code string.
         */
        override fun createFromParcel(parcel: Parcel) = SimpleRate(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<SimpleRate>(size)
    }

}
