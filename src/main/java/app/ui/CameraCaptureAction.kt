/*
 * Prepares a camera capture. It hides the dialog, builds a content URI for a new timestamped JPEG
 * path in the cache directory, stores that URI in photoUri and launches the camera with it; on any
 * failure it shows a toast instead.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

public class CameraCaptureAction(
    @JvmField public val context: Context,
    @JvmField public val dialogVisible: androidx.compose.runtime.MutableState<Boolean>,
    @JvmField public val cameraLauncher: androidx.activity.result.ActivityResultLauncher<Uri>,
    @JvmField public val photoUri: androidx.compose.runtime.MutableState<Uri?>,
) : Function0<Unit> {

    override fun invoke() {
        dialogVisible.value = false
        val context = this.context
        val result = runCatching {
            val file = File(context.cacheDir, "camera_" + System.currentTimeMillis() + ".jpg")
            // Only the path is built here, because constructing a File creates nothing on disk.
            // getUriForFile throws when the authority packageName + ".provider" does not cover the
            // cache path, and that exception lands in onFailure.
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        }
        result.onSuccess { uri ->
            photoUri.value = uri
            cameraLauncher.launch(uri)
        }
        result.onFailure { error ->
            val message = error.message ?: context.getString(2131823248)
            Toast.makeText(context, message, 1).show()
        }
    }
}
