/*
 * Turns recent native-crash and ANR exit records into JSON events and passes them to the event
 * dispatcher. reportExitInfos reads the last saved exit timestamp and keeps only exits that are
 * newer than it, fall within a recent window and have an enabled reason. It builds one event per
 * remaining exit, then submits each event with a session built from the given MetricsData. After
 * each event, that event's timestamp is saved, so a later call skips exits already handled. Exits
 * whose event cannot be built are dropped before this loop.
 */
package crash.tracking

import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import app.session6.MetricsTracker
import app.session6.SessionInformationMetrics
import app.settings2.ExceptionHandler
import app.settings2.FallbackHandler
import app.settings2.MetricsData
import app.settings2.SettingsStore
import app.settings2.ValueMapper
import app.telemetry2.ClockImpl
import control.CancelAction
import crashevents.ClaimUrlFor42Provider
import dispatch.DispatchJob
import dispatch.EventDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import logging.DebugLog
import org.json.JSONException
import org.json.JSONObject
import unnamed.LoadingStateCoroutine

/**
 * Processes crash and ANR records related to this app.
 */
@RequiresApi(Build.VERSION_CODES.R)
class CrashExitInfoCollector(
    provider: ClaimUrlFor42Provider,
    val preferencesStore: SettingsStore,
    val clock: ClockImpl,
    val context: Context,
    val eventSender: EventDispatcher,
    cancelAction: CancelAction,
    val sessionManager: MetricsTracker,
    val nativeCrashEnabled: Boolean,
    val anrEnabled: Boolean,
) {
    suspend fun reportExitInfos(exitInfos: List<ApplicationExitInfo>, metricsData: MetricsData) {
        // Only the first emission is taken, so this is a one-time snapshot of the stored value,
        // not a subscription.
        val lastTimestamp: Long = ValueMapper(preferencesStore.dataStore.data.catch(ExceptionHandler(3, null)))
            .catch(FallbackHandler(3, null))
            .first()
        // Exits older than nine minutes are ignored.
        val oldestAllowed = clock.currentTimeMillis() - 540000L
        // Both bounds are strict, so an exit with exactly the saved timestamp counts as already
        // reported. For example, with a saved 1000 and now at 600000, oldestAllowed is 60000: an
        // exit at 50000 is dropped and one at 70000 is kept.
        val recentInfos = exitInfos.filter {
            it.timestamp > lastTimestamp && it.timestamp > oldestAllowed
        }
        // The save loop follows this reversed order, so the timestamp saved last is that of the
        // final element. Any reason other than a native crash or an ANR is always dropped, and so
        // is a disabled one.
        val enabledInfos = recentInfos.reversed().filter {
            when (it.reason) {
                ApplicationExitInfo.REASON_CRASH_NATIVE -> nativeCrashEnabled
                ApplicationExitInfo.REASON_ANR -> anrEnabled
                else -> false
            }
        }
        val events = enabledInfos.mapNotNull { info ->
            val event: JSONObject? = when (info.reason) {
                ApplicationExitInfo.REASON_CRASH_NATIVE -> {
                    DebugLog.log("dtxCrashTracker", "native crash $info")
                    try {
                        // The trace stream is decoded as a tombstone message and then closed by
                        // use. A missing stream gives null and leads to the plain event below.
                        val tombstone = info.traceInputStream?.use { LoadingStateCoroutine.ADAPTER.decode(it) }
                        if (tombstone != null) {
                            ClaimUrlFor42Provider.createNativeCrashEvent(tombstone, info.description)
                        } else {
                            // This plain event is used when no tombstone is available. It is
                            // flagged as a crash and gets the description as its message when one
                            // is present.
                            val crashEvent = ClaimUrlFor42Provider.createBaseEvent()
                            crashEvent.put("characteristics.has_crash", true)
                            val description = info.description
                            if (description == null) {
                                DebugLog.log("dtxCrashTracker", "applicationExitInfo.description is null")
                            } else {
                                crashEvent.put("exception.message", description)
                            }
                            crashEvent
                        }
                    } catch (e: Exception) {
                        // Any exception while decoding or building drops this exit, because
                        // mapNotNull removes the null.
                        DebugLog.log("dtxCrashTracker", "native crash event cannot be created")
                        null
                    }
                }
                ApplicationExitInfo.REASON_ANR -> {
                    DebugLog.log("dtxCrashTracker", "anr $info")
                    try {
                        val anrEvent = ClaimUrlFor42Provider.createBaseEvent()
                        anrEvent.put("characteristics.has_anr", true)
                        if (info.description != null) {
                            anrEvent.put("exception.message", info.description)
                        }
                        val traceStream = info.traceInputStream
                        if (traceStream != null) {
                            // Reads the whole trace as UTF-8 text and closes the reader.
                            val trace = traceStream.bufferedReader().use { it.readText() }
                            val stackTrace = ClaimUrlFor42Provider.extractAnrStackTrace(trace)
                            // An empty result means no thread in the trace matched. The event is
                            // still sent, without a stack trace.
                            if (stackTrace.length > 0) {
                                anrEvent.put("exception.stack_trace", stackTrace)
                            } else {
                                DebugLog.log("dtxCrashTracker", "anr threads don't match pattern")
                            }
                        }
                        anrEvent
                    } catch (e: JSONException) {
                        // Only JSONException is caught here, so an exception from reading the
                        // stream or extracting the trace leaves reportExitInfos.
                        DebugLog.log("dtxCrashTracker", "anr event cannot be created")
                        null
                    }
                }
                else -> null
            }
            // Keeps the exit's own timestamp, which is later used for start_time and for the saved
            // marker.
            event?.let { EventWithTimestamp(it, info.timestamp) }
        }
        for (eventWithTimestamp in events) {
            val event = eventWithTimestamp.event
            // Every event gets a session with the same id and tag from metricsData and fixed true
            // flags.
            val session = SessionInformationMetrics(
                true,
                metricsData.sessionId,
                true,
                true,
                true,
                metricsData.sessionTag
            )
            val timestamp = eventWithTimestamp.timestamp
            // A session equal to EMPTY is not dispatched, yet its timestamp is still saved below,
            // so that exit is not retried.
            if (session == SessionInformationMetrics.EMPTY) {
                DebugLog.log("dtxDispatchingEvents", "session is null, discarding event")
            } else {
                // start_time is the exit time and duration is 0. The is_api_reported key is
                // removed before the job is queued.
                event.put("start_time", timestamp)
                event.put("duration", 0)
                event.remove("characteristics.is_api_reported")
                eventSender.jobQueue.submit(DispatchJob(eventSender, event, timestamp, session, metricsData, null))
            }
            // The timestamp is saved once per event in loop order, so if a later submit throws,
            // earlier exits stay recorded as handled.
            preferencesStore.saveLastExitTimestamp(eventWithTimestamp.timestamp)
        }
    }

    data class EventWithTimestamp(val event: JSONObject, val timestamp: Long)
}
