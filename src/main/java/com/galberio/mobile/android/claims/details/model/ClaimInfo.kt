/*
 * Holds one claim's details as read from JSON by Jackson, and lets them pass between Android
 * components as a Parcelable. Jackson matches fields by the names in the property annotations, and
 * leaves null or empty values out when writing JSON. writeToParcel and the nested Creator must use
 * the same field order: fourteen strings, then two booleans stored as ints.
 */
package com.galberio.mobile.android.claims.details.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys in the JSON with no matching property are skipped, so parsing does not fail on them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ClaimInfo(
    @JsonProperty("claimCreationTimestamp") val claimCreationTimestamp: String? = null,
    @JsonProperty("trackingNumber") val trackingNumber: String? = null,
    @JsonProperty("claimType") val claimType: String? = null,
    @JsonProperty("claimSubStatus") val claimSubStatus: String? = null,
    @JsonProperty("claimStatus") val claimStatus: String? = null,
    @JsonProperty("claimAmountCurrency") val claimAmountCurrency: String? = null,
    @JsonProperty("claimAmount") val claimAmount: String? = null,
    @JsonProperty("claimSourceofRecord") val claimSourceofRecord: String? = null,
    @JsonProperty("claimClassificationDesc") val claimClassificationDesc: String? = null,
    @JsonProperty("claimClassificationCode") val claimClassificationCode: String? = null,
    @JsonProperty("claimId") val claimId: String? = null,
    @JsonProperty("claimNumber") val claimNumber: String? = null,
    @JsonProperty("UPSNextStep") val upsNextStep: String? = null,
    @JsonProperty("CustomerNextStep") val customerNextStep: String? = null,
    @JsonProperty("isDetailedView") val isDetailedView: Boolean = false,
    @JsonProperty("isActionRequired") val isActionRequired: Boolean = false
) : Parcelable {
    class Creator : Parcelable.Creator<ClaimInfo> {
        override fun createFromParcel(`in`: Parcel): ClaimInfo {
            // Values are read in the exact order writeToParcel writes them; moving a field on one
            // side only would put its value into the wrong field. Any nonzero int reads back as
            // true.
            return ClaimInfo(`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readString(),`in`.readInt() != 0,`in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ClaimInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimInfo> = Creator()
    }

    /**
     * Zero means no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null string fields are written as null and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(claimCreationTimestamp)
        dest.writeString(trackingNumber)
        dest.writeString(claimType)
        dest.writeString(claimSubStatus)
        dest.writeString(claimStatus)
        dest.writeString(claimAmountCurrency)
        dest.writeString(claimAmount)
        dest.writeString(claimSourceofRecord)
        dest.writeString(claimClassificationDesc)
        dest.writeString(claimClassificationCode)
        dest.writeString(claimId)
        dest.writeString(claimNumber)
        dest.writeString(upsNextStep)
        dest.writeString(customerNextStep)
        // Booleans are stored as 1 or 0 and turned back into booleans in createFromParcel.
        dest.writeInt(if (isDetailedView) 1 else 0)
        dest.writeInt(if (isActionRequired) 1 else 0)
    }
}
