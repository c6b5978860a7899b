/*
 * Wraps a single phone number string that Jackson reads from JSON and Android carries through
 * Parcel. writeToParcel and createFromParcel move just that one string.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Phone(
        @field:JsonProperty("number")
        val number: String = ""
) : Parcelable {
        /**
         * Writes only the number, matching the single read in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(number)
        }

        /**
         * Returns 0, as no file descriptors are included.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Phone> {
                override fun createFromParcel(parcel: Parcel): Phone {
                        // Throws NullPointerException through the !! if the parcel holds a null
                        // string.
                        return Phone(number = parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Phone?> {
                        return arrayOfNulls(size)
                }
        }
}
