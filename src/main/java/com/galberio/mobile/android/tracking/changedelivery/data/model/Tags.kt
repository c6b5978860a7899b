/*
 * Maps a JSON object holding a TagID string onto a Parcelable value, so a tag can be passed
 * between Android components. The parcel carries only that one string.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Tags(@field:JsonProperty("TagID") val tagID: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagID)
    }

    class TagCreator : Parcelable.Creator<Tags> {
        /**
         * Reads back the single string that writeToParcel wrote; the !! throws if a null is found
         * at that position instead.
         */
        override fun createFromParcel(parcel: Parcel): Tags = Tags(parcel.readString()!!)

        override fun newArray(size: Int): Array<Tags?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tags> = TagCreator()
    }
}
