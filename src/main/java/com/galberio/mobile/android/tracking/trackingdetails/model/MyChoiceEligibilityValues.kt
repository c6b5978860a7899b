/*
 * Describes one feature's eligibility flags, read from JSON, and lets the object travel between
 * Android components as a Parcelable. The four annotated properties come from PascalCase JSON
 * keys. isEligible and price are mutable vars with no key mapping, so callers can set them after
 * construction. writeToParcel and Creator must keep the same field order, and CREATOR is the entry
 * point Android uses to rebuild instances.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MyChoiceEligibilityValues(

    @field:JsonProperty(value = "AuthorizationRequested") val authorizationRequested: Boolean = false,
    @field:JsonProperty(value = "CancelEligible") val cancelEligible : Boolean = false,
    @field:JsonProperty(value = "DisplayEligible") val displayEligible : Boolean = false,
    @field:JsonProperty(value = "FeatureName") val featureName : String =  "",
    var isEligible : Boolean = false,
    var price : String =  ""
) : Parcelable{

    override fun toString(): String =
    "MyChoiceEligibilityValues(authorizationRequested=$authorizationRequested, cancelEligible=$cancelEligible, displayEligible=$displayEligible, featureName=$featureName, isEligible=$isEligible, price=$price)"

    /**
     * Android Parcel has no boolean write here, so each flag is stored as an int, true as 1 and
     * false as 0. The six writes must stay in constructor order, because createFromParcel reads
     * the values back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(authorizationRequested) 1 else 0)
        dest.writeInt(if(cancelEligible) 1 else 0)
        dest.writeInt(if(displayEligible) 1 else 0)
        dest.writeString(featureName)
        dest.writeInt(if(isEligible) 1 else 0)
        dest.writeString(price)

    }

    /**
     * A result of 0 says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
    return 0;
    }

    /**
     * The !! on each readString throws if the parcel holds a null string where featureName or
     * price is expected.
     */
    class Creator : Parcelable.Creator<MyChoiceEligibilityValues> {
        // Reads the fields in the order written by writeToParcel
        override fun createFromParcel(parcel: Parcel): MyChoiceEligibilityValues = MyChoiceEligibilityValues(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        /**
         * Returns an array of nulls, which the platform fills when it unparcels lists.
         */
        override fun newArray(size: Int): Array<MyChoiceEligibilityValues?> =
            arrayOfNulls<MyChoiceEligibilityValues>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyChoiceEligibilityValues> = Creator()
    }
}
