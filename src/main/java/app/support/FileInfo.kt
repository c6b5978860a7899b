/*
 * Holds a picked file's Uri, display name and byte size.
 */
package app.support

import android.net.Uri

data class FileInfo(
    val uri: Uri,
    val name: String,
    val size: Long
)
