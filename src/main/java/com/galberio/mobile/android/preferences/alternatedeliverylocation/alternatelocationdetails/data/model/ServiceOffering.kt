/*
 * Pairs a service code with its description, which the JSON holds under the key "string". It is
 * passed between Android components as a Parcelable that writes code, then description.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A service code and its description.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ServiceOffering(
    @field:JsonProperty("code")
    var code: String? = "",

    @field:JsonProperty("string")
    var description: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ServiceOffering> {
        override fun createFromParcel(parcel: Parcel): ServiceOffering {
            // Reads in the order writeToParcel wrote: code first, then description.
            return ServiceOffering(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ServiceOffering?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Static field the Parcelable framework needs to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceOffering> = Creator()
    }
}
