/*
 * Builds a FileInfo for a content Uri. The name comes from the display-name column of the first
 * query row. The size comes from counting every byte of the opened stream. Only when that read
 * throws does it fall back to the size column, and then to available().
 */
package app.support

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object FileInfoReader {
    @JvmStatic
    fun readFileInfo(context: Context, uri: Uri): FileInfo {
        // This default is kept when the query is null, returns no rows or holds a null name.
        var name = "Unknown"

        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (cursor.moveToFirst()) {
                name = cursor.getString(nameIndex) ?: name
            }
        }

        // Size from the full stream, else from the size column, else from available()
        var size = 0L

        try {
            // A null stream throws nothing, so size stays 0 and neither fallback is tried.
            context.contentResolver.openInputStream(uri)?.use { stream ->
                size = stream.readBytes().size.toLong()
            }
        } catch (_: Exception) {
            try {
                context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (cursor.moveToFirst()) {
                        size = cursor.getLong(sizeIndex)
                    }
                }
            } catch (_: Exception) {
                context.contentResolver.openInputStream(uri)?.use { stream ->
                    size = stream.available().toLong()
                }
            }
        }

        return FileInfo(uri, name, size)
    }
}
