/*
 * Turns a list of picked content URIs into file descriptions tagged with the GALLERY upload source
 * and delivers them as one PickedFiles.Multiple. An empty list calls nothing.
 */
package app.ui

import android.content.Context
import android.net.Uri
import app.support.FileInfoReader
import app.support.FileInfoWithOption

class GalleryUriCallback(private val context: Context, private val callback: Function1<PickedFiles, Unit>) :
    Function1<List<Uri>, Unit> {
    override fun invoke(p1: List<Uri>) {
        if (p1.isNotEmpty()) {
            callback(
                PickedFiles.Multiple(
                    files =
                        ArrayList(p1.map { uri ->
                            FileInfoReader.readFileInfo(
                                context,
                                uri,
                            ).let { FileInfoWithOption(it, UploadSource.GALLERY) }
                        }),
                ),
            )
        }
    }
}
