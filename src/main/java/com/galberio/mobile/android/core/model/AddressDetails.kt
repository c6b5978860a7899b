/*
 * Models an address that Jackson maps from JSON, that passes between Android components as a
 * Parcelable, and that reaches React Native as a WritableMap. The Parcel constructor and
 * writeToParcel must read and write the fields in the same order, and CREATOR rebuilds instances
 * through that constructor. toAddressDetails builds a new address from a ShipAddress and copies
 * only its company name, street lines, city, state, postal code and country code.
 */
package com.galberio.mobile.android.core.model

import app.support.AddressType2 as AddressType
import android.os.Parcel
import android.os.Parcelable
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.google.android.gms.maps.model.LatLng
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipAddress

/**
 * Address details that can be written to a Parcel and converted to a React Native map.
 *
 * @property otherAddressInfo Additional address info (ex: Apt, Suite number etc)
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressDetails(
    val name: String = "",
    val contactName: String = "",
    val fullAddress: String = "",
    val streetAddress1: String = "",
    val streetAddress2: String = "",
    val streetAddress3: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val country: String = "",
    val phone: String = "",
    val email: String = "",
    var addressType: AddressType = AddressType.NONE,
    var latLong: LatLng? = null,
    val residentialAddressIndicator: Boolean? = null,
    val addressNickName: String? = "",
    val otherAddressInfo: String? = ""
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The first twelve strings and
     * the type name are asserted non-null with !!, so a null there throws. The Boolean takes one
     * or two ints: flags 1,1 give true, 1,0 give false, and a lone 0 gives null. The last two
     * strings may come back null.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString()!!,
        AddressType.valueOf(parcel.readString()!!),
        parcel.readParcelable(AddressDetails::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(contactName)
        dest.writeString(fullAddress)
        dest.writeString(streetAddress1)
        dest.writeString(streetAddress2)
        dest.writeString(streetAddress3)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zipCode)
        dest.writeString(country)
        dest.writeString(phone)
        dest.writeString(email)
        // The enum is stored by name so that valueOf can restore it, and valueOf throws if the
        // name matches no constant.
        dest.writeString(addressType.name)
        // A null latLong is written as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(latLong, flags)
        // A presence flag precedes the value so that null can be restored
        if ((residentialAddressIndicator == null)) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The second int holds the value: 1 for true, 0 for false.
            dest.writeInt(if (residentialAddressIndicator) 1 else 0)
        }
        dest.writeString(addressNickName)
        dest.writeString(otherAddressInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adds one string entry for each text field and one for the type name. latLong becomes a
     * nested map of latitude and longitude. When latLong or residentialAddressIndicator is null,
     * its key is left out entirely.
     */
    fun addressDetailsToWritableMap(): WritableMap {
        val map = Arguments.createMap()
        map.putString("name", name)
        map.putString("contactName", contactName)
        map.putString("fullAddress", fullAddress)
        map.putString("streetAddress1", streetAddress1)
        map.putString("streetAddress2", streetAddress2)
        map.putString("streetAddress3", streetAddress3)
        map.putString("city", city)
        map.putString("state", state)
        map.putString("zipCode", zipCode)
        map.putString("country", country)
        map.putString("phone", phone)
        map.putString("email", email)
        map.putString("otherAddressInfo", otherAddressInfo)
        map.putString("addressType", addressType.name)
        latLong?.let {
            val latLongMap = Arguments.createMap()
            latLongMap.putDouble("latitude", it.latitude)
            latLongMap.putDouble("longitude", it.longitude)
            map.putMap("latLong", latLongMap)
        }
        residentialAddressIndicator?.let {
            map.putBoolean("residentialAddressIndicator", it)
        }
        // A null nickname is sent as an empty string, so this key is always present.
        map.putString("addressNickName", addressNickName ?: "")
        return map
    }

    /**
     * Ignores the receiver's own fields and returns a fresh instance. name, fullAddress, phone and
     * email keep empty defaults, addressType is NONE and latLong is null. The company name goes
     * into contactName.
     */
    fun toAddressDetails(shipAddress: ShipAddress): AddressDetails {
        return AddressDetails(
            contactName = shipAddress.companyName,
            streetAddress1 = shipAddress.addressLine1,
            streetAddress2 = shipAddress.addressLine2,
            streetAddress3 = shipAddress.addressLine3,
            city = shipAddress.city,
            state = shipAddress.state,
            zipCode = shipAddress.postalCode,
            country = shipAddress.countryCode
        )
    }

    /**
     * Parcelable needs a static CREATOR, and each parcel is handed to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<AddressDetails> {
        override fun createFromParcel(parcel: Parcel): AddressDetails {
            return AddressDetails(parcel)
        }

        override fun newArray(size: Int): kotlin.Array<AddressDetails?> {
            return arrayOfNulls(size)
        }
    }
}
