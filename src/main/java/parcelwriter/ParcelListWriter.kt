package parcelwriter

import android.os.Parcel

/**
 * Writes the size of a list into a parcel, ahead of its items.
 */
object ParcelListWriter {
    /** Writes the list's size and hands back its items, for the caller to write each in turn. */
    fun <T> writeSizeAndIterator(list: List<T>, dest: Parcel): Iterator<T> {
        dest.writeInt(list.size)
        return list.iterator()
    }
}
