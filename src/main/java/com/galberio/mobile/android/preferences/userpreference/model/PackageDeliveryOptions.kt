/*
 * Stores a delivery preference with preferred and alternate access point ids, their id types and
 * UAP ids, for Jackson JSON mapping and Parcelable transfer. The seven strings are written in
 * declaration order, and PackageDeliveryOptionsParcelCreator reads them back in that same order.
 * CREATOR exposes the creator under the static name that Android looks up.
 */
package com.galberio.mobile.android.preferences.userpreference.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Nulls and empty strings are omitted from JSON output. All fields are nullable, so a JSON null or
 * a null read from a parcel stays null; the empty-string default applies only when an argument is
 * omitted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageDeliveryOptions(
    @field:JsonProperty("deliveryPreference")
    val deliveryPreference: String? = "",

    @field:JsonProperty("preferredAccessPointId")
    val preferredAccessPointId: String? = "",

    @field:JsonProperty("alternateAccessPointId")
    val alternateAccessPointId: String? = "",

    @field:JsonProperty("preferredAccessPointIdType")
    val preferredAccessPointIdType: String? = "",

    @field:JsonProperty("alternateAccessPointIdType")
    val alternateAccessPointIdType: String? = "",

    @field:JsonProperty("preferredUAPId")
    val preferredUAPId: String? = "",

    @field:JsonProperty("alternateUAPId")
    val alternateUAPId: String? = ""

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The parcel has no keys, so only position tells the values apart. Swapping two writes here
     * without swapping the matching reads below would silently swap those fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryPreference)
        dest.writeString(preferredAccessPointId)
        dest.writeString(alternateAccessPointId)
        dest.writeString(preferredAccessPointIdType)
        dest.writeString(alternateAccessPointIdType)
        dest.writeString(preferredUAPId)
        dest.writeString(alternateUAPId)
    }

    class PackageDeliveryOptionsParcelCreator : Parcelable.Creator<PackageDeliveryOptions> {

        override fun createFromParcel(parcel: Parcel): PackageDeliveryOptions {
            return PackageDeliveryOptions(
                deliveryPreference = parcel.readString(),
                preferredAccessPointId = parcel.readString(),
                alternateAccessPointId = parcel.readString(),
                preferredAccessPointIdType = parcel.readString(),
                alternateAccessPointIdType = parcel.readString(),
                preferredUAPId = parcel.readString(),
                alternateUAPId = parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<PackageDeliveryOptions?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDeliveryOptions> =
            PackageDeliveryOptionsParcelCreator()
    }
}
