/*
 * Wraps the top-level "pickListObjects" JSON array of CountryPickList entries. It parcels them
 * with the same count-then-items layout used by ElementRow and PickListType.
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
 * PickListJson
 *
 * Transfer Object
 * -- Holds PickList objects
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PickListJson(
    @field:JsonProperty("pickListObjects") val pickListObjects: List<CountryPickList> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each entry is cast to CountryPickList and written by its own writeToParcel. This works
        // only if CountryPickList.CREATOR reads back exactly what that method writes.
        ParcelListWriter.writeSizeAndIterator(pickListObjects, dest).forEach { (it as CountryPickList).writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PickListJson> {
        override fun createFromParcel(parcel: Parcel): PickListJson {
            // The first int is the entry count and presizes the list. Each pass hands readItem
            // CountryPickList.CREATOR, the current index and a step of 1, then keeps the returned
            // index. The loop ends only when that index equals the count, so an empty list (count
            // 0) makes no readItem calls.
            val size = parcel.readInt()
            val pickListObjects = ArrayList<CountryPickList>(size)
            var index = 0
            while (index != size) {
                index = ParcelListReader.readItem(CountryPickList.CREATOR, parcel, pickListObjects, index, 1)
            }
            return PickListJson(pickListObjects)
        }

        override fun newArray(size: Int): Array<PickListJson?> {
            return arrayOfNulls(size)
        }
    }
}
