package app.search.intent

import android.webkit.WebSettings
import app.support.Logger2
import com.galberio.mobile.android.search.worker.SearchIntentDownloadWorker
import java.io.File
import java.net.HttpURLConnection
import okhttp.tracing.ConnectionUtils

/**
 * Coroutine that performs the actual file download.
 * Opens a connection to the URL, streams the content to a temp file, then
 * renames it to the final file.
 */
internal class SearchIntentDownloadJob(
    private val url: String,
    private val worker: SearchIntentDownloadWorker,
    private val target: File
) {
    /**
     * Returns true only when the response is 200 and the file was renamed into place; every
     * failure path returns false instead of throwing.
     */
    suspend operator fun invoke(): Boolean {
        val tag = "SearchIntentDownloadWorker"
        val start = System.currentTimeMillis()
        var conn: HttpURLConnection? = null

        return try {
            Logger2.e(tag, "Starting download from $url")

            val javaUrl = java.net.URL(url)
            val connection = javaUrl.openConnection()
            ConnectionUtils.configure(connection)
            // Instrumentation is applied before the cast, so the connection is traced as opened.
            conn = connection as HttpURLConnection

            conn.apply {
                instanceFollowRedirects = true
                connectTimeout = 30000
                readTimeout = 60000
                requestMethod = "GET"
                setRequestProperty("User-Agent", getUserAgent())
                setRequestProperty("Accept", "application/json")
                doInput = true
            }

            val code = ConnectionUtils.responseCode(conn)
            // Redirects are followed, so only the final status counts; anything other than 200,
            // including other 2xx codes, is a failure.
            if (code != HttpURLConnection.HTTP_OK) {
                val msg = "Failed to download. HTTP $code, URL: $url, Duration: ${System.currentTimeMillis() - start}ms"
                Logger2.e(tag, msg)
                worker.reportDownloadError("Failed to download search intent. HTTP $code. URL: $url")
                return false
            }

            // Write to a .tmp file first, then rename it on success
            target.parentFile?.mkdirs()
            // The temp file sits beside the target so the rename stays within one directory; a
            // partial download never replaces the target.
            val tempFile = File(target.parent, target.name + ".tmp")

            conn.inputStream.use { input ->
                tempFile.outputStream().use { out -> input.copyTo(out) }
            }

            // Rename .tmp to final file
            if (target.exists()) target.delete()
            // The old target is deleted first because renameTo may fail when the destination
            // exists; if the rename then fails, neither file remains.
            return if (tempFile.renameTo(target)) {
                val duration = System.currentTimeMillis() - start
                Logger2.e(tag, "Download completed successfully. File: ${target.name}, Duration: ${duration}ms")
                true
            } else {
                Logger2.e(tag, "Failed to rename temp file to final file")
                tempFile.delete()
                false
            }

        } catch (e: Exception) {
            val duration = System.currentTimeMillis() - start
            Logger2.e(tag, "Exception downloading from $url after ${duration}ms: ${e.message}")
            worker.reportDownloadError(
                "Exception during search intent download from $url: ${e.message}"
            )
            false
        } finally {
            // Runs on every path, including the early return for a bad status.
            conn?.disconnect()
        }
    }

    /**
     * Returns the default WebView user agent, falling back to the
     * http.agent system property, or "unknown" if that is not set.
     */
    private fun getUserAgent(): String {
        // WebSettings can throw when WebView is unavailable; both that failure and a null
        // http.agent end in "unknown".
        val systemAgent = try {
            WebSettings.getDefaultUserAgent(worker.applicationContext)
        } catch (e: Exception) {
            System.getProperty("http.agent")
        } ?: "unknown"

        return systemAgent
    }
}
