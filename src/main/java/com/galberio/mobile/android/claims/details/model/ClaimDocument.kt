/*
 * Carries a claim document's metadata for kotlinx.serialization and for passing between Android
 * components as a Parcelable; the writer and Creator must agree on field order.
 */
package com.galberio.mobile.android.claims.details.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ClaimDocument(
        val fileName: String,
        val fileType: String,
        val fileMetadataId: String,
        val fileExternalFileId: String) : Parcelable {

    /**
     * Writes the four strings in declaration order; createFromParcel reads them back by position,
     * so reordering either side breaks round-tripping.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(fileType)
        dest.writeString(fileMetadataId)
        dest.writeString(fileExternalFileId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ClaimDocument> {
        override fun createFromParcel(parcel: Parcel): ClaimDocument {
            // The !! assertions throw NullPointerException if any read yields null.
            return ClaimDocument(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ClaimDocument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimDocument> = Creator()
    }

}
