/*
 * Holds one itemized charge as four optional strings, each mapped to a JSON key such as Code or
 * MonetaryValue, and passes it between Android components as a Parcelable. Jackson skips unknown
 * keys and leaves empty values out of its output.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ItemizedCharges(

    @JsonProperty("Code")
    val code: String? = "",

    @JsonProperty("CurrencyCode")
    val currencyCode: String? = "",

    @JsonProperty("MonetaryValue")
    val monetaryValue: String? = "",

    @JsonProperty("SubType")
    val subType: String? = ""

) : Parcelable {

    /**
     * Reads the four strings in the order writeToParcel writes them, so changing the order in one
     * place without the other would put values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(currencyCode)
        parcel.writeString(monetaryValue)
        parcel.writeString(subType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through this creator, and newArray supplies an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<ItemizedCharges> {
        override fun createFromParcel(parcel: Parcel): ItemizedCharges {
            return ItemizedCharges(parcel)
        }

        override fun newArray(size: Int): Array<ItemizedCharges?> {
            return arrayOfNulls(size)
        }
    }

}
