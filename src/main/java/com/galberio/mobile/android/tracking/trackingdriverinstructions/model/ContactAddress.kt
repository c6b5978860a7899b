/*
 * Holds a contact's address read from JSON by Jackson and passed between Android components as a
 * Parcelable. Missing JSON keys fall back to the constructor defaults, such as an empty string, an
 * empty list or a default ParsedStreetAddress, and unknown keys are ignored. writeToParcel writes
 * the fields in a fixed order, and the nested Creator, reached through CREATOR, reads them back in
 * that same order. Adding, removing or reordering a field means changing both methods together.
 */
package com.galberio.mobile.android.tracking.trackingdriverinstructions.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackingdetails.model.ParsedStreetAddress

@JsonIgnoreProperties(ignoreUnknown = true)
data class ContactAddress(
        @JsonProperty("activitySLICNumber")
        val activitySLICNumber: String = "",

        @JsonProperty("addressLine")
        val addressLine: ArrayList<String>? = ArrayList(),

        @JsonProperty("addressLine1")
        val addressLine1: String = "",

        @JsonProperty("addressLine2")
        val addressLine2: String = "",

        @JsonProperty("addressLine3")
        val addressLine3: String = "",

        @JsonProperty("city")
        val city: String = "",

        @JsonProperty("countryCode")
        val countryCode: String = "",

        @JsonProperty("firstName")
        val firstName: String = "",

        @JsonProperty("fullName")
        val fullName: String = "",

        @JsonProperty("lastName")
        val lastName: String = "",

        @JsonProperty("parsedStreetAddress")
        val parsedStreetAddress: ParsedStreetAddress? = ParsedStreetAddress(),

        @JsonProperty("phoneNumber")
        val phoneNumber: String = "",

        @JsonProperty("postalCode")
        val postalCode: String = "",

        @JsonProperty("state")
        val state: String = "",

        @JsonProperty("streetAddressParsedIndicator")
        val streetAddressParsedIndicator: Boolean = false,

        @JsonProperty("buildingFloor")
        val buildingFloor: String? = "",

        @JsonProperty("publicLocationId")
        val publicLocationId: String? = ""
) : Parcelable {

    /**
     * Parcels carry no field names, so the order of these writes is the only contract with
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activitySLICNumber)
        parcel.writeStringList(addressLine)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
        parcel.writeString(city)
        parcel.writeString(countryCode)
        parcel.writeString(firstName)
        parcel.writeString(fullName)
        parcel.writeString(lastName)
        // A leading int flag marks whether the parsed address follows
        if (parsedStreetAddress == null) {
            // A 0 flag is read back as a null parsedStreetAddress.
            parcel.writeInt(0)
        } else {
            // With a 1 flag, ParsedStreetAddress writes its own fields inline with no class name,
            // so the reader must call ParsedStreetAddress.CREATOR directly at this same position.
            parcel.writeInt(1)
            parsedStreetAddress.writeToParcel(parcel, flags)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(postalCode)
        parcel.writeString(state)
        // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (streetAddressParsedIndicator) 1 else 0)
        // These two nullable fields are read without !!, so a null here comes back as null.
        parcel.writeString(buildingFloor)
        parcel.writeString(publicLocationId)
    }

    /**
     * Returning 0 marks that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContactAddress> {
        /**
         * Arguments map by position to the constructor parameters, and each !! throws if a null
         * string was written in a slot whose field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): ContactAddress {
            return ContactAddress(
                    parcel.readString()!!,
                    parcel.createStringArrayList(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ParsedStreetAddress.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ContactAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactAddress> = Creator()
    }
}
