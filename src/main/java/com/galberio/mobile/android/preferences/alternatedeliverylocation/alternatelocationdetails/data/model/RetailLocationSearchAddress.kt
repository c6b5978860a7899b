/*
 * Carries an address as JSON for a location search, and as a Parcelable so it can move between
 * Android components inside an Intent or Bundle. writeToParcel writes the seven fields in
 * constructor order, and Creator reads them back in that same order, so any field change must
 * update both lists together.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Address used for a retail location search.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RetailLocationSearchAddress(
    @field:JsonProperty("addressLine1")
    val addressLine1: String? = "",

    @field:JsonProperty("addressLine2")
    val addressLine2: String? = "",

    @field:JsonProperty("addressLine3")
    val addressLine3: String? = "",

    @field:JsonProperty("city")
    val city: String? = "",

    @field:JsonProperty("state")
    val state: String? = "",

    @field:JsonProperty("postalCode")
    val postalCode: String? = "",

    @field:JsonProperty("country")
    val country: String? = ""
) : Parcelable {

    /**
     * Parcel.writeString accepts null and readString returns it, so null fields survive the round
     * trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(addressLine3)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postalCode)
        dest.writeString(country)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RetailLocationSearchAddress> {
        override fun createFromParcel(parcel: Parcel): RetailLocationSearchAddress {
            // Arguments are positional: each read fills the next constructor parameter. Swapping
            // two writes above would silently swap, for example, city and state.
            return RetailLocationSearchAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RetailLocationSearchAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RetailLocationSearchAddress> = Creator()
    }
}
