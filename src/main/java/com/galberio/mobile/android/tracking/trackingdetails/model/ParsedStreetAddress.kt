/*
 * Holds a street address split into name, number, prefix, suffix and type, each a string that
 * defaults to empty. Jackson fills it from JSON, and it also moves through Android Parcel.
 * writeToParcel and createFromParcel both handle the five strings in one fixed order.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the other models here, this class has no JsonInclude rule, so empty fields are still
 * written out when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParsedStreetAddress(
    @field:JsonProperty("streetName")
    val streetName: String = "",
    @field:JsonProperty("streetNumber")
    val streetNumber: String = "",
    @field:JsonProperty("streetPrefix")
    val streetPrefix: String = "",
    @field:JsonProperty("streetSuffix")
    val streetSuffix: String = "",
    @field:JsonProperty("streetType")
    val streetType: String = ""
) : Parcelable {
    /**
     * Writes name, number, prefix, suffix, then type; createFromParcel reads them positionally, so
     * reordering or adding a field here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(streetName)
        dest.writeString(streetNumber)
        dest.writeString(streetPrefix)
        dest.writeString(streetSuffix)
        dest.writeString(streetType)
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParsedStreetAddress> {
        /**
         * Each readString must return non-null, or the !! throws; values are taken in the exact
         * order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): ParsedStreetAddress {
            return ParsedStreetAddress(
                    streetName = parcel.readString()!!,
                    streetNumber = parcel.readString()!!,
                    streetPrefix = parcel.readString()!!,
                    streetSuffix = parcel.readString()!!,
                    streetType = parcel.readString()!!
            )
        }

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<ParsedStreetAddress?> {
            return arrayOfNulls(size)
        }
    }
}
