package app.search.intent

import com.galberio.mobile.android.search.worker.SearchIntentDownloadWorker
import java.io.File

/** Downloads the search-intent file at [url] into [target] for the worker; true when it is in place. */
internal suspend fun downloadSearchIntent(url: String, worker: SearchIntentDownloadWorker, target: File): Boolean =
    SearchIntentDownloadJob(url, worker, target)()
