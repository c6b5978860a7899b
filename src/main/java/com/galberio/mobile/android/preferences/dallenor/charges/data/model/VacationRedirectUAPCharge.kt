/*
 * Charge breakdown of amount, two charges, currency and total tax, all as nullable strings, read
 * from JSON by Jackson and passed between Android components as a Parcelable.
 */
package com.galberio.mobile.android.preferences.dallenor.charges.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class VacationRedirectUAPCharge(
        @field:JsonProperty("amount") val amount: String? = "0.00",
        @field:JsonProperty("brilevikCharge") val brilevikCharge: String? = "",
        @field:JsonProperty("interceptCharge") val interceptCharge: String? = "",
        @field:JsonProperty("currencyCode") val currencyCode: String? = "",
        @field:JsonProperty("totalTax") val totalTax: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VacationRedirectUAPCharge> = ParcelCreator()
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * Writes the five strings in declaration order; a null is written as null and reads back as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(brilevikCharge)
        dest.writeString(interceptCharge)
        dest.writeString(currencyCode)
        dest.writeString(totalTax)
    }

    class ParcelCreator : Parcelable.Creator<VacationRedirectUAPCharge> {

        override fun createFromParcel(parcel: Parcel): VacationRedirectUAPCharge {
            // Reads the strings in the same order as writeToParcel, so reordering either side
            // would swap field values.
            return VacationRedirectUAPCharge(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<VacationRedirectUAPCharge?> {
            return arrayOfNulls(size)
        }
    }
}
