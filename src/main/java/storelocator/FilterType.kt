/*
 * One selectable filter option within a group, which can be written to an Android Parcel and
 * rebuilt from one.
 */
package storelocator

import android.os.Parcel
import android.os.Parcelable

data class FilterType(
    val groupId: Int,
    val types: String,
    val isSelected: Boolean,
    val testTag: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(groupId)
        dest.writeString(types)
        // The selection flag is stored as the int 1 or 0, and createFromParcel must read the
        // fields back in this same order.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(testTag)
    }

    companion object CREATOR : Parcelable.Creator<FilterType> {
        /**
         * Reads the fields in the order writeToParcel wrote them; a null string read from the
         * parcel throws instead of building a filter.
         */
        override fun createFromParcel(parcel: Parcel): FilterType {
            return FilterType(
                groupId = parcel.readInt(),
                types = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                testTag = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FilterType?> {
            return arrayOfNulls(size)
        }
    }
}
