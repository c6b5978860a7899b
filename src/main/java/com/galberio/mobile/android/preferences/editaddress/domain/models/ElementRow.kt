/*
 * Groups the Elements of one form row, taken from the JSON list "elements". Parcelling relies on
 * Element's own writeToParcel and CREATOR, so each row's parcel data is a leading count followed
 * by Element records in the same field order.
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
 * ElementRow
 *
 * Transfer Object
 * -- Hold Row Data for each Element
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ElementRow(
    @field:JsonProperty("elements") val elements: List<Element> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each item is cast to Element and written with Element.writeToParcel, so any change to
        // Element's parcel layout changes this row's layout too.
        ParcelListWriter.writeSizeAndIterator(elements, dest).forEach { (it as Element).writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ElementRow> {
        override fun createFromParcel(parcel: Parcel): ElementRow {
            // The leading int is taken as the element count and presizes the list. The loop passes
            // readItem the current index with a step of 1, replaces index with its return value,
            // and stops only when that equals the count. A size of 0 reads no items.
            val size = parcel.readInt()
            val elements = ArrayList<Element>(size)
            var index = 0
            while (index != size) {
                index = ParcelListReader.readItem(Element.CREATOR, parcel, elements, index, 1)
            }
            return ElementRow(elements)
        }

        override fun newArray(size: Int): Array<ElementRow?> {
            return arrayOfNulls(size)
        }
    }
}
