/*
 * Holds one street address (street line, city, state and zip code) that Jackson maps from JSON,
 * with blank strings for missing keys, and that Android can carry in a Parcel. The parcel
 * constructor reads the four strings in exactly the order writeToParcel writes them, so reordering
 * one side would put, for example, the city into the state field.
 */
package com.galberio.mobile.android.preferences.editaddress.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddressDetail(
        @JsonProperty("streetAddress1")
        val streetAddress1: String = "",
        @JsonProperty("city")
        val city: String = "",
        @JsonProperty("state")
        val state: String = "",
        @JsonProperty("zipCode")
        val zipCode: String = "") : Parcelable {

    /**
     * Each field is a non-null String, so a parcel written by this class holds no null strings and
     * the !! checks pass.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetAddress1)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressDetail> {
        override fun createFromParcel(parcel: Parcel): AddressDetail {
            return AddressDetail(parcel)
        }

        override fun newArray(size: Int): Array<AddressDetail?> {
            return arrayOfNulls(size)
        }
    }


}
