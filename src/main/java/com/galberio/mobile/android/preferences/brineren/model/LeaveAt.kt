/*
 * Holds one Leave At option, filled from JSON by Jackson and passed between Android components as
 * a Parcelable, so writing and reading must use the same field order.
 */
package com.galberio.mobile.android.preferences.brineren.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LeaveAt(
    @field:JsonProperty("code")
    val code: String = "",

    @field:JsonProperty("description")
    val description: String = "",

    @field:JsonProperty("asrrequired")
    val asrrequired: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The fields are written as code, description, then the flag as 1 or 0, and any nonzero
        // int reads back as true.
        dest.apply {
            writeString(code)
            writeString(description)
            writeInt(if (asrrequired) 1 else 0)
        }
    }

    class LeaveAtCreator : Parcelable.Creator<LeaveAt> {

        override fun createFromParcel(parcel: Parcel): LeaveAt {
            // Reads the fields in write order, and the non-null assertion throws if a string slot
            // holds null.
            return LeaveAt(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LeaveAt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<LeaveAt> = LeaveAtCreator()
    }
}
