/*
 * Holds a postal address with contact fields that Jackson maps by the annotated JSON names,
 * ignoring unknown properties and leaving out null or empty values when writing. It also
 * implements Parcelable by hand so it can travel in Android Parcels. writeToParcel and
 * createFromParcel must handle the same fourteen fields in the same order, because Parcel values
 * are read back by position, not by name.
 */
package com.galberio.mobile.android.claims.details.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/** Postal address with contact details. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Address(
    @JsonProperty("addressLine1") val addressLine1: String? = null,
    @JsonProperty("addressLine2") val addressLine2: String? = null,
    @JsonProperty("addressLine3") val addressLine3: String? = null,
    @JsonProperty("city") val city: String? = null,
    @JsonProperty("state") val state: String? = null,
    @JsonProperty("postal") val postal: String? = null,
    @JsonProperty("country") val country: String? = null,
    @JsonProperty("email") val email: String? = null,
    @JsonProperty("contactName") val contactName: String? = null,
    @JsonProperty("companyName") val companyName: String? = null,
    @JsonProperty("telephoneExt") val telephoneExt: String? = null,
    @JsonProperty("telephone") val telephone: String? = null,
    @JsonProperty("alternateTelephoneExt") val alternateTelephoneExt: String? = null,
    @JsonProperty("alternateTelephone") val alternateTelephone: String? = null
) : Parcelable {

    /**
     * writeString accepts null, so an absent field round-trips as null rather than as an empty
     * string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postal)
        parcel.writeString(country)
        parcel.writeString(email)
        parcel.writeString(contactName)
        parcel.writeString(companyName)
        parcel.writeString(telephoneExt)
        parcel.writeString(telephone)
        parcel.writeString(alternateTelephoneExt)
        parcel.writeString(alternateTelephone)
    }

    /**
     * Zero means the parcelled contents carry no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives Address the static CREATOR field that Android looks up
     * when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * Arguments are positional and follow the write order; swapping two reads would silently
         * put, for example, city into state.
         */
        override fun createFromParcel(parcel: Parcel): Address = Address(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        /**
         * Produces an empty typed array for Parcel to fill when reading arrays of Address.
         */
        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
