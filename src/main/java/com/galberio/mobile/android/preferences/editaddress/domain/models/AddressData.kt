/*
 * Holds the address form's element rows, read from JSON by Jackson (unknown keys ignored, empty
 * values left out when written) and passed between Android components as a Parcelable.
 * writeToParcel writes the row count and then each row, and the private parcel constructor reads
 * them back in that same order, so the two must change together.
 */
package com.galberio.mobile.android.preferences.editaddress.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddressData(
    @JsonProperty("elementRows")
    val elementRows: List<ElementRow> = emptyList()) : Parcelable {


    private constructor(parcel: Parcel) : this(
        ArrayList<ElementRow>().apply {
            // Size-prefixed list of rows, each read with its own creator
            repeat(parcel.readInt()) { add(ElementRow.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes a count of 0, which reads back as an empty list, matching the JSON
        // default.
        parcel.writeInt(elementRows.size)
        elementRows.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressData> {
        override fun createFromParcel(parcel: Parcel) = AddressData(parcel)
        override fun newArray(size: Int): Array<AddressData?> = arrayOfNulls(size)
    }

}
