/*
 * Carries three optional Boolean waiver flags that Jackson binds from JSON, ignoring unknown keys
 * and leaving null flags out when writing. Android can also pass the flags in a Parcel. A Parcel
 * has no nullable Boolean, so writeToParcel and CREATOR encode each flag as ints that keep null
 * distinct from false. Both sides must walk the flags in constructor order.
 */
package com.galberio.mobile.android.claims.details.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ============================================================
 * WaivedIndicators
 * Represents Boolean flags indicating waiver status.
 * ============================================================
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class WaivedIndicators(
    @field:JsonProperty("isPaymentPaperworkRequired") val isPaymentPaperworkRequired: Boolean? = null,
    @field:JsonProperty("isInvestigationRequired") val isInvestigationRequired: Boolean? = null,
    @field:JsonProperty("isInternalReviewRequired") val isInternalReviewRequired: Boolean? = null
): Parcelable {
    override fun describeContents(): Int = 0

    // Each flag is written as a presence marker followed by its value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, null writes just 0, true writes 1 then 1, and false writes 1 then 0, so
        // each flag takes one or two ints.
        if (this.isPaymentPaperworkRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.isPaymentPaperworkRequired) 1 else 0)
        }

        if (this.isInvestigationRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.isInvestigationRequired) 1 else 0)
        }

        if (this.isInternalReviewRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.isInternalReviewRequired) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WaivedIndicators> {
        /**
         * Kotlin evaluates arguments left to right, so each marker is read first, and the value is
         * read only when the marker is nonzero. The third flag tests its marker the other way
         * round but reads the same layout.
         */
        override fun createFromParcel(parcel: Parcel) =
            WaivedIndicators(
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0,
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0,
                if (parcel.readInt() != 0)
                    parcel.readInt() != 0
                else
                    null
            )

        override fun newArray(size: Int) =
            arrayOfNulls<WaivedIndicators?>(size)
    }
}
