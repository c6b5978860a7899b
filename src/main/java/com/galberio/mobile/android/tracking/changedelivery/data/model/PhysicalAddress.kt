/*
 * Holds a postal address mapped from JSON: three address lines, city, state or province, postal
 * code and country. It can be written to and rebuilt from an Android Parcel. writeToParcel writes
 * the seven strings in declaration order, and CREATOR's createFromParcel reads them back by
 * position, so both lists must stay aligned.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent JSON fields default to empty strings, and unknown ones are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PhysicalAddress(
    @JsonProperty("AddressLine1")
    val addressLine1: String = "",
    @JsonProperty("AddressLine2")
    val addressLine2: String = "",
    @JsonProperty("AddressLine3")
    val addressLine3: String = "",
    @JsonProperty("City")
    val city: String = "",
    @JsonProperty("StateProvince")
    val stateProvince: String = "",
    @JsonProperty("PostalCode")
    val postalCode: String = "",
    @JsonProperty("Country")
    val country: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(addressLine3)
        dest.writeString(city)
        dest.writeString(stateProvince)
        dest.writeString(postalCode)
        dest.writeString(country)
    }

    companion object CREATOR : Parcelable.Creator<PhysicalAddress?> {


        /**
         * Each read is forced non-null with !!, so a null string in the parcel makes this throw a
         * NullPointerException.
         */
        override fun createFromParcel(parcelIn: Parcel): PhysicalAddress {
            return PhysicalAddress(
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readString()!!,
                parcelIn.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(parcelIn: Int): Array<PhysicalAddress?> {
            return arrayOfNulls(parcelIn)
        }

    }
}
