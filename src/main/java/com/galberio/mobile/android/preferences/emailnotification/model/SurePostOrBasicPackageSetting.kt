/*
 * Bundles a notify preference with auto-upgrade flags and payment strings for JSON mapping and
 * Parcel transport. The parcel layout embeds the nested SurePostOrBasicPackageNotify first,
 * written and read through that class's own writeToParcel and CREATOR. The two booleans and the
 * two strings follow, so reading must consume the fields in exactly that order.
 */
package com.galberio.mobile.android.preferences.emailnotification.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SurePostOrBasicPackageSetting(
    @field:JsonProperty("surePostOrBasicPackageNotify") val surePostOrBasicPackageNotify: SurePostOrBasicPackageNotify = SurePostOrBasicPackageNotify(),
    @field:JsonProperty("autoUpgradeEnabled") val autoUpgradeEnabled: Boolean = false,
    @field:JsonProperty("autoUpgrade") val autoUpgrade: Boolean = false,
    @field:JsonProperty("paymentType") val paymentType: String? = "",
    @field:JsonProperty("defaultPaymentMethod") val defaultPaymentMethod: String? = ""
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurePostOrBasicPackageSetting> = object : Parcelable.Creator<SurePostOrBasicPackageSetting> {
                // Named arguments are evaluated in source order, which here matches the write
                // order. Reordering them would misread the parcel.
                override fun createFromParcel(source: Parcel): SurePostOrBasicPackageSetting = SurePostOrBasicPackageSetting(
                    surePostOrBasicPackageNotify = SurePostOrBasicPackageNotify.CREATOR.createFromParcel(source),
                    autoUpgradeEnabled = if (0 != source.readInt()) true else false,
                    autoUpgrade = if (0 != source.readInt()) true else false,
                    paymentType = source.readString(),
                    defaultPaymentMethod = source.readString()
                )
                override fun newArray(size: Int): Array<SurePostOrBasicPackageSetting?> = arrayOfNulls(size)
            }
    }
    override fun describeContents():Int = 0
    override fun writeToParcel(dest: Parcel, flags:Int) {
        surePostOrBasicPackageNotify.writeToParcel(dest, flags)
        // Booleans are stored as ints, 1 for true and 0 for false. On reading, any nonzero int
        // counts as true.
        dest.writeInt(if (autoUpgradeEnabled) 1 else 0)
        dest.writeInt(if (autoUpgrade) 1 else 0)
        dest.writeString(paymentType)
        dest.writeString(defaultPaymentMethod)
    }

}
