/*
 * Handles a camera result by reading the file details for the URI held in photoUri and passing
 * them to onResult as a single pick from the camera. A failed capture, or a photoUri with no
 * value, reports nothing.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.support.FileInfoReader
import app.support.FileInfoWithOption

class CameraCaptureCallback(
    private val onResult: (PickedFiles) -> Unit,
    private val context: Context,
    private val photoUri: MutableState<Uri?>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) return
        val uri = photoUri.value ?: return
        onResult(PickedFiles.Single(FileInfoWithOption(FileInfoReader.readFileInfo(context, uri), UploadSource.CAMERA)))
    }
}
