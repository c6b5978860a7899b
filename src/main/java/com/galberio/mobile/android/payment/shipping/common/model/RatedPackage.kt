/*
 * Holds a rated package's charges, weight, accessorials, tracking number and rate modifiers,
 * filled from JSON by Jackson and passed between Android components as a Parcelable. writeToParcel
 * writes the four strings, then the accessorial list, the tracking number and the modifier list.
 * Each nullable list is written as a 0/1 presence flag followed by its size and entries.
 * createFromParcel reads the values back in that same order. trackingNumber is excluded from JSON,
 * so it is carried only through the parcel.
 */
package com.galberio.mobile.android.payment.shipping.common.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.reviewandpay.model.RateModifier

/**
 * Model class for a rated package.
 *
 * Implements the Parcelable interface to allow sending the object via a bundle/intent.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RatedPackage(
        @JsonProperty("description")
        val description: String? = "",
        @JsonProperty("baseServiceCharge")
        val baseServiceCharge: String? = "",
        @JsonProperty("totalCharge")
        val totalCharge: String? = "",
        @JsonProperty("weight")
        val weight: String? = "",
        @JsonProperty("packageAccessorials")
        val packageLevelAccessorials: List<Brilevik>? = listOf(),
        @JsonIgnore
        val trackingNumber: String? = null,
        @JsonProperty("RateModifier")
        val rateModifier: List<RateModifier>? = listOf()
) : Parcelable {

    class RatedPackageCreator : Parcelable.Creator<RatedPackage> {
        override fun createFromParcel(parcel: Parcel): RatedPackage {
            // Arguments are positional and must match the writeToParcel order exactly; reordering
            // either side shifts every later read.
            return RatedPackage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        // A flag of 0 restores null rather than an empty list, so null and empty
                        // lists stay distinct across the parcel.
                        null
                    } else {
                        // The size is read only after the flag is 1, matching the write order; a
                        // list of 3 reads flag 1, size 3, then three Brilevik entries.
                        val size = parcel.readInt()
                        ArrayList<Brilevik>(size).apply {
                            repeat(size) { add(Brilevik.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Uses the same flag-then-size layout as the accessorial list; two
                        // modifiers read flag 1, size 2, then two RateModifier entries.
                        val size = parcel.readInt()
                        ArrayList<RateModifier>(size).apply {
                            repeat(size) { add(RateModifier.CREATOR.createFromParcel(parcel)) }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<RatedPackage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up this CREATOR field to rebuild the object; it delegates both methods to a
     * RatedPackageCreator instance.
     */
    companion object CREATOR : Parcelable.Creator<RatedPackage> by RatedPackageCreator()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(description)
            writeString(baseServiceCharge)
            writeString(totalCharge)
            writeString(weight)
            // A null list writes only the 0 flag with no size after it, matching the reader's null
            // branch.
            if (packageLevelAccessorials == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(packageLevelAccessorials.size)
                // Each entry writes itself inline, so the reader must consume exactly this many
                // Brilevik entries before reading the tracking number.
                packageLevelAccessorials.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(trackingNumber)
            if (rateModifier == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rateModifier.size)
                rateModifier.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }
}
