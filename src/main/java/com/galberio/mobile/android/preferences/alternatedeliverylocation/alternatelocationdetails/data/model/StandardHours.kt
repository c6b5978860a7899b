/*
 * Holds one day's opening hours (day, open and close times, and a closed flag) as a Jackson-mapped
 * model that can also be passed through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must agree on the field order and on how the nullable closed flag is
 * encoded, which is a leading int marker.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import me.ParcelBooleanWriter

/**
 * The Class StandardHours.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class StandardHours(@field:JsonProperty("dayOfWeek")
                         var dayOfWeek: String? = "",
                         @field:JsonProperty("openTime")
                         var openTime: String? = "",
                         @field:JsonProperty("closeTime")
                         var closeTime: String? = "",
                         @field:JsonProperty("closed")
                         var closed: Boolean? = false) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dayOfWeek)
        dest.writeString(openTime)
        dest.writeString(closeTime)
        // The property is copied into a local because a var property can't be smart-cast to
        // non-null after the null check.
        val closed = closed
        if (closed == null)
            dest.writeInt(0)
        else
            ParcelBooleanWriter.write(dest, 1, closed)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StandardHours> {
        /**
         * Reads the three strings in write order, then an int. A 0 gives closed = null; any other
         * value must be followed by an int where non-zero means true. ParcelBooleanWriter's output
         * therefore has to match that layout.
         */
        override fun createFromParcel(parcel: Parcel): StandardHours {
            // A leading 0 marks a null "closed" value
            return StandardHours(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StandardHours?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandardHours> = Creator()
    }

}
