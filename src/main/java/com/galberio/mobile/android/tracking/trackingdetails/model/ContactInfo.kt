/*
 * Holds a contact's name, Phone and email, read from JSON by Jackson with unknown keys ignored and
 * passed between Android components as a Parcelable; the writer and Creator must use one field
 * order: name, Phone, emailAddress.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Contact Information
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ContactInfo(
        @JsonProperty("name")
        val name: String = "",
        @JsonProperty("phone")
        val phone: Phone = Phone(),
        @JsonProperty("emailAddress")
        val emailAddress: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Phone writes its fields inline here, so Phone.CREATOR must read back exactly these
        // values before emailAddress is read.
        phone.writeToParcel(dest, flags)
        dest.writeString(emailAddress)
    }

    class Creator : Parcelable.Creator<ContactInfo> {
        override fun createFromParcel(parcel: Parcel): ContactInfo {
            return ContactInfo(
                parcel.readString()!!,
                Phone.CREATOR.createFromParcel(parcel),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContactInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactInfo> = Creator()
    }
}
