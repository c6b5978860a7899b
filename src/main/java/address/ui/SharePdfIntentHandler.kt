/*
 * Opens the system share chooser for a PDF at a local file path, or shows the generic error
 * snackbar with an empty tag when the path is null. Any exception thrown while sharing shows the
 * same snackbar and is also reported to Logger2 and logged through ErrorLogger.
 */
package address.ui

import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarDuration
import androidx.core.content.FileProvider
import app.nav.Logger2
import logging.ErrorLogger
import app.support.ErrorMessages
import app.support.getTruncatedClassName
import java.io.File

class SharePdfIntentHandler(
    private val context: Context,
    private val showMessage: (String, SnackbarDuration, String) -> Unit,
) : Function2<String?, String?, Unit> {
    override fun invoke(downloadUri: String?, startAction: String?) {
        try {
            if (downloadUri != null) {
                // Converts the path to a content URI from the app's FileProvider, using the
                // authority packageName + ".provider". A file outside that provider's configured
                // paths makes this throw, which lands in the catch.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(downloadUri))
                val share = Intent(Intent.ACTION_SEND)
                share.setDataAndType(uri, "application/pdf")
                share.putExtra(Intent.EXTRA_STREAM, uri)
                // Assigning flags replaces any existing flags, and then addFlags adds write
                // access, so the receiving app is granted both read and write on the URI.
                share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                context.startActivity(Intent.createChooser(share, null))
            } else {
                val message = context.getString(R.string.unexpected_error_message)
                showMessage(
                    message,
                    SnackbarDuration.Short,
                    "",
                )
            }
        } catch (e: Exception) {
            val message = context.getString(R.string.unexpected_error_message)
            showMessage(
                message,
                SnackbarDuration.Short,
                "",
            )
            Logger2.reportException(
                e.getTruncatedClassName(),
                e,
            )
            ErrorLogger.logError("$TAG - ${ErrorMessages.errorMessage(e)}")
        }
    }
}
