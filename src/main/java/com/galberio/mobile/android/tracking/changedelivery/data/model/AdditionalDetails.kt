/*
 * Holds five account, reference, location and zip strings for a change-delivery request. Jackson
 * maps them to and from JSON, and Android passes them between components as a Parcelable. Values
 * go into a Parcel field by field and are rebuilt by the nested creator, which CREATOR hands to
 * the platform.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and NON_EMPTY drops any field still holding its empty-string
 * default on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AdditionalDetails(
        @field:JsonProperty(value = "receiverAcctNum")
        val receiverAcctNum: String = "",
        @field:JsonProperty(value = "referenceNum1")
        val referenceNum1: String = "",
        @field:JsonProperty(value = "referenceNum2")
        val referenceNum2: String = "",
        @field:JsonProperty(value = "locationID")
        val locationID: String = "",
        @field:JsonProperty(value = "AccountZipCode")
        val accountZipCode: String = ""
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the strings in constructor order. createFromParcel reads them back in that same
     * order, so reordering either side swaps values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(receiverAcctNum)
        dest.writeString(referenceNum1)
        dest.writeString(referenceNum2)
        dest.writeString(locationID)
        dest.writeString(accountZipCode)
    }

    class AdditionalDetailsCreator : Parcelable.Creator<AdditionalDetails> {
        /**
         * Each read is forced non-null with !!, so a parcel holding null in any slot throws
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): AdditionalDetails {
            return AdditionalDetails(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdditionalDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalDetails> = AdditionalDetailsCreator()
    }
}
