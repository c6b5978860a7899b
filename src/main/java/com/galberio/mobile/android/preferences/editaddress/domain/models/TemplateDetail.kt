/*
 * Describes one address template as an id plus its AddressData, read from and written to JSON
 * under the "id" and "addressData" keys. The same two fields are passed through an Android Parcel,
 * with writeToParcel and Creator using the same order.
 */
package com.galberio.mobile.android.preferences.editaddress.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)

data class TemplateDetail(
        @get:JsonProperty("id")
        @param:JsonProperty("id")
        val id: String = "",
        @get:JsonProperty("addressData")
        @param:JsonProperty("addressData")
        val addressData: AddressData = AddressData()): Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id goes first because Creator reads it first, and the rest of the parcel then
        // belongs to addressData.
        dest.writeString(id)
        addressData.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<TemplateDetail> {
        /**
         * The !! holds because writeToParcel always writes the non-null id. The remaining bytes
         * are handed to AddressData.CREATOR, so field order must match writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): TemplateDetail =
                TemplateDetail(parcel.readString()!!, AddressData.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<TemplateDetail?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateDetail> = Creator()
    }

}
