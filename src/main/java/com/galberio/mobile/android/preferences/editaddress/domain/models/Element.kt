/*
 * Models one input cell of an address form, read from JSON by Jackson and passed between Android
 * components as a Parcelable. Jackson fills each field by its JSON name, skips unknown properties
 * and falls back to the constructor defaults for absent ones. writeToParcel and
 * CREATOR.createFromParcel flatten and rebuild the same eight values in one fixed order, so both
 * must change together.
 */
package com.galberio.mobile.android.preferences.editaddress.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Element
 *
 * Transfer Object
 * -- Holds data elements for each input cell element
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Element(
    @field:JsonProperty("id") val id: String = "",
    @field:JsonProperty("displayKey") val displayKey: String = "",
    @field:JsonProperty("type") val type: String = "",
    @field:JsonProperty("isRequired") val isRequired: Boolean = false,
    @field:JsonProperty("value") val value: String = "",
    @field:JsonProperty("isAddressFinderNeeded") val isAddressFinderNeeded: Boolean = false,
    @field:JsonProperty("isKeyBoardNumberPad") val isKeyBoardNumberPad: Boolean = false,
    @field:JsonProperty("maxValue") val maxValue: Int = 35
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(displayKey)
        dest.writeString(type)
        // Booleans travel as ints, 1 for true and 0 for false; createFromParcel maps any non-zero
        // int back to true, so isRequired = true goes out as 1 and comes back as true.
        dest.writeInt(if (isRequired) 1 else 0)
        dest.writeString(value)
        dest.writeInt(if (isAddressFinderNeeded) 1 else 0)
        dest.writeInt(if (isKeyBoardNumberPad) 1 else 0)
        dest.writeInt(maxValue)
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Element> {
        override fun createFromParcel(parcel: Parcel): Element {
            // Reads must follow the write order exactly, or values land in the wrong fields;
            // swapping the first two readString calls would swap id and displayKey. Each !! throws
            // if a null string is read.
            val id = parcel.readString()!!
            val displayKey = parcel.readString()!!
            val type = parcel.readString()!!
            val isRequired = parcel.readInt() != 0
            val value = parcel.readString()!!
            val isAddressFinderNeeded = parcel.readInt() != 0
            val isKeyBoardNumberPad = parcel.readInt() != 0
            val maxValue = parcel.readInt()
            return Element(id, displayKey, type, isRequired, value, isAddressFinderNeeded, isKeyBoardNumberPad, maxValue)
        }

        override fun newArray(size: Int): Array<Element?> {
            return arrayOfNulls(size)
        }
    }
}
