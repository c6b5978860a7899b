package me

import android.os.Parcel

/**
 * Writes a present Boolean the way the models read it back: the presence [flag], then 1 or 0.
 */
object ParcelBooleanWriter {
    @JvmStatic
    fun write(dest: Parcel, flag: Int, value: Boolean) {
        dest.writeInt(flag)
        dest.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun writeBoolean(dest: Parcel, flag: Int, value: Boolean) = write(dest, flag, value)
}
