/*
 * Carries an address record for a location so it can be passed through an Android Parcel: id, type
 * code, name, type, three address lines, city, state, postal code, country and an open-until text.
 * writeToParcel writes all twelve properties as strings in declaration order, and Creator reads
 * them back in that same order, so adding or reordering a property means changing both. Every
 * property defaults to an empty string, and only locationType can be reassigned.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model

import android.os.Parcel
import android.os.Parcelable

data class SelriRelAddress(val locationId: String = "",
                                    val locationTypeCode: String = "",
                                    val locationName: String = "",
                                    var locationType: String = "",
                                    val addressLine1: String = "",
                                    val addressLine2: String = "",
                                    val addressLine3: String = "",
                                    val city: String = "",
                                    val state: String = "",
                                    val postalCode: String = "",
                                    val country: String = "",
                                    val openUntil: String? = ""
                                    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeString(locationTypeCode)
        parcel.writeString(locationName)
        parcel.writeString(locationType)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postalCode)
        parcel.writeString(country)
        parcel.writeString(openUntil)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SelriRelAddress> {
        /**
         * The first eleven reads use !! because those properties are non-null, so a parcel holding
         * null in any of those slots throws NullPointerException here. openUntil is read as-is and
         * may come back null.
         */
        override fun createFromParcel(parcel: Parcel): SelriRelAddress {
            return SelriRelAddress(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SelriRelAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelriRelAddress> = Creator()
    }
}
