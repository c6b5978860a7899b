/*
 * Holds a postal address as eight nullable strings that Jackson maps under the listed JSON keys,
 * that kotlinx.serialization can also handle, and that Android passes between components as a
 * Parcel. The fields are var, so callers may change them after creation. The Parcel constructor
 * reads the strings in the same order that writeToParcel writes them, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.galberio.mobile.android.preferences.userpreference.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Serializable
data class DeliveryAddress constructor(
    @field:JsonProperty("addressLine1") var addressLine1: String? = "",
    @field:JsonProperty("addressLine2") var addressLine2: String? = "",
    @field:JsonProperty("addressLine3") var addressLine3: String? = "",
    @field:JsonProperty("city") var city: String? = "",
    @field:JsonProperty("country") var country: String? = "",
    @field:JsonProperty("postalCode") var postalCode: String? = "",
    @field:JsonProperty("state") var state: String? = "",
    @field:JsonProperty("stateProvince") var stateProvince: String? = ""
    ) : Parcelable {
    /**
     * Each readString fills the next parameter by position. If two writes below were swapped,
     * values such as city and country would silently trade places.
     */
    constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(addressLine3)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(postalCode)
        dest.writeString(state)
        dest.writeString(stateProvince)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddress {
            return DeliveryAddress(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcel framework fills.
         */
        override fun newArray(size: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }

}
