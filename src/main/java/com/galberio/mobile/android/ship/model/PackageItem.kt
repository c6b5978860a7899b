/*
 * Describes one package's type, dimensions, weight, units and labels, and can be passed between
 * Android components as a Parcelable. writeToParcel and ParcelCreator.createFromParcel must handle
 * the fields in the same order and with the same types, because a Parcel is read back in the order
 * it was written. Adding a field means changing both methods to match.
 */
package com.galberio.mobile.android.ship.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageItem(

    val packageTypeId: String? = "",
    val length: String = "",
    val width: String = "",
    val height: String = "",
    val weight: String = "",
    val title: String? = "",
    val subTitle: String? = "",
    val stdTypeId: String? = "",
    var packageType: String? = "02",
    var type: Int = 0,
    val uomWeight: String? = null,
    val uomDimen: String? = null,
    val desc: String? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PackageItem> = ParcelCreator()
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(packageTypeId)
            writeString(length)
            writeString(width)
            writeString(height)
            writeString(weight)
            writeString(title)
            writeString(subTitle)
            writeString(stdTypeId)
            writeString(packageType)
            // type is the only Int, so it uses writeInt here and readInt at the same position when
            // read back.
            writeInt(type)
            writeString(uomWeight)
            writeString(uomDimen)
            writeString(desc)
        }
    }

    class ParcelCreator : Parcelable.Creator<PackageItem> {
        override fun createFromParcel(parcel: Parcel): PackageItem {
            // length, width, height and weight are non-null constructor parameters, so their reads
            // are asserted with !!. The other strings accept null.
            return PackageItem(
                packageTypeId = parcel.readString(),
                length = parcel.readString()!!,
                width = parcel.readString()!!,
                height = parcel.readString()!!,
                weight = parcel.readString()!!,
                title = parcel.readString(),
                subTitle = parcel.readString(),
                stdTypeId = parcel.readString(),
                packageType = parcel.readString(),
                type = parcel.readInt(),
                uomWeight = parcel.readString(),
                uomDimen = parcel.readString(),
                desc = parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<PackageItem?> {
            return arrayOfNulls(size)
        }
    }
}
