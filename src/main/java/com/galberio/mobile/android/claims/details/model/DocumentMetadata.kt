/*
 * Holds five nullable strings that describe a document file, filled from JSON by Jackson and
 * passed between Android components as a Parcelable. Jackson maps each property to the JSON key
 * named in its annotation, while writeToParcel and CREATOR.createFromParcel copy the same five
 * values in one fixed order. equals, hashCode and toString are written out by hand over all five
 * properties, so a new property has to be added to each of them and to both parcel methods.
 */
package com.galberio.mobile.android.claims.details.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when reading, and null or empty strings are left out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DocumentMetadata(
    @field:JsonProperty("fileType") val fileType: String? = null,
    @field:JsonProperty("fileSourceSystem") val fileSourceSystem: String? = null,
    @field:JsonProperty("fileName") val fileName: String? = null,
    @field:JsonProperty("filemetadataId") val filemetadataId: String? = null,
    @field:JsonProperty("fileExternalFileId") val fileExternalFileId: String? = null
): Parcelable {
    /**
     * Values are written in constructor order, and createFromParcel reads them back by position,
     * so the two lists must keep the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileType)
        dest.writeString(fileSourceSystem)
        dest.writeString(fileName)
        dest.writeString(filemetadataId)
        dest.writeString(fileExternalFileId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentMetadata) return false
        if (this.fileType != other.fileType) return false
        if (this.fileSourceSystem != other.fileSourceSystem) return false
        if (this.fileName != other.fileName) return false
        if (this.filemetadataId != other.filemetadataId) return false
        if (this.fileExternalFileId != other.fileExternalFileId) return false
        return true
    }

    /**
     * Each null property adds 0, so an instance with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = this.fileType?.hashCode() ?: 0
        result = result * 31 + (this.fileSourceSystem?.hashCode() ?: 0)
        result = result * 31 + (this.fileName?.hashCode() ?: 0)
        result = result * 31 + (this.filemetadataId?.hashCode() ?: 0)
        result = result * 31 + (this.fileExternalFileId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DocumentMetadata(" +
                "fileType=" + this.fileType + ", " +
                "fileSourceSystem=" + this.fileSourceSystem + ", " +
                "fileName=" + this.fileName + ", " +
                "filemetadataId=" + this.filemetadataId + ", " +
                "fileExternalFileId=" + this.fileExternalFileId + ")"
    }

    /**
     * The companion is named CREATOR so that Android can find the static Creator it needs to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR: Parcelable.Creator<DocumentMetadata> {
        override fun createFromParcel(parcel: Parcel) = DocumentMetadata(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DocumentMetadata>(size)
    }
}
