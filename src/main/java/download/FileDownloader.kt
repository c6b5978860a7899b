package download

import android.content.Context
import logging.ErrorLogger
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

/** Downloads a document from a web address into a file on the device. */
object FileDownloader {
    @JvmStatic
    fun fileDownloadTask(context: Context, url: String, title: String, file: File): FileDownloadTask =
        FileDownloadTask(context, url, title, file)
}

/**
 * One download of [url] into [file]. Running the task starts the transfer on a worker thread, so
 * it may be posted to the main thread; [isRunning] stays true until the transfer ends.
 */
class FileDownloadTask(
    val context: Context?,
    val url: String,
    val title: String,
    val file: File
) : Runnable {
    @Volatile
    var isRunning = false
        private set

    override fun run() {
        if (isRunning) return
        isRunning = true
        thread(name = "download-$title") {
            try {
                file.parentFile?.mkdirs()
                URL(url).openStream().use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
            } catch (e: IOException) {
                ErrorLogger.log(e)
            } finally {
                isRunning = false
            }
        }
    }
}
