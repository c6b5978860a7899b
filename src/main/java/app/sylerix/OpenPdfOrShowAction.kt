/*
 * Holds two small actions. OpenPdfOrShowAction draws the remove-dialog button with a given
 * modifier and click handler. OpenPdfAction opens a PDF file path in an external viewer through a
 * FileProvider content URI. If the path check fails or any exception is thrown, it shows the same
 * snackbar text and logs the exception.
 */
package app.sylerix

import address.ui.TAG
import androidx.compose.runtime.Composable
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import app.support.ErrorMessages
import app.nav.Logger2
import app.support.getTruncatedClassName
import logging.Log
import app.util.StringChecks
import java.io.File

class OpenPdfOrShowAction(
    private val modifier: Modifier,
    private val onClick: () -> Unit
) {
    /**
     * Renders the remove-dialog button.
     */
    @Composable
    operator fun invoke() {
        removeDialogButton(modifier = modifier, onRemoveDialogClick = onClick)
    }
}

/**
 * Declared as a function from two nullable strings to Any; fileName is never read, and every path
 * returns Unit.
 */
class OpenPdfAction (private val context: android.content.Context, private val showSnackBar: (String, SnackbarDuration, String) -> Unit): (String?, String?) -> Any {
    override fun invoke(file: String?, fileName: String?): Any {
        val snackText =  SnackbarDuration.Short
        try {
            // The file path is converted only when StringChecks.isValid returns true; false leads
            // straight to the snackbar.
            when (StringChecks.isValid(file)) {
                true -> {
                    // The non-null assertion runs only after isValid has returned true. A null
                    // that still gets through would throw and be caught below.
                    val file = File(file!!)
                    val pdfIntent = android.content.Intent(android.content.Intent.ACTION_VIEW, null)
                    // getUriForFile throws when the authority is not a declared provider or the
                    // file lies outside its configured paths; the catch block handles that.
                    pdfIntent.setDataAndType(
                        FileProvider.getUriForFile(context, "com.galberio.mobile.android.provider", file),
                        "application/pdf"
                    )
                    // The read grant lets the viewing app open the content URI. NEW_TASK allows
                    // starting the activity from a context that is not an activity.
                    pdfIntent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    pdfIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    // If no installed app handles PDFs, startActivity throws and the catch block
                    // below handles it.
                    context.startActivity(pdfIntent)
                }
                false -> {
                    showSnackBar(context.getString(2131823248), snackText, "")
                }
            }
        } catch (e: java.lang.Exception) {
            // Only Exception subclasses are caught; Errors still propagate out of invoke.
            showSnackBar(context.getString(2131823248), snackText, "")
            // Each failure is logged twice: once with TAG and a description of the exception, and
            // once with the truncated class name and the throwable.
            Logger2.d(
                TAG + " - " + ErrorMessages.describe(
                    e
                )
            )
            Logger2.d(e.getTruncatedClassName(), e)
        }
        return Unit
    }
}
