/*
 * Holds one itemized charge code, amount and description, parsed from JSON with unknown keys
 * ignored and null or empty values left out on output, and carried across Android components as a
 * Parcelable. The three strings go into the Parcel by position, so writeToParcel and
 * ItemizedChargeCreator must keep the same order. Any field added to the constructor must be added
 * to both.
 */
package com.galberio.mobile.android.payment.shipping.common.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Brilevik itemized charge information
 *
 * @property code code
 * @property amount amount
 * @property description description
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ItemizedCharge(
    @field:JsonProperty("code")
    val code: String? = "",
    @field:JsonProperty("amount")
    val amount: String? = "",
    @field:JsonProperty("description")
    val description: String? = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Order here is code, amount, description, matching the constructor, unlike
            // Brilevik which writes description second.
            writeString(code)
            writeString(amount)
            writeString(description)
        }
    }

    class ItemizedChargeCreator: Parcelable.Creator<ItemizedCharge> {
        /**
         * Reads the three strings by position into code, amount and description. For example, a
         * parcel written from ItemizedCharge("TAX", "2.50", "Sales tax") gives the same three
         * values back.
         */
        override fun createFromParcel(parcel: Parcel): ItemizedCharge {
            return ItemizedCharge(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemizedCharge?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemizedCharge> = ItemizedChargeCreator()
    }
}
