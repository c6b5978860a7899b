/*
 * Holds one tracking number that Jackson reads from JSON, skipping unknown keys and omitting it
 * when empty; it travels between Android components as a Parcelable holding just that string, and
 * can be passed to React Native as a map.
 */
package com.galberio.mobile.android.core.model

import android.os.Parcel
import android.os.Parcelable

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TrackingNumber(val trackingNumber: String = "") : Parcelable {
    /**
     * Uses the argument rather than this object's own value, so the caller picks which number goes
     * under the "trackingNumber" key.
     */
    fun trackingNumberToWritableMap(trackingNumber: String): WritableMap {
        val writableMap: WritableMap = Arguments.createMap()
        writableMap.putString("trackingNumber", trackingNumber)
        return writableMap
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackingNumber)
    }


    companion object CREATOR: Parcelable.Creator<TrackingNumber>{

        override fun createFromParcel(parcel: Parcel): TrackingNumber {
            // Reads back the single string that writeToParcel wrote; the non-null assertion throws
            // if the parcel holds null there.
            return TrackingNumber(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TrackingNumber?> {
            return  arrayOfNulls(size)
        }
    }
}
