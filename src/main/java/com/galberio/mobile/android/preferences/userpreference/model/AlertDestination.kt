/*
 * Holds one alert destination that Jackson maps to and from JSON under the listed keys and that
 * Android passes between components as a Parcel. writeToParcel writes the six fields in
 * declaration order, and CREATOR rebuilds an instance through the Parcel constructor, which must
 * read them back in that same order.
 */
package com.galberio.mobile.android.preferences.userpreference.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on input. On output, null values, empty strings and empty lists
 * are left out, so the default values never appear in the JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AlertDestination constructor(
        @field:JsonProperty("sendBy") val sendBy: String? = "",
        @field:JsonProperty("sendByDescription") val sendByDescription: String? = "",
        @field:JsonProperty("sendTo") val sendTo: List<String>? = emptyList(),
        @field:JsonProperty("removeDestination") val removeDestination: Boolean = false,
        @field:JsonProperty("name") val name: String? = "",
        @field:JsonProperty("locale") val locale: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.createStringArrayList(),
    parcel.readInt()!=0,
    parcel.readString(),
    parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sendBy)
        dest.writeString(sendByDescription)
        dest.writeStringList(sendTo)
        // The Boolean is written as an int, 1 for true and 0 for false. The Parcel constructor
        // turns any non-zero value back into true.
        dest.writeInt(if(removeDestination) 1 else 0)
        dest.writeString(name)
        dest.writeString(locale)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertDestination> {
        override fun createFromParcel(parcel: Parcel): AlertDestination {
            return AlertDestination(parcel)
        }

        override fun newArray(size: Int): Array<AlertDestination?> {
            return arrayOfNulls(size)
        }
    }

}
