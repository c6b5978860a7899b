package parcelreader

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads the items of a list back from a parcel, one call per item.
 */
object ParcelListReader {
    /** Reads the next item into [list] and returns [index] moved on by [step]. */
    fun <T> readItem(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
