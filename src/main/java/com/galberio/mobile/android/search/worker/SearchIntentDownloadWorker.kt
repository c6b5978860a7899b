/*
 * Downloads per-locale search intent JSON files into app storage through WorkManager, and decides
 * from stored timestamps and usage counts when a cached file must be refreshed. Callers use the
 * companion: ensureLocaleDownloads checks "en_US" and the device locale with isCacheStale,
 * readCachedIntent returns a file's text and schedules a refresh when it is missing or expired,
 * and enqueueDownload schedules one unique request per locale. The worker builds the URL from the
 * base URL plus "<locale>.json" and writes into filesDir/search_intents. On success it stores the
 * current time under "search_intent_timestamp_<locale>.json"; the staleness checks read timestamps
 * through SearchIntentStore.
 */
package com.galberio.mobile.android.search.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.Logger2
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import app.nav.Logger2 as AppLogger
import app.payment.ui.toJsonObject
import app.search.intent.downloadSearchIntent
import app.search.intent.SearchIntentStore
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * WorkManager creates this worker from the input data set in enqueueDownload, and runs it once per
 * attempt.
 */
class SearchIntentDownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    init {
        Logger2.e("SearchIntentDownloadWorker", "SearchIntentDownloadWorker constructor called")
    }

    /**
     * Returns success after a download and timestamp write, retry on a failed download or any
     * thrown exception, and failure on a missing locale or too many attempts.
     */
    override suspend fun doWork(): Result {
        Logger2.e("SearchIntentDownloadWorker", "Starting search intent download work... attempt: $runAttemptCount, incoming parameters: $inputData")
        // runAttemptCount is 0 on the first run, so runs with counts 0 to 3 try to download, and
        // the run with count 4 fails without any network call.
        if (runAttemptCount > 3) {
            Logger2.e("SearchIntentDownloadWorker", "Max retry attempts (3) exceeded. Failing permanently.")
            return Result.failure()
        }
        return try {
            val locale = inputData.getString("search_intent_locale")
            // enqueueDownload always supplies a base URL, so the fallback only applies to requests
            // built elsewhere.
            val baseUrl = inputData.getString("search_intent_base_url") ?: SearchIntentHelper.getBaseUrl()
            // A missing locale returns failure rather than retry, because a retry would see the
            // same input data.
            if (locale.isNullOrEmpty()) {
                Logger2.e("SearchIntentDownloadWorker", "Missing locale parameter. Cannot proceed with download.")
                return Result.failure()
            }
            val fileName = "$locale.json"
            // No separator is added, so the base URL must end with "/", e.g. ".../search-intents/"
            // + "en_US.json".
            val fullApiPath = baseUrl + fileName
            Logger2.e("SearchIntentDownloadWorker", "Downloading search intent from URL: $fullApiPath")
            // getSearchIntentFile also creates the search_intents directory if needed, so the
            // download has a place to write.
            val intentFile = SearchIntentHelper.getSearchIntentFile(applicationContext, fileName)
            val success =
                withContext(Dispatchers.IO) {
                    downloadSearchIntent(fullApiPath, this@SearchIntentDownloadWorker, intentFile)
                }
            if (success) {
                // The timestamp key includes ".json", matching the fileName that readCachedIntent
                // and isCacheStale pass to SearchIntentStore.
                val datastoreManager = DataStoreManager(applicationContext)
                datastoreManager.putString(
                    "search_intent_timestamp_$fileName",
                    System.currentTimeMillis().toString(),
                )
                Logger2.e("SearchIntentDownloadWorker", "Search intent download successful for $fileName")
                Result.success()
            } else {
                Logger2.e("SearchIntentDownloadWorker", "Search intent download failed for $fileName")
                // A retry counts toward the attempt limit checked at the top of doWork.
                Result.retry()
            }
        } catch (e: Exception) {
            // Exceptions are also sent to analytics through reportDownloadError, but a false
            // result from the download is only logged.
            Logger2.e("SearchIntentDownloadWorker", "Error during search intent download: ${e.message}")
            reportDownloadError("Error during search intent download: ${e.message}")
            Result.retry()
        }
    }

    /**
     * Logs the message and sends it as an event both to LanvoTro and, when analytics is enabled,
     * to the analytics tracker.
     */
    fun reportDownloadError(errorName: String) {
        AppLogger.d(errorName, null)

        val eventTitile = "SearchIntent Download Error - $errorName"
        val linkName  = "Failed - $errorName"

        // Parameters are built from a new UserDataPreference instance, not from any stored user
        // data.
        val qm_parameters = AnalyticsMapper.buildButtonClickParams(
            UserDataPreference(), "SearchIntentDownloadError",
            linkName, "SearchIntentDownloadFailure")

        // The first argument of sendEvent is passed as given. The same parameter map feeds both
        // the LanvoTro event and the analytics event.
        LanvoTro.sendEvent(72, eventTitile, toJsonObject(eventTitile, "name", qm_parameters))

        if (Analytics.isEnabled) {
            val event = AnalyticsEvent("$eventTitile", qm_parameters)
            // If getInstance returns null, the analytics event is silently not sent.
            AnalyticsTracker.getInstance()?.track(event)
        }
    }

    /**
     * Helpers that need no worker instance; callers use them to schedule downloads and read the
     * cache.
     */
    companion object SearchIntentHelper {
        /**
         * Joins language and country with an underscore, e.g. "en_US"; a locale with no country
         * gives "en_".
         */
        fun getDeviceLocale(): String {
            val locale =
                Locale.getDefault()
            return "${locale.language}_${locale.country}"
        }

        fun getBaseUrl(): String = AppConfig.baseUrl + "appassets/mobile-native/search-intents/"

        /**
         * Creates filesDir/search_intents on first use, so both the worker and readers resolve the
         * same path.
         */
        fun getSearchIntentFile(
            context: Context,
            fileName: String,
        ): File {
            val dir = File(context.filesDir, "search_intents")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return File(dir, fileName)
        }

        /**
         * Schedules a one-time download that waits for a network connection and has no added
         * delay.
         */
        fun enqueueDownload(
            locale: String,
            baseUrl: String,
            context: Context,
        ) {
            Logger2.e("SearchIntentDownloadWorker", "Triggering search intent download for locale: $locale")
            val inputData =
                workDataOf(
                    "search_intent_locale" to locale,
                    "search_intent_base_url" to baseUrl,
                )
            val constraints =
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            val builder =
                OneTimeWorkRequest.Builder(
                    SearchIntentDownloadWorker::class.java,
                )
                    .setInputData(inputData)
                    .setConstraints(constraints)
                    .setInitialDelay(0, TimeUnit.SECONDS)

            val workRequest = builder.build()
            // The work name is unique per locale, so with KEEP a new request is dropped while a
            // download for the same locale is pending or running. Other locales are not affected.
            val uniqueWorkName = "search_intent_download_$locale"
            WorkManager.getInstance(context)
                .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.KEEP, workRequest)
            Logger2.e("SearchIntentDownloadWorker", "Search intent download work enqueued: $uniqueWorkName")
        }

        /**
         * Returns null and schedules a download when the file is missing; when it is expired it
         * schedules a refresh but still returns the old contents; otherwise it counts the read and
         * returns the contents.
         */
        suspend fun readCachedIntent(
            dataStore: DataStoreManager,
            context: Context,
            locale: String,
            baseUrl: String,
        ): String? {
            val fileName = "$locale.json"
            val intentFile = getSearchIntentFile(context, fileName)
            if (!intentFile.exists()) {
                Logger2.e("SearchIntentDownloadWorker", "Search intent file not found: $fileName. Triggering download.")
                enqueueDownload(locale, baseUrl, context)
                return null
            }
            val timestamp =
                SearchIntentStore.readTimestamp(
                    dataStore,
                    fileName,
                )
            val usageCount =
                SearchIntentStore.readUsageCount(
                    dataStore,
                    fileName,
                )
            // Both durations are Long values: 43,200,000 and 86,400,000 ms.
            val twelveHoursMs = 12 * 60 * 60 * 1000L
            val twentyFourHoursMs = 24 * 60 * 60 * 1000L
            // Max cache age grows from 12 to 24 hours with the usage count
            val maxAge =
                if (usageCount >= 10) {
                    twentyFourHoursMs
                } else {
                    val ratio = usageCount.toFloat() / 10f
                    twelveHoursMs + (twelveHoursMs * ratio).toLong()
                }
            val now = System.currentTimeMillis()
            // A timestamp of 0 means no download time is recorded, so the file is treated as
            // expired whatever its age.
            if (timestamp == 0L || now - timestamp > maxAge) {
                Logger2.e("SearchIntentDownloadWorker", "Search intent cache expired for $fileName. Cache age: ${(now - timestamp) / 1000 / 60} minutes, Max age: ${maxAge / 1000 / 60} minutes. Triggering download.")
                enqueueDownload(locale, baseUrl, context)
                return try {
                    intentFile.readText(Charsets.UTF_8)
                } catch (e: Exception) {
                    Logger2.e("SearchIntentDownloadWorker", "Error reading cached file: ${e.message}")
                    null
                }
            }
            // Only reads of a fresh file are counted, so reads of an expired file do not extend
            // its allowed age.
            SearchIntentStore.incrementUsageCount(
                dataStore,
                fileName,
            )
            return try {
                intentFile.readText(Charsets.UTF_8)
            } catch (e: Exception) {
                Logger2.e("SearchIntentDownloadWorker", "Error reading search intent file: ${e.message}")
                null
            }
        }

        /**
         * Applies the same expiry rule as readCachedIntent, but has no side effects: it neither
         * schedules a download nor changes the usage count.
         */
        suspend fun isCacheStale(
            dataStore: DataStoreManager,
            context: Context,
            locale: String,
        ): Boolean {
            val fileName = "$locale.json"
            val intentFile = SearchIntentHelper.getSearchIntentFile(context, fileName)
            if (!intentFile.exists()) {
                Logger2.e("SearchIntentDownloadWorker", "File $fileName does not exist, download needed")
                return true
            }
            val timestamp =
                app.search.intent.SearchIntentStore.readTimestamp(
                    dataStore,
                    fileName,
                )
            val usageCount =
                app.search.intent.SearchIntentStore.readUsageCount(
                    dataStore,
                    fileName,
                )
            val twelveHoursMs = 12 * 60 * 60 * 1000L
            val twentyFourHoursMs = 24 * 60 * 60 * 1000L
            // Max cache age grows from 12 to 24 hours with the usage count
            val maxAge =
                if (usageCount >= 10) {
                    twentyFourHoursMs
                } else {
                    val ratio = usageCount.toFloat() / 10f
                    twelveHoursMs + (twelveHoursMs * ratio).toLong()
                }
            val now = System.currentTimeMillis()
            // When there is no timestamp the file is reported stale without computing an age,
            // unlike readCachedIntent, which logs the age first.
            return if (timestamp == 0L) {
                Logger2.e("SearchIntentDownloadWorker", "File $fileName has no timestamp, download needed")
                true
            } else {
                val cacheAge = now - timestamp
                val isStale = cacheAge > maxAge
                if (isStale) {
                    Logger2.e("SearchIntentDownloadWorker", "File $fileName cache expired. Age: ${cacheAge / 1000 / 60} minutes, Max: ${maxAge / 1000 / 60} minutes")
                }
                isStale
            }
        }

        /**
         * Checks "en_US" first and then the device locale, scheduling a download only for stale or
         * missing files.
         */
        suspend fun ensureLocaleDownloads(
            dataStore: DataStoreManager,
            context: Context,
        ) {
            val baseUrl = SearchIntentHelper.getBaseUrl()
            val defaultLocale = "en_US"
            val deviceLocale = SearchIntentHelper.getDeviceLocale()
            Logger2.e("SearchIntentDownloadWorker", "Checking search intent downloads - Default: $defaultLocale, Device: $deviceLocale")
            val needsDefaultDownload =
                isCacheStale(
                    dataStore,
                    context,
                    defaultLocale,
                )
            if (needsDefaultDownload) {
                Logger2.e("SearchIntentDownloadWorker", "Default locale ($defaultLocale) needs download")
                enqueueDownload(defaultLocale, baseUrl, context)
            } else {
                Logger2.e("SearchIntentDownloadWorker", "Default locale ($defaultLocale) cache is valid, skipping download")
            }
            // Skips the device check when it equals the default, so the same locale is not checked
            // twice; KEEP in enqueueDownload would drop a duplicate request anyway.
            if (deviceLocale != defaultLocale && deviceLocale.isNotEmpty()) {
                val needsDeviceDownload =
                    isCacheStale(
                        dataStore,
                        context,
                        deviceLocale,
                    )
                if (needsDeviceDownload) {
                    Logger2.e("SearchIntentDownloadWorker", "Device locale ($deviceLocale) needs download")
                    enqueueDownload(deviceLocale, baseUrl, context)
                } else {
                    Logger2.e("SearchIntentDownloadWorker", "Device locale ($deviceLocale) cache is valid, skipping download")
                }
            }
        }
    }
}
