package com.galberio.mobile.android.background

import analytics.AnalyticsEventSender
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.events.tracking.trackTrackingDetailsView
import app.settings.NotificationListState
import app.support.PreferenceRepository
import app.support.scheduleDeletion
import backend.Backend
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.resetWorkManager
import com.galberio.mobile.android.search.worker.SearchIntentDownloadWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The background work that WorkManager runs where the app enqueues it. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = DataStoreManager(context)

    @Before
    fun freshWorkManager() {
        runBlocking { store.clear() }
        resetWorkManager()
        StartProgram.networkUp()
    }

    /** No retry of this test's work reaches a later test's replacement. */
    @After
    fun cancelWork() {
        WorkManager.getInstance(context).cancelAllWork().result.get()
    }

    /** The state of the unique work [name] (or the work tagged [tag]) once it has finished (or the last seen one). */
    private fun finished(name: String = "", tag: String = ""): WorkInfo.State? {
        var state: WorkInfo.State? = null
        repeat(100) {
            ShadowLooper.idleMainLooper()
            val work = WorkManager.getInstance(context)
            state = (if (tag.isEmpty()) work.getWorkInfosForUniqueWork(name) else work.getWorkInfosByTag(tag)).get().lastOrNull()?.state
            if (state?.isFinished == true) return state
            Thread.sleep(100)
        }
        return state
    }

    @Test
    fun aScheduledDeletionRemovesTheLabelFile() {
        val label = File(context.filesDir, "label-1Z999.pdf").apply { writeText("%PDF-1.4") }
        scheduleDeletion(context, label.name)

        assertEquals(WorkInfo.State.SUCCEEDED, finished("DELETE_WORKER"))
        repeat(200) { if (label.exists()) Thread.sleep(100) }
        assertFalse(label.exists())
    }

    @Test
    fun aStaleSearchIntentFileIsDownloadedAndThenRead() {
        Backend.start()
        runBlocking { SearchIntentDownloadWorker.ensureLocaleDownloads(store, context) }

        assertEquals(WorkInfo.State.SUCCEEDED, finished("search_intent_download_en_US"))
        assertTrue(Backend.calls.toString(), "GET /appassets/mobile-native/search-intents/en_US.json 200" in Backend.calls)
        assertTrue(runBlocking { store.observeString("search_intent_timestamp_en_US.json").first() }!!.isNotEmpty())
        // The fresh file is what the search reads, without a new download.
        val read = runBlocking { SearchIntentDownloadWorker.readCachedIntent(store, context, "en_US", SearchIntentDownloadWorker.getBaseUrl()) }
        assertTrue(read, read!!.contains("\"schedulePickup\""))
        assertEquals(1, Backend.calls.count { "search-intents/" in it })
    }

    @Test
    fun aLocaleTheServiceDoesNotHaveIsRetried() {
        Backend.start()
        SearchIntentDownloadWorker.enqueueDownload("xx_YY", SearchIntentDownloadWorker.getBaseUrl(), context)

        for (i in 1..100) {
            ShadowLooper.idleMainLooper()
            val tried = WorkManager.getInstance(context).getWorkInfosForUniqueWork("search_intent_download_xx_YY").get().single()
            // Back to waiting (with its back-off) after the first attempt.
            if (tried.runAttemptCount > 0 && tried.state == WorkInfo.State.ENQUEUED) break
            Thread.sleep(100)
        }
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("search_intent_download_xx_YY").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(1, work.runAttemptCount)
        assertTrue(Backend.calls.toString(), "GET /appassets/mobile-native/search-intents/xx_YY.json 404" in Backend.calls)
        assertFalse(File(context.filesDir, "search_intents/xx_YY.json").exists())
    }

    @Test
    fun aTrackedEventIsSentByItsWork() {
        Backend.start()
        // Nothing in the app turns the event sender on yet; the test does, as the missing application class would.
        AnalyticsEventSender.getInstance().apply { enabled = true; workManager = WorkManager.getInstance(context) }
        try {
            trackTrackingDetailsView("1Z999AA10123456784", "10.33.1.9", "TrackingDetails", "tx-1", null)
            assertEquals(WorkInfo.State.SUCCEEDED, finished(tag = "C360_WORKER_TAG"))
        } finally {
            AnalyticsEventSender.getInstance().apply { enabled = false; workManager = null }
        }
        assertTrue(Backend.calls.toString(), "POST /api/customer360/v1/customer/events 200" in Backend.calls)
        val sent = Backend.data.withArray("customerEvents").single().toString()
        assertTrue(sent, "ViewTrackingDetails" in sent && "1Z999AA10123456784" in sent)
    }

    @Test
    fun theStartUpWorkStoresTheSignInAndMembershipItsAnswerCarries() {
        Backend.start()
        // Dana signed in before; her stored sign-in knows nothing of her membership yet.
        runBlocking {
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = Backend.issueToken("dana"), tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "dana"))
        }
        NotificationListState.enqueueStartUpWork(context)

        assertEquals(WorkInfo.State.SUCCEEDED, finished("accessLicense"))
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("accessLicense").get().single()
        assertEquals("success", work.outputData.getString("startupApiSuccess"))
        assertTrue(Backend.calls.toString(), "POST /api/molws/v2/startup 200" in Backend.calls)
        // Her profile and her membership, as the start-up answer gave them, are what the app now holds.
        val stored = runBlocking { PreferenceRepository.getUserPreference(store) }
        assertEquals(LoginStatus.LoggedInMyChoice, stored.loginStatus)
        assertEquals("Dana Reyes", stored.profileName)
        assertEquals("dana@example.com", stored.profileEmail)
        assertEquals("US", stored.enrollmentCountry)
    }
}
