/*
 * Wraps the JSON "templateList" array of TemplateDetail items and makes it parcelable.
 * writeToParcel writes the item count, then each item's fields inline, and Creator reads that
 * count back and rebuilds exactly that many items through TemplateDetail.CREATOR. Both sides must
 * agree on this layout, or later reads shift onto the wrong bytes.
 */
package com.galberio.mobile.android.preferences.editaddress.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TemplateListWrapper(
        @get:JsonProperty("templateList")
        @param:JsonProperty("templateList")
        val templateList: List<TemplateDetail> = emptyList()):Parcelable
{
    override fun describeContents(): Int = 0

    // Writes the size followed by each item, without per-item null markers
    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.writeInt(templateList.size)
       for (item in templateList) {
           // Items are written back to back, so an item's fields take up no extra room beyond what
           // TemplateDetail writes.
           item.writeToParcel(dest, flags)
       }
    }

    class Creator : Parcelable.Creator<TemplateListWrapper> {
        override fun createFromParcel(parcel: Parcel): TemplateListWrapper {
            // This count is the one written first by writeToParcel. For example, a count of 2
            // leads to two TemplateDetail reads, and 0 gives an empty list.
            val size = parcel.readInt()
            val list = ArrayList<TemplateDetail>(size)
            var i = 0
            // The loop stops when i reaches size. A negative count would already make the
            // ArrayList constructor throw.
            while (i != size) {
                list.add(TemplateDetail.CREATOR.createFromParcel(parcel))
                i++
            }
            return TemplateListWrapper(list)
        }

        override fun newArray(size: Int): Array<TemplateListWrapper?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateListWrapper> = Creator()
    }
}
