/*
 * Holds one claim record that Jackson reads from JSON and that Android components pass around as a
 * Parcelable. Jackson fills the constructor properties by their JSON names and skips unknown keys.
 * When writing JSON, it leaves out null or empty values. writeToParcel writes the fields in
 * declaration order. The private Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order, so the two must always change together.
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
data class Claim(
    @JsonProperty("accountNumber") val accountNumber: String? = null,
    @JsonProperty("isActionRequired") val isActionRequired: Boolean? = null,
    @JsonProperty("cancellationReason") val cancellationReason: String? = null,
    @JsonProperty("claimNumber") val claimNumber: String? = null,
    @JsonProperty("claimId") val claimId: String? = null,
    @JsonProperty("claimCreationTimestamp") val claimCreationTimestamp: String? = null,
    @JsonProperty("claimDetailStatus") val claimDetailStatus: String? = null,
    @JsonProperty("claimRequesterType") val claimRequesterType: String? = null,
    @JsonProperty("claimSourceOfRecord") val claimSourceOfRecord: String? = null,
    @JsonProperty("claimStatus") val claimStatus: String? = null,
    @JsonProperty("claimType") val claimType: String? = null,
    @JsonProperty("deliveryScanTimestamp") val deliveryScanTimestamp: String? = null,
    @JsonProperty("trackingNumber") val trackingNumber: String? = null
) : Parcelable {

    // A nullable Boolean is stored as a presence flag followed by its value
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readInt().let { if (it == 0) null else source.readInt() != 0 },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Each write here must keep the same position as its read in the private constructor;
            // adding, removing or moving one field shifts every later read onto the wrong value.
            writeString(this@Claim.accountNumber)
            val actionRequired = this@Claim.isActionRequired
            // A null writes only the 0 flag, so the constructor reads no second int for it; a
            // non-null value passes 1 as the presence flag, so false comes back as false rather
            // than null.
            if (actionRequired == null) writeInt(0) else ParcelBooleanWriter.writeBoolean(this, 1, actionRequired)
            writeString(this@Claim.cancellationReason)
            writeString(this@Claim.claimNumber)
            writeString(this@Claim.claimId)
            writeString(this@Claim.claimCreationTimestamp)
            writeString(this@Claim.claimDetailStatus)
            writeString(this@Claim.claimRequesterType)
            writeString(this@Claim.claimSourceOfRecord)
            writeString(this@Claim.claimStatus)
            writeString(this@Claim.claimType)
            writeString(this@Claim.deliveryScanTimestamp)
            writeString(this@Claim.trackingNumber)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Claim> = object : Parcelable.Creator<Claim> {
            override fun createFromParcel(source: Parcel): Claim = Claim(source)
            // The array starts with null slots that the caller fills.
            override fun newArray(size: Int): Array<Claim?> = arrayOfNulls(size)
        }
    }
}
