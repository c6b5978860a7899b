/*
 * Holds one address plus contact details and a nickname, read from JSON and passed between Android
 * components as a Parcelable. The five address fields use PascalCase JSON keys, while email, phone
 * and nickName use their property names. The parcel constructor reads eight strings in the order
 * writeToParcel writes them, so both must change together.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on input, and null or "" fields are left out of output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageAddress(
    @JsonProperty("AddressLine1")
    var addressLine1: String? = "",

    @JsonProperty("City")
    var city: String? = "",

    @JsonProperty("StateProvince")
    var stateProvince: String? = "",

    @JsonProperty("PostalCode")
    var postalCode: String? = "",

    @JsonProperty("CountryCode")
    var countryCode: String? = "",

    var email: String? = "",

    var phone: String? = "",

    var nickName: String? = "",

    ) : Parcelable {

    /**
     * Reads strings by position, so a new field inserted in only one place would shift every later
     * value, for example city landing in addressLine1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(city)
        parcel.writeString(stateProvince)
        parcel.writeString(postalCode)
        parcel.writeString(countryCode)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(nickName)
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PackageAddress> {
        override fun createFromParcel(parcel: Parcel): PackageAddress {
            return PackageAddress(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<PackageAddress?> {
            return arrayOfNulls(size)
        }
    }
}
