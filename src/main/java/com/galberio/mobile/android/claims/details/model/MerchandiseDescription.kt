/*
 * Holds nine nullable string values about an item of merchandise, including numeric-looking ones
 * such as noOfItems and monetaryValue, which are never parsed here. Jackson reads and writes it
 * from JSON under the annotated keys. The Parcelable methods flatten the nine strings into a
 * Parcel and rebuild them in the same sequence. The hand-written equals, hashCode and toString
 * cover all nine properties, so each must change along with the parcel methods when a property is
 * added or removed.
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
data class MerchandiseDescription(
    @field:JsonProperty("serialNumber") val serialNumber: String? = null,
    @field:JsonProperty("partNumber") val partNumber: String? = null,
    @field:JsonProperty("noOfItems") val noOfItems: String? = null,
    @field:JsonProperty("modelNumber") val modelNumber: String? = null,
    @field:JsonProperty("descriptionId") val descriptionId: String? = null,
    @field:JsonProperty("description") val description: String? = null,
    @field:JsonProperty("monetaryCurrency") val monetaryCurrency: String? = null,
    @field:JsonProperty("monetaryValue") val monetaryValue: String? = null,
    @field:JsonProperty("itemColor") val itemColor: String? = null
): Parcelable {
    /**
     * The order must match the constructor order used in createFromParcel. Since all nine values
     * are strings, swapping two writes would not fail at runtime; it would silently put values
     * into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serialNumber)
        dest.writeString(partNumber)
        dest.writeString(noOfItems)
        dest.writeString(modelNumber)
        dest.writeString(descriptionId)
        dest.writeString(description)
        dest.writeString(monetaryCurrency)
        dest.writeString(monetaryValue)
        dest.writeString(itemColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every property by value, where Kotlin's != treats two nulls as equal, and returns
     * false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchandiseDescription) return false
        if (this.serialNumber != other.serialNumber) return false
        if (this.partNumber != other.partNumber) return false
        if (this.noOfItems != other.noOfItems) return false
        if (this.modelNumber != other.modelNumber) return false
        if (this.descriptionId != other.descriptionId) return false
        if (this.description != other.description) return false
        if (this.monetaryCurrency != other.monetaryCurrency) return false
        if (this.monetaryValue != other.monetaryValue) return false
        if (this.itemColor != other.itemColor) return false
        return true
    }

    /**
     * Folds the properties in declaration order, multiplying by 31 before each new one, with nulls
     * counted as 0. For example, itemColor "A" with all else null gives 65, because the last
     * property is never multiplied.
     */
    override fun hashCode(): Int {
        var result = this.serialNumber?.hashCode() ?: 0
        result = result * 31 + (this.partNumber?.hashCode() ?: 0)
        result = result * 31 + (this.noOfItems?.hashCode() ?: 0)
        result = result * 31 + (this.modelNumber?.hashCode() ?: 0)
        result = result * 31 + (this.descriptionId?.hashCode() ?: 0)
        result = result * 31 + (this.description?.hashCode() ?: 0)
        result = result * 31 + (this.monetaryCurrency?.hashCode() ?: 0)
        result = result * 31 + (this.monetaryValue?.hashCode() ?: 0)
        result = result * 31 + (this.itemColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MerchandiseDescription(" +
                "serialNumber=" + this.serialNumber + ", " +
                "partNumber=" + this.partNumber + ", " +
                "noOfItems=" + this.noOfItems + ", " +
                "modelNumber=" + this.modelNumber + ", " +
                "descriptionId=" + this.descriptionId + ", " +
                "description=" + this.description + ", " +
                "monetaryCurrency=" + this.monetaryCurrency + ", " +
                "monetaryValue=" + this.monetaryValue + ", " +
                "itemColor=" + this.itemColor + ")"
    }

    companion object CREATOR: Parcelable.Creator<MerchandiseDescription> {
        override fun createFromParcel(parcel: Parcel) = MerchandiseDescription(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of the given size with every slot null, as Parcelable.Creator requires
         * when arrays are unparceled.
         */
        override fun newArray(size: Int) = arrayOfNulls<MerchandiseDescription>(size)
    }
}
