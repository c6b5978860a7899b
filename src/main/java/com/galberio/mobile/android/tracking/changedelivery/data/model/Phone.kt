/*
 * Holds a phone number, extension and category mapped from JSON, and makes it Parcelable.
 * writeToParcel writes the three strings in field order, and CREATOR reads them back in that same
 * order.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Phone(
    @JsonProperty("Number")
    val number: String = "",
    @JsonProperty("Extension")
    val extension: String = "",
    @JsonProperty("phoneCategory")
    val phoneCategory: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel; swapping two writes would silently swap those
     * fields when the object is rebuilt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(extension)
        dest.writeString(phoneCategory)

    }

    companion object CREATOR : Parcelable.Creator<Phone?> {


        /**
         * Each read is forced non-null with !!, so a null string in the parcel makes this throw.
         */
        override fun createFromParcel(parcelIn: Parcel): Phone {
            return Phone(
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readString()!!
            )
        }

        override fun newArray(parcelIn: Int): Array<Phone?> {
            return arrayOfNulls(parcelIn)
        }

    }
}
