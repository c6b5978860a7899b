/*
 * Holds the content and settings for one "what's new" banner feature, decoded with
 * kotlinx.serialization or passed between Android components as a Parcelable. Every property has a
 * default, false, empty or an empty list, so input that lacks a key still decodes. Parcel support
 * is written by hand: writeToParcel writes the fields and Creator.createFromParcel reads them back
 * in exactly the same order and types. Adding, removing or reordering a property means changing
 * both methods together.
 */
package com.galberio.mobile.android.tracking.home.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class WhatsNewBannerFeatures(
    val isAnnouncement: Boolean = false,
    val type: String = "",
    val isMajorFeature: Boolean = false,
    val excludeFromDetail: Boolean = false,
    val featureFlagKey: String = "",
    val image: String = "",
    val imageContentDesc: String = "",
    val title: String = "",
    val titleContentDesc: String = "",
    val description: String = "",
    val descriptionContentDesc: String = "",
    val subDescription: String = "",
    val subDescriptionContentDesc: String = "",
    val subDescription2: String = "",
    val subDescription2ContentDesc: String = "",
    val ctaTitle: String = "",
    val ctaTitleContentDesc: String = "",
    val deeplink: String = "",
    val tealiumKey: String = "",
    val dynatraceKey: String = "",
    val supportedCountries: List<String> = listOf()
) : Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a static Java field, which the Android Parcelable lookup needs;
         * without it the creator sits behind a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WhatsNewBannerFeatures> = Creator()
    }

    class Creator : Parcelable.Creator<WhatsNewBannerFeatures> {
        override fun createFromParcel(parcel: Parcel): WhatsNewBannerFeatures {
            // Reads in the same sequence writeToParcel writes; booleans come back as any nonzero
            // int meaning true. The !! assertions hold for parcels from writeToParcel, since every
            // string property is non-null.
            return WhatsNewBannerFeatures(
                isAnnouncement = parcel.readInt() != 0,
                type = parcel.readString()!!,
                isMajorFeature = parcel.readInt() != 0,
                excludeFromDetail = parcel.readInt() != 0,
                featureFlagKey = parcel.readString()!!,
                image = parcel.readString()!!,
                imageContentDesc = parcel.readString()!!,
                title = parcel.readString()!!,
                titleContentDesc = parcel.readString()!!,
                description = parcel.readString()!!,
                descriptionContentDesc = parcel.readString()!!,
                subDescription = parcel.readString()!!,
                subDescriptionContentDesc = parcel.readString()!!,
                subDescription2 = parcel.readString()!!,
                subDescription2ContentDesc = parcel.readString()!!,
                ctaTitle = parcel.readString()!!,
                ctaTitleContentDesc = parcel.readString()!!,
                deeplink = parcel.readString()!!,
                tealiumKey = parcel.readString()!!,
                dynatraceKey = parcel.readString()!!,
                supportedCountries = parcel.createStringArrayList()!!
            )
        }

        /**
         * Returns an array of the requested size with all entries null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<WhatsNewBannerFeatures?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go out as ints, so true writes 1 and the reader turns that 1 back into true.
        dest.writeInt(if (isAnnouncement) 1 else 0)
        dest.writeString(type)
        dest.writeInt(if (isMajorFeature) 1 else 0)
        dest.writeInt(if (excludeFromDetail) 1 else 0)
        dest.writeString(featureFlagKey)
        dest.writeString(image)
        dest.writeString(imageContentDesc)
        dest.writeString(title)
        dest.writeString(titleContentDesc)
        dest.writeString(description)
        dest.writeString(descriptionContentDesc)
        dest.writeString(subDescription)
        dest.writeString(subDescriptionContentDesc)
        dest.writeString(subDescription2)
        dest.writeString(subDescription2ContentDesc)
        dest.writeString(ctaTitle)
        dest.writeString(ctaTitleContentDesc)
        dest.writeString(deeplink)
        dest.writeString(tealiumKey)
        dest.writeString(dynatraceKey)
        // Must stay paired with createStringArrayList, which reads this list back as an ArrayList.
        dest.writeStringList(supportedCountries)
    }
}
