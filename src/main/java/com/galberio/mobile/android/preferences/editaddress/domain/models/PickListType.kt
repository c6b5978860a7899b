/*
 * Describes one pick list by its type string and the Options it offers. It is mapped from JSON and
 * parcelled as the type string followed by the options list, each Option written by its own
 * writeToParcel.
 */
package com.galberio.mobile.android.preferences.editaddress.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import parcelreader.ParcelListReader
import parcelwriter.ParcelListWriter

/**
 * PickListType
 *
 * Transfer Object
 * -- Holds pickList objects with type and options
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PickListType(
    @field:JsonProperty("type") val type: String = "",
    @field:JsonProperty("options") val options: List<Option> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // The type string goes first because createFromParcel reads it before the options count.
        // Writing the list first would misalign every later read.
        ParcelListWriter.writeSizeAndIterator(options, dest).forEach { (it as Option).writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PickListType> {
        override fun createFromParcel(parcel: Parcel): PickListType {
            val type = parcel.readString()!!
            // After the type, the next int is taken as the option count and presizes the list. The
            // loop hands readItem the current index with step 1, keeps its return value, and stops
            // once that equals the count.
            val size = parcel.readInt()
            val options = ArrayList<Option>(size)
            var index = 0
            while (index != size) {
                index = ParcelListReader.readItem(Option.CREATOR, parcel, options, index, 1)
            }
            return PickListType(type, options)
        }

        override fun newArray(size: Int): Array<PickListType?> {
            return arrayOfNulls(size)
        }
    }
}
