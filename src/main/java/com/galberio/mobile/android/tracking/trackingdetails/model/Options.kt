/*
 * Holds an option as a code and description pair that Jackson reads from JSON and Android passes
 * between components through Parcel, keeping both fields in a fixed write and read order.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Options(
        @field:JsonProperty("code")
        val code: String = "",
        @field:JsonProperty("description")
        val description: String = ""
) : Parcelable {
        /**
         * Writes code first, then description; createFromParcel reads them back in that same
         * order, so the two lists must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(code)
                dest.writeString(description)
        }

        /**
         * Returns 0 because the object carries no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Options> {
                override fun createFromParcel(parcel: Parcel): Options {
                        // Reads code then description, matching writeToParcel; a null string in
                        // the parcel makes the !! throw NullPointerException.
                        return Options(code = parcel.readString()!!, description = parcel.readString()!!)
                }

                /**
                 * Allocates an all-null array of the requested size, as the Parcelable contract
                 * expects.
                 */
                override fun newArray(size: Int): Array<Options?> {
                        return arrayOfNulls(size)
                }
        }
}
