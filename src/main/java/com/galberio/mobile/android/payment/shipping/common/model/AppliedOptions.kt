/*
 * Holds the shipping options a user has applied, with their prices and itemized lists, and passes
 * them between Android components as a Parcelable. The Jackson annotations let it be read from
 * JSON that has unknown fields, and they leave null or empty values out when it is written.
 * writeToParcel writes every constructor field in declaration order, with booleans as 1 or 0 and
 * nullable ints, floats and lists behind a presence flag. AppliedOptionsCreator.createFromParcel
 * reads them back in that same order and passes them positionally to the constructor. Adding,
 * removing or reordering a field on one side only would misalign every later read.
 */
package com.galberio.mobile.android.payment.shipping.common.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * AppliedOptions class use  hold that can have the user selected data
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AppliedOptions (
    val appliedPromoCode: String? = null,
    val appliedPromoCodeAlias: String? = null,
    val appliedAutoPromoCode: String? = null,
    val appliedAutoPromoCodeAlias: String? = null,
    var isPackageRedirectionApplied: Boolean = false,
    var appliedPackageRedirection: Int? =  0,
    var packageRedirectionPrice: String? = "",
    var isSignatureApplied: Boolean = false,
    val appliedSignature: String = "1",
    var signatureOptionPrice: String? = "",
    var isPackageProtectionApplied: Boolean = false,
    val packageProtectionValue: String? = "",
    var packageProtectionPrice: String? = "",
    var isCarbonOffsetApplied: Boolean = false,
    var appliedCarbonOffset: Int? =  0,
    var carbonOffsetPrice: String? = "",
    val appliedOptionType: Int = -1,
    val packageIDValue: String? = "",
    var isPackageIDApplied: Boolean = false,
    var isScanBarCodeApplied: Boolean = false,
    var useThisNumberForAllPackagesFlag: Boolean = false,
    var contractDiscountApplied: Boolean = false,
    var contractDiscount: String? = "",
    val totalPrice: Float? = 0F,
    val servicePrice: Float? = 0F,
    var itemizedCharges: List<ItemizedCharge>? = emptyList(),
    var ratedPackages: List<RatedPackage>? = emptyList(),
    var shipmentAccessorials: List<Brilevik>? = emptyList()
) : Parcelable {

    /**
     * No file descriptors or other special objects are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * The write order must match the argument order in createFromParcel. For example,
     * appliedPackageRedirection of 3 is written as ints 1 and 3, while null is written as a single
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appliedPromoCode)
        dest.writeString(appliedPromoCodeAlias)
        dest.writeString(appliedAutoPromoCode)
        dest.writeString(appliedAutoPromoCodeAlias)
        dest.writeInt(if(isPackageRedirectionApplied) 1 else 0)
        dest.writeLeNullInt(appliedPackageRedirection)
        dest.writeString(packageRedirectionPrice)
        dest.writeInt(if(isSignatureApplied) 1 else 0)
        // appliedSignature is non-null and is written without a flag, which lets the reader apply
        // !! to it.
        dest.writeString(appliedSignature)
        dest.writeString(signatureOptionPrice)
        dest.writeInt(if(isPackageProtectionApplied) 1 else 0)
        dest.writeString(packageProtectionValue)
        dest.writeString(packageProtectionPrice)
        dest.writeInt(if(isCarbonOffsetApplied) 1 else 0)
        dest.writeLeNullInt(appliedCarbonOffset)
        dest.writeString(carbonOffsetPrice)
        dest.writeInt(appliedOptionType)
        dest.writeString(packageIDValue)
        dest.writeInt(if(isPackageIDApplied) 1 else 0)
        dest.writeInt(if(isScanBarCodeApplied) 1 else 0)
        dest.writeInt(if(useThisNumberForAllPackagesFlag) 1 else 0)
        dest.writeInt(if(contractDiscountApplied) 1 else 0)
        dest.writeString(contractDiscount)
        // Nullable floats use the same flag scheme as the nullable ints above.
        dest.writeNullFloat(totalPrice)
        dest.writeNullFloat(servicePrice)
        // The caller's flags are passed on to each item's own writeToParcel.
        dest.writeNullList(itemizedCharges, flags)
        dest.writeNullList(ratedPackages, flags)
        dest.writeNullList(shipmentAccessorials, flags)
    }

    // A nullable value is written as a presence flag (0 or 1) followed by the value.
    private fun Parcel.writeLeNullInt(value: Int?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    /**
     * This mirrors writeLeNullInt but stores a float payload, and readNullFloat reads it back.
     */
    private fun Parcel.writeNullFloat(value: Float?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(value)
        }
    }

    // Writes a presence flag, the size and then every item in order.
    private fun <T : Parcelable> Parcel.writeNullList(list: List<T>?, flags: Int) {
        // A null list is written as a single 0, so the reader returns null without reading a size.
        // An empty list is written as 1 and 0 and reads back as an empty list, so null and empty
        // stay distinct.
        if (list == null) {
            writeInt(0)
            return
        }
        writeInt(1)
        writeInt(list.size)
        for (item in list) {
            item.writeToParcel(this, flags)
        }
    }

    /**
     * Rebuilds AppliedOptions from a Parcel written by writeToParcel. CREATOR exposes it.
     */
    class AppliedOptionsCreator : Parcelable.Creator<AppliedOptions> {

        /**
         * The arguments are positional, so each read fills the constructor parameter at the same
         * position.
         */
        override fun createFromParcel(p: Parcel): AppliedOptions = AppliedOptions(
            p.readString(),
            p.readString(),
            p.readString(),
            p.readString(),
            p.readInt()!=0,
            p.readLeNullInt(),
            p.readString(),
            p.readInt()!=0,
            p.readString()!!,
            p.readString(),
            p.readInt()!=0,
            p.readString(),
            p.readString(),
            p.readInt()!=0,
            p.readLeNullInt(),
            p.readString(),
            p.readInt(),
            p.readString(),
            p.readInt()!=0,
            p.readInt()!=0,
            p.readInt()!=0,
            p.readInt()!=0,
            p.readString(),
            p.readNullFloat(),
            p.readNullFloat(),
            p.readCreator(ItemizedCharge.CREATOR),
            p.readCreator(RatedPackage.CREATOR),
            p.readCreator(Brilevik.CREATOR)
        )

        override fun newArray(size: Int): Array<AppliedOptions?> = arrayOfNulls(size)

        /**
         * The second readInt runs only when the flag is nonzero, which matches the single 0 the
         * writer emits for null.
         */
        private fun Parcel.readLeNullInt(): Int? = if (readInt() == 0) null else readInt()

        private fun Parcel.readNullFloat(): Float? = if (readInt() == 0) null else readFloat()

        // Reads a list written as presence flag, size and items.
        private fun <T> Parcel.readCreator(creator: Parcelable.Creator<T>): ArrayList<T>? {
            if (readInt() == 0) {
                return null
            }
            // The stored size is used as the initial capacity, and it sets how many items the loop
            // reads.
            val size = readInt()
            val list = ArrayList<T>(size)
            var i = 0
            // With a size of 0 the loop reads no items and returns an empty list.
            while (i != size) {
                list.add(creator.createFromParcel(this))
                i++
            }
            return list
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedOptions> = AppliedOptionsCreator()
    }
}
