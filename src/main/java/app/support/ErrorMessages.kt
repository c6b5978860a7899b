/*
 * Writes label files under app storage and provides print, share, delete and error-text helpers.
 * exportLabels decodes each result's Base64 HTML into one combined document and each graphic into
 * a GIF, saves both through saveDecodedFile into a folder from ensureDirectory, and reports the
 * paths by callback. printLabel and shareLabel hand a WebLoader or PdfShareHandler to a
 * caller-supplied loader and turn synchronous failures into a snackbar plus logs.
 * PrintPageFinishedClient prints a WebView once its page loads, and scheduleDeletion queues file
 * removal.
 */
package app.support


import app.support.Logger2 as Logger
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Base64
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material3.SnackbarDuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.galberio.mobile.android.payment.shipping.label.worker.DeleteFileWorker
import com.galberio.mobile.android.payment.shipping.recovery.model.LabelResult
import logging.ErrorLogger
import logging.ErrorLogger.log as reportException
import app.support.ThrowableUtils.describe
import app.util.hasText
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.text.Charsets

/**
 * Returns the folder's absolute path whether or not mkdir succeeds; it gives null only when
 * creating or querying the folder throws, after the exception is reported.
 */
fun ensureDirectory(fileDirectory: String, folderName: String): String? {
    return try {
        val dir = File(fileDirectory, folderName)
        if (!dir.exists()) {
            dir.mkdir()
        } else {
            dir.exists()
        }
        dir.absolutePath
    } catch (e: Exception) {
        reportException(describe(e), e)
        null
    }
}

fun exportLabels(
    response: List<LabelResult>,
    fileDirectory: String,
    trackingNumber: String,
    callback: (fullLabelPath: String?, a4LabelPath: String?) -> Unit
) {
    // A null directory still lets the loop build the HTML, but nothing is written and the callback
    // receives two nulls.
    val createdDirectory = ensureDirectory(fileDirectory, trackingNumber)
    val htmlContentBuilder = StringBuilder()
    var htmlPath: String? = null
    var gifPath: String? = null

    response.forEachIndexed { index, result ->
        val graphicImage = result.labelImage.graphicImage
        val decodedHtmlBytes = Base64.decode(result.labelImage.htmlimage, Base64.DEFAULT)
        htmlContentBuilder.append(String(decodedHtmlBytes, Charsets.UTF_8))

        // Page break between labels, none after the last one
        if (index < response.lastIndex) {
            // For three labels lastIndex is 2, so breaks follow indexes 0 and 1 only.
            htmlContentBuilder.append(
                "<div style=\"page-break-after: always;\"></div>\n"
            )
        }

        if (createdDirectory != null) {
            val directory = File(createdDirectory)
            // Each GIF is named from its own result's tracking number, while the combined HTML
            // takes the trackingNumber argument.
            val filename = "label${result.trackingNumber}"
            gifPath = saveDecodedFile(directory, graphicImage, filename, ".gif")?.absolutePath
        }
    }

    if (createdDirectory != null) {
        val fullHtml = htmlContentBuilder.toString()
        // Encoded so that saveDecodedFile writes the combined HTML back as plain text
        val encodedHtml = Base64.encodeToString(
            fullHtml.toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )

        val directory = File(createdDirectory)
        val filename = trackingNumber
        val htmlFile = saveDecodedFile(directory, encodedHtml, filename, ".html")
        htmlPath = htmlFile?.absolutePath

        // An empty response still writes an empty HTML file and passes a null GIF path.
        callback(gifPath, htmlPath)
    } else {
        callback(null, null)
    }
}

/**
 * Picks the first of the ErrorLogger message, localizedMessage and message for which hasText
 * holds, in that order. If none has text, it returns an empty string.
 */
fun Exception.errorMessage(): String {
        return ErrorLogger.messageOf(this)
            .takeIf { ErrorLogger.messageOf(this).hasText() }
    ?: localizedMessage
    .takeIf { localizedMessage.hasText() }
    ?: message
    .takeIf { message.hasText() }
    ?: ""
}

/**
 * Builds a WebLoader, which serves as the (String, String) callback, and passes it to onPrintLabel
 * with the files directory and tracking number. A null onError becomes a no-op.
 */
fun Context.printLabel(
    onPrintLabel: (String, String, (String, String) -> Unit) -> Unit,
    trackingNumber: String,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    tag: String,
    onError: (() -> Unit)?
) {
    try {
        val fileDirectory: String = filesDir.toString()
        WebLoader(
            context = this,
            callback = showSnackBar,
            tag = tag,
            onError = onError ?: {},
            label = trackingNumber
        ).also { labelCallback ->
            onPrintLabel(fileDirectory, trackingNumber, labelCallback)
        }
    } catch (e: Exception) {
        // Only exceptions thrown while building the loader or calling onPrintLabel reach this
        // block. They show the internal-error text with an empty third argument, and are then
        // reported and logged under tag.
        showSnackBar(
            getString(R.string.err_internal),
            SnackbarDuration.Short,
            ""
        )
        reportException(describe(e), e)
        Logger.log("$tag - ${e.errorMessage()}")
    }
}

fun Context.shareLabel(
    trackingNumber: String,
    documentName: String,
    tag: String,
    onShareLabel: (String, String, (String, String) -> Unit) -> Unit,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    try {
        val absPath = filesDir.toString()
        // The files directory itself is passed as fileName, and the handler also serves as the
        // callback that onShareLabel receives.
        PdfShareHandler(
            context = this,
            fileName = absPath,
            title = documentName,
            onError = showSnackBar,
            tag = tag
        ).also { pdfShareHandler ->
            onShareLabel(absPath, trackingNumber, pdfShareHandler)
        }
    } catch (e: Exception) {
        showSnackBar(
            getString(R.string.err_internal),
            SnackbarDuration.Short,
            ""
        )
        reportException(describe(e), e)
        Logger.log("$tag - ${e.errorMessage()}")
    }
}

/**
 * Decodes base64Data and writes it to directory/fileName+extension, returning the file only when
 * the write succeeded. A file that cannot be opened, or a write error, gives null after the stack
 * trace is printed.
 */
fun saveDecodedFile(
        directory: File,
        base64Data: String?,
        fileName: String,
        extension: String
    ): File? {
        val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
        val file = File(directory, "$fileName$extension")
        val fos = try {
            FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        val bos: OutputStream = BufferedOutputStream(fos)
        var written = false
        try {
            bos.write(decodedBytes)
            written = true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Closing in finally releases the stream on both paths; a close failure is printed
                // but does not change the returned value.
                bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return if (written) file else null
    }

/**
 * Queues a DeleteFileWorker for filesDir/fileName, passing that path under LABEL_FILE_PATH.
 */
fun scheduleDeletion(context: Context, fileName: String?) {
        val workManager = WorkManager.getInstance(context)

        var fileDirectory = context.filesDir.toString() + "/" + fileName

        val fileData = OneTimeWorkRequest.Builder(
            DeleteFileWorker::class.java
        ).apply {
            setInputData(
                workDataOf("LABEL_FILE_PATH" to fileDirectory)
            )
        }.build()

        // Because the work is unique under one name with REPLACE, a new call cancels an earlier
        // request that has not finished.
        workManager.enqueueUniqueWork("DELETE_WORKER", ExistingWorkPolicy.REPLACE, fileData)
}

class PrintPageFinishedClient(
        val onPageLoaded: () -> Unit,
        val identifier: String,
        val context: Context
    ) : WebViewClient() {
        /**
         * Calls onPageLoaded first, then opens a print job titled by identifier on US Letter
         * paper, using the WebView's own print adapter.
         */
        override fun onPageFinished(view: WebView, url: String) {
            onPageLoaded()

            val title = identifier

            (context.getSystemService(Context.PRINT_SERVICE) as PrintManager).also { printManager ->
                view.createPrintDocumentAdapter(title).also { printAdapter ->
                    printManager.print(
                        title,
                        printAdapter,
                        PrintAttributes.Builder()
                            .setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                            .build()
                    )
                }
            }
        }
    }

/** The error texts of caught exceptions, for callers that name this file's helpers through it. */
object ErrorMessages {
    /**
     * Gives the same result as errorMessage below; both forward to the Exception.errorMessage
     * extension.
     */
    @JvmStatic
    fun messageOf(e: Exception): String = e.errorMessage()

    @JvmStatic
    fun errorMessage(e: Exception): String = e.errorMessage()

    @JvmStatic
    fun describe(e: Throwable): String = ThrowableUtils.describe(e)

    /** [scheduleDeletion] under the name the label screen's back actions call it by. */
    @JvmStatic
    fun showError(context: Context, fileName: String?) = scheduleDeletion(context, fileName)

    /**
     * Reports the throwable through ErrorLogger.log without a description, unlike the
     * reportException calls above.
     */
    @JvmStatic
    fun logException(e: Throwable) {
        ErrorLogger.log(e)
    }
}
