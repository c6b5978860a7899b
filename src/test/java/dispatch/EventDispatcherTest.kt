package dispatch

import app.session6.SessionInformationMetrics
import capture.CaptureState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import metrics.SessionMetricsTracker
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.EventRepository
import privacy.PrivacyConfig
import privacy.PrivacySettings
import processing.SerialExecutor
import processing.Throttler
import state.SessionState

@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val repository = EventRepository()
    private val metrics = SessionMetricsTracker()
    private val settings = PrivacySettings(PrivacyConfig(captureEnabled = true, maxEventSizeKb = 1, maxCrashSizeKb = 1))
    private val state = SessionState(CaptureState.Running(paused = false))
    private val session = SessionInformationMetrics("instance-1", "session-1", true, true, true, true)
    private val dispatcher = EventDispatcher(
        AppConfig("app-1"), object : time.Clock { override fun getUptime() = 0L }, repository,
        object : session.SessionManager {}, scope, metrics, settings, state,
        Throttler(Throttler.Config(eventsPerMinute = 2), object : time.Clock { override fun getUptime() = 0L }),
        SerialExecutor(scope), object : cancellation.CancelAction {},
    )

    @After
    fun stop() = scope.cancel()

    private fun stored(count: Int): List<JSONObject> {
        val deadline = System.currentTimeMillis() + 30000
        while (repository.pending().size < count && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return repository.pending().map { JSONObject(it.json) }
    }

    @Test
    fun eventIsEnrichedCountedAndStored() {
        val event = JSONObject().put("characteristics.has_request", true).put("http.response.status_code", 503)
            .put("session.id", "custom")
        dispatcher.dispatch(event, 1000L, 20L, session, isApiReported = true, context = null)
        val sent = stored(1).single()
        assertEquals(1000L, sent.getLong("start_time"))
        assertEquals("app-1", sent.getString("application.id"))
        // The session attribute is protected and replaces the custom value.
        assertEquals("session-1", sent.getString("session.id"))
        assertTrue(sent.getBoolean("characteristics.is_api_reported"))
        assertEquals(1, metrics.serverErrors)
        assertEquals(1000L, repository.pending().single().timestamp)
    }

    @Test
    fun customValueOfAnAutomaticKeyWinsAndIsReportedAsOverridden() {
        dispatcher.dispatch(JSONObject().put("event.id", "mine"), 1L, 0L, session, false, null)
        val sent = stored(1).single()
        assertEquals("mine", sent.getString("event.id"))
        assertEquals("event.id", sent.getJSONArray("dt.support.api.overridden_fields").getString(0))
    }

    @Test
    fun noSessionPausedCaptureThrottledAndTooBigEventsAreDropped() {
        dispatcher.dispatch(JSONObject(), 1L, 0L, SessionInformationMetrics.NOT_A_SESSION, false, null)
        state.state = CaptureState.Running(paused = true)
        dispatcher.enrichAndDispatch(JSONObject().put("start_time", 2L), 2L, emptyList(), emptyList(), null, ::toEventAttributes)
        state.state = CaptureState.Running(paused = false)
        // Two events a minute pass the throttle; the second of them is too big to send.
        for (t in 3L..5L) {
            val event = JSONObject().put("start_time", t)
            if (t == 4L) event.put("big", "x".repeat(2000))
            dispatcher.enrichAndDispatch(event, t, emptyList(), emptyList(), null, ::toEventAttributes)
        }
        Thread.sleep(300)
        assertEquals(listOf(3L), stored(1).map { it.getLong("start_time") })
    }

    @Test
    fun oversizedCrashHasItsStackTraceTrimmedToTheLimitAndOneWithoutIsDropped() {
        dispatcher.dispatch(JSONObject().put("characteristics.has_crash", true), 1L, 0L, session, false, null)
        val crash = JSONObject().put("characteristics.has_crash", true).put("exception.stack_trace", "at x;".repeat(400))
        dispatcher.dispatch(crash, 2L, 0L, session, false, null)
        val record = repository.let { stored(1); it.pending().single() }
        val envelope = "{\"data_version\":1,\"data\":{\"events\":[".length + "]}}".length
        assertEquals(1024 - envelope, record.sizeBytes)
        assertFalse(JSONObject(record.json).getString("exception.stack_trace").isEmpty())
        assertTrue(metrics.hasCrash)
    }

    @Test
    fun crashWhoseOtherAttributesAloneExceedTheLimitIsStoredWithAnEmptyStackTrace() {
        val crash = JSONObject().put("characteristics.has_crash", true).put("exception.stack_trace", "at x;")
            .put("big", "x".repeat(2000))
        dispatcher.dispatch(crash, 1L, 0L, session, false, null)
        assertEquals("", stored(1).single().getString("exception.stack_trace"))
    }
}
