package app.support

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.ui.UploadSource
import java.io.File

/*
 * The upload sheet's (app/ui/UploadSheets.kt) file helpers: the picked file read with the source it
 * came from, and the file a new camera photo is written to.
 */

/**
 * The file [uri] names, with its source: a photo the camera wrote into [createImageUri]'s file (the
 * app's file provider), a picked image or video (the gallery), else a document (the file picker).
 */
fun getFileInfo(context: Context, uri: Uri): FileInfoWithOption {
    val type = context.contentResolver.getType(uri).orEmpty()
    val source = when {
        uri.authority == "${context.packageName}.provider" -> UploadSource.CAMERA
        type.startsWith("image/") || type.startsWith("video/") -> UploadSource.GALLERY
        else -> UploadSource.FILE
    }
    return FileInfoWithOption(FileInfoReader.readFileInfo(context, uri), source)
}

/** A new file in the app's files (served by its file provider) for the camera to write a photo to. */
fun createImageUri(context: Context): Uri {
    val file = File(File(context.filesDir, "photos").apply { mkdirs() }, "photo_${System.currentTimeMillis()}.jpg")
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}
