/*
 * Shares a shipment's PDF. When invoked with a document URL and a shipment id, it starts
 * downloading the shipment's file to a local path, then opens the system share chooser for that
 * path through a FileProvider URI. If either argument is null, or any step throws, it sends a
 * retry message through onError instead and logs the exception.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.compose.material3.SnackbarDuration
import androidx.core.content.FileProvider
import download.FileDownloader
import app.support.Logger2 as Logger
import java.io.File

class PdfShareHandler(
    private val context: Context,
    private val fileName: String,
    private val title: String,
    private val onError: (message: String, setLongDuration: SnackbarDuration, actionLabel: String) -> Unit,
    private val tag: String

) : (String?, String?) -> Unit {

    override fun invoke(documentUrl: String?, shipmentId: String?) {
        val fileName = fileName
        val title = title
        val context = context
        val onError = onError

        try {
            // Both values must be non-null, yet the download URL below is built from shipmentId
            // alone.
            if (documentUrl != null && shipmentId != null) {
                val url = String.format(context.getString(R.string.url_concatenate), shipmentId)
                val filePath =
                    String.format(context.getString(R.string.filepath_concatenate), fileName, title, title)
                val downloadTask = FileDownloader
                    .fileDownloadTask(context, url, title, File(filePath))
                // Start the download on the main thread unless it is already running
                if (!downloadTask.isRunning) {
                    val taskContext = downloadTask.context
                    if (taskContext != null) {
                        // Posting queues the task on the looper's thread, so this method goes on
                        // to the share step without waiting for the download.
                        Handler(taskContext.mainLooper).post(downloadTask)
                    }
                }

                val file = File(filePath)
                // getUriForFile throws when the file lies outside the provider's configured paths;
                // the catch below turns that into the retry message.
                val uri =
                    FileProvider.getUriForFile(context, context.packageName + ".provider", file)

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.apply {
                    setDataAndType(uri, "application/pdf")
                    putExtra(Intent.EXTRA_STREAM, uri)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }

                val chooser = Intent.createChooser(shareIntent, null)

                context.startActivity(chooser)
            } else {
                onError(context.getString(R.string.error_try_again), SnackbarDuration.Short, "")
            }

        } catch (e: Exception) {
            // Every failure gets the same short message with an empty action label, and then the
            // exception is logged under tag.
            onError(context.getString(R.string.error_try_again), SnackbarDuration.Short, "")
            Logger.d(getTruncatedClassName(e), e)
            val errorMessage: String = ErrorMessages.messageOf(e)
            Logger.d("$tag - $errorMessage")
        }
    }
}
