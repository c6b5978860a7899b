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

    /** Writes a presence flag and the list's size, and hands back its items, as [writeSizeAndIterator]. */
    fun <T> writeFlagAndSize(dest: Parcel, flag: Int, list: List<T>): Iterator<T> {
        dest.writeInt(flag)
        return writeSizeAndIterator(list, dest)
    }
}
