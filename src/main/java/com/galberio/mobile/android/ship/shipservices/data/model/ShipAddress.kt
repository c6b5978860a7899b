/*
 * Holds a postal address read from JSON by Jackson and passes it between Android components as a
 * Parcelable. writeToParcel writes the eight strings in declaration order, and CREATOR reads them
 * back in that order into the constructor. The fields are var, so an instance can be edited in
 * place.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops only null values, so the empty-string defaults are still written. Only a null
 * residentialAddressIndicator is left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ShipAddress(
    @field:JsonProperty("AddressLine") var addressLine: String = "",
    @field:JsonProperty("AddressLine2") var addressLine2: String = "",
    @field:JsonProperty("AddressLine3") var addressLine3: String = "",
    @field:JsonProperty("City") var city: String = "",
    @field:JsonProperty("StateProvinceCode") var stateProvinceCode: String = "",
    @field:JsonProperty("PostalCode") var postalCode: String = "",
    @field:JsonProperty("CountryCode") var countryCode: String = "",
    @field:JsonProperty("ResidentialAddressIndicator") var residentialAddressIndicator: String? = null

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLine)
        dest.writeString(addressLine2)
        dest.writeString(addressLine3)
        dest.writeString(city)
        dest.writeString(stateProvinceCode)
        dest.writeString(postalCode)
        dest.writeString(countryCode)
        // This is the only nullable field; a null written here is read back as null.
        dest.writeString(residentialAddressIndicator)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipAddress> = object : Parcelable.Creator<ShipAddress> {
            override fun createFromParcel(parcel: Parcel): ShipAddress {
                // The first seven reads use !!, which throws if the parcel holds null there.
                // writeToParcel writes those non-null fields, so a matching parcel has none.
                return ShipAddress(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ShipAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
