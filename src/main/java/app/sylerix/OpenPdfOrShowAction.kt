package app.sylerix

import address.ui.ShareFormsAndDocsUi
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import app.support.ErrorMessages
import app.nav.Logger2
import app.nav.getTruncatedClassName
import logging.Log
import app.util.StringChecks
import java.io.File

class OpenPdfOrShowAction(
    private val modifier: Modifier,
    private val onClick: () -> Unit
): (Any?, Any?) -> Any {
    /**
     * Renders the remove-dialog button. Unit is returned so the lambda satisfies the Any result
     * type.
     */
    override fun invoke(composer: Any?, p2: Any?): Any {
        removeDialogButton(modifier = modifier, onClick = onClick)
        return Unit
    }
}

/**
 * Opens a PDF path in an external viewer, or shows a short snackbar when the path is invalid or
 * the launch throws.
 */
class OpenPdfAction (private val context: android.content.Context, private val showSnackBar: (String, SnackbarDuration, String) -> Unit): (String?, String?) -> Any {
    override fun invoke(file: String?, fileName: String?): Any {
        val snackText =  SnackbarDuration.Short
        try {
            when (StringChecks.isValid(file)) {
                true -> {
                    // The non-null assertion relies on isValid returning true only for non-null
                    // input.
                    val file = File(file!!)
                    val pdfIntent = android.content.Intent(android.content.Intent.ACTION_VIEW, null)
                    pdfIntent.setDataAndType(
                        FileProvider.getUriForFile(context, "com.galberio.mobile.android.provider", file),
                        "application/pdf"
                    )
                    // The read grant lets the receiving viewer open the content URI.
                    pdfIntent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // NEW_TASK is required when context is not an Activity.
                    pdfIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(pdfIntent)
                }
                false -> {
                    showSnackBar(context.getString(2131823248), snackText, "")
                }
            }
        } catch (e: java.lang.Exception) {
            showSnackBar(context.getString(2131823248), snackText, "")
            Logger2.d(
                ShareFormsAndDocsUi.ShareFormsAndDocsRow + " - " + ErrorMessages.describe(
                    e
                )
            )
            Log.e(e.getTruncatedClassName(), e.fillInStackTrace())
        }
        return Unit
    }
}
