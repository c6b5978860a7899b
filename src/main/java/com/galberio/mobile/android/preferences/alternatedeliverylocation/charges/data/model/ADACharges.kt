/*
 * Holds a set of charge values as strings (amount, brilevikCharge, intercept, transportation,
 * currency code and total tax), mapped from JSON by Jackson and passable through an Android
 * Parcel. Unknown JSON properties are ignored on reading, and null or empty strings are left out
 * when serializing. writeToParcel and ADAChargesCreator handle the six fields in the same fixed
 * order.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Class ADACharges.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ADACharges(@field:JsonProperty("amount")
                      val amount: String? = "",
                      @field:JsonProperty("brilevikCharge")
                      val brilevikCharge: String? = "",
                      @field:JsonProperty("interceptCharge")
                      val interceptCharge: String? = "",
                      @field:JsonProperty("transportationCharge")
                      val transportationCharge: String? = "",
                      @field:JsonProperty("currencyCode")
                      val currencyCode : String? = "",
                      @field:JsonProperty("totalTax")
                      val totalTax: String? = ""
                      ) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(brilevikCharge)
        dest.writeString(interceptCharge)
        dest.writeString(transportationCharge)
        dest.writeString(currencyCode)
        dest.writeString(totalTax)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class ADAChargesCreator : Parcelable.Creator<ADACharges> {

        override fun createFromParcel(parcel: Parcel): ADACharges {
            // Every property is nullable, so the strings are read without null checks. A null
            // written by writeToParcel comes back as null, not as the empty-string default.
            return ADACharges(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ADACharges?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ADACharges> = ADAChargesCreator()
    }

}
