/*
 * Carries one rate modifier's type, description and amount as strings. Jackson reads and writes
 * them as JSON, and Android passes them between components as a Parcelable.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RateModifier(
    @JsonProperty("ModifierType") var modifierType : String ?= "",
    @JsonProperty("ModifierDesc") var modifierDesc : String ?= "",
    @JsonProperty("Amount") var amount : String ?= ""
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes the three strings in the same order that the parcel constructor reads them; changing
     * either order scrambles the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modifierType)
        parcel.writeString(modifierDesc)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by its CREATOR name to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<RateModifier> {
        override fun createFromParcel(parcel: Parcel): RateModifier {
            return RateModifier(parcel)
        }

        override fun newArray(size: Int): Array<RateModifier?> {
            return arrayOfNulls(size)
        }
    }
}
