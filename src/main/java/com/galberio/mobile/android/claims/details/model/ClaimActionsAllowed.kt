/*
 * Carries four optional permission flags for a claim, which Jackson reads from JSON and Android
 * passes between components as a Parcelable. Each flag keeps three states through the parcel:
 * true, false or absent. It does this by writing a presence int ahead of the value. writeToParcel
 * and the private constructor must handle the flags in the same order.
 */
package com.galberio.mobile.android.claims.details.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import me.ParcelBooleanWriter

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ClaimActionsAllowed(
    @JsonProperty("isUpdateAllowed") val isUpdateAllowed: Boolean? = null,
    @JsonProperty("isUploadAllowed") val isUploadAllowed: Boolean? = null,
    @JsonProperty("isDisputeReopenAllowed") val isDisputeReopenAllowed: Boolean? = null,
    @JsonProperty("isCancelAllowed") val isCancelAllowed: Boolean? = null
) : Parcelable {

    // Each nullable Boolean is stored as a presence flag followed by its value
    private constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else source.readInt() != 0 },
            source.readInt().let { if (it == 0) null else source.readInt() != 0 },
            source.readInt().let { if (it == 0) null else source.readInt() != 0 },
            source.readInt().let { if (it == 0) null else source.readInt() != 0 }
        )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Flags go out as update, upload, dispute reopen, cancel, which is exactly the order the
     * constructor reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            val updateAllowed = this@ClaimActionsAllowed.isUpdateAllowed
            // Example: a null flag writes a single 0 and is read back as null; true goes through
            // writeBoolean with presence 1, and the reader treats any nonzero second int as true.
            if (updateAllowed == null) writeInt(0) else ParcelBooleanWriter.writeBoolean(this, 1, updateAllowed)
            val uploadAllowed = this@ClaimActionsAllowed.isUploadAllowed
            if (uploadAllowed == null) writeInt(0) else ParcelBooleanWriter.writeBoolean(this, 1, uploadAllowed)
            val disputeReopenAllowed = this@ClaimActionsAllowed.isDisputeReopenAllowed
            if (disputeReopenAllowed == null) writeInt(0) else ParcelBooleanWriter.writeBoolean(this, 1, disputeReopenAllowed)
            val cancelAllowed = this@ClaimActionsAllowed.isCancelAllowed
            if (cancelAllowed == null) writeInt(0) else ParcelBooleanWriter.writeBoolean(this, 1, cancelAllowed)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimActionsAllowed> = object : Parcelable.Creator<ClaimActionsAllowed> {
            override fun createFromParcel(source: Parcel): ClaimActionsAllowed = ClaimActionsAllowed(source)
            // The array starts with null slots that the caller fills.
            override fun newArray(size: Int): Array<ClaimActionsAllowed?> = arrayOfNulls(size)
        }
    }
}
