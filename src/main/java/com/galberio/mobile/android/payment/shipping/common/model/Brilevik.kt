/*
 * Describes a shipment charge entry with a code, description and amount, which Jackson reads from
 * JSON and which can be passed between Android components as a Parcelable. A Parcel stores values
 * by position only, so writeToParcel and BrilevikCreator must use the same field order. CREATOR is
 * the entry point the framework uses to rebuild instances.
 */
package com.galberio.mobile.android.payment.shipping.common.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Brilevik information such as cash on delivery charges
 *
 * @property code shipment brilevik code
 * @property description description for the code
 * @property amount shipment brilevik amount value
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Brilevik(
    @field:JsonProperty("code")
    val code: String? = "",
    @field:JsonProperty("description")
    val description: String? = "",
    @field:JsonProperty("amount")
    val amount: String? = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes code, description and amount in constructor order. A null field is written as null
     * and reads back as null, not as the "" default.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(code)
            writeString(description)
            writeString(amount)
        }
    }

    class BrilevikCreator: Parcelable.Creator<Brilevik> {
        override fun createFromParcel(parcel: Parcel): Brilevik {
            return Brilevik(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Brilevik?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Brilevik> = BrilevikCreator()
    }
}
