/*
 * Holds one choice in a pick list: a display label key and the value it stands for. It is mapped
 * from JSON by Jackson and parcelled as two strings.
 */
package com.galberio.mobile.android.preferences.editaddress.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Option
 *
 * Transfer Object
 * -- Holds Option Values for each PickList.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Option(
    @field:JsonProperty("displayLabelKey") val displayLabelKey: String = "",
    @field:JsonProperty("value") val value: String = ""
) : Parcelable {

    /**
     * Zero means the parcelled contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The label is written before the value, and createFromParcel reads them in that order.
        // The !! there throws if either slot holds a null string.
        dest.writeString(displayLabelKey)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            val displayLabelKey = parcel.readString()!!
            val value = parcel.readString()!!
            return Option(displayLabelKey, value)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
