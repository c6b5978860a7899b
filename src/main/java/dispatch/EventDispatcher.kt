/*
 * Turns RUM event JSON into a finished event for submission. dispatch stamps timing and the
 * API-reported flag, then queues enrichAndDispatch on the executor. enrichAndDispatch first checks
 * that capture is enabled, running and not paused. It merges automatic attributes into a deep copy
 * of the event, runs the registered modifiers and merges their output back under namespace,
 * validation and count rules, and records which automatic values were replaced. The result updates
 * the session counters in metrics, must pass the throttler and a size check (crash and ANR events
 * are trimmed instead of dropped), and is then handed to an EventSubmitter.
 */
package dispatch

import attributes.AgentAttribute
import attributes.Attribute
import attributes.AttributeEntry
import attributes.AttributeGroup
import attributes.EnrichedEvent
import attributes.SessionAttribute
import attributes.SessionIdAttribute
import attributes.deepCopy
import attributes.flagSet
import attributes.hasEventProperties
import attributes.unwrapJsonValue
import cancellation.CancelAction
import capture.CaptureState
import app.logging.DtLog
import metrics.SessionMetricsTracker
import privacy.PrivacySettings
import processing.EventModifier
import processing.SerialExecutor
import processing.Throttler
import rules.NamespaceRuleSet
import events.EventRecord
import kotlinx.coroutines.CoroutineScope
import persistence.EventRepository
import app.session6.SessionInformationMetrics as SessionInformation
import session.SessionManager
import state.SessionState
import time.Clock
import validation.AttributeCandidate
import validation.AttributeRule
import validation.AttributeValidator
import validation.MaxLengthRule
import validation.WebAction

import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.concurrent.withLock

import org.json.JSONArray
import org.json.JSONObject

class EventDispatcher(
    private val appConfig: AppConfig,
    clock: Clock,
    private val eventRepository: EventRepository,
    private val sessionManager: SessionManager,
    val scope: CoroutineScope,
    private val metrics: SessionMetricsTracker,
    private val settings: PrivacySettings,
    private val sessionState: SessionState,
    private val throttler: Throttler,
    private val dispatcher: SerialExecutor,
    cancelAction: CancelAction
) : RumEventSink {

    /**
     * Modifiers run in insertion order, and the concurrent queue lets entries be added while
     * enrichAndDispatch is iterating it.
     */
    private val eventModifiers: ConcurrentLinkedQueue<EventModifier> = ConcurrentLinkedQueue()

    override fun dispatch(eventJson: JSONObject, timestamp: Long, duration: Long, sessionInformationMetrics: SessionInformation, isApiReported: Boolean, context: Array<out Any?>?) {
        // An event without a session is only logged; nothing is queued and the JSON is left
        // untouched.
        if (sessionInformationMetrics == SessionInformation.NOT_A_SESSION) {
            DtLog.log("dtxDispatchingEvents", "session is null, discarding event")
        } else {
            // These writes change the caller's object before the launch, so the caller sees them
            // too; the later enrichment works on a deep copy.
            eventJson.put("start_time", timestamp)
            eventJson.put("duration", duration)
            if (isApiReported) {
                eventJson.put("characteristics.is_api_reported", true)
            } else {
                // Removing the key rather than writing false means an event not reported through
                // the API carries no such characteristic at all.
                eventJson.remove("characteristics.is_api_reported")
            }
            // Enrichment is deferred to the executor, so this call returns without waiting for
            // filtering, throttling or submission.
            dispatcher.launch {
                enrichAndDispatch(
                    rumEvent = eventJson,
                    timestamp = timestamp,
                    actionAttributes = emptyList(),
                    sessionAttributes = listOf(SessionAttribute(sessionInformationMetrics)),
                    context = context,
                    extraAttributes = ::toEventAttributes
                )
            }
        }
    }

    /** Stores an accepted event for upload. */
    fun storeEvent(record: EventRecord) {
        eventRepository.insert(record)
    }

    /**
     * Leaves rumEvent unchanged because all edits go to a deep copy. extraAttributes is only
     * invoked once capture is known to be active. Every rejection path only logs, so callers get
     * no signal that an event was dropped.
     */
    fun enrichAndDispatch(rumEvent: JSONObject, timestamp: Long, actionAttributes: List<Attribute>, sessionAttributes: List<Attribute>, context: Array<out Any?>?, extraAttributes: () -> List<Attribute>) {
        val privacySettings = settings.privacyConfig
        val state = sessionState.state
        // All three conditions must hold: capture enabled in the privacy config, the state is
        // Running, and that Running state is not paused.
        if (!privacySettings.captureEnabled || state !is CaptureState.Running || state.paused) {
            DtLog.log("dtxDispatchingEvents", "event not dispatched because capture is off: $privacySettings")
        } else {
            // Automatic attributes that a value already present in the event may override; the
            // session id is added only when metrics currently has one.
            val eventBase = AttributeGroup(buildList<Attribute> {
                addAll(extraAttributes())
                addAll(actionAttributes)
                metrics.sessionId?.let { sessionId ->
                    add(SessionIdAttribute(sessionId))
                }
            })
            // Protected attributes: they are written after the overridable ones and always replace
            // whatever the event holds under the same key.
            val agentEnrichment = AttributeGroup(buildList<Attribute> {
                add(AgentAttribute(appConfig.appId))
                addAll(sessionAttributes)
            })
            val modifiers = eventModifiers
            DtLog.log("dtxEnrichment", "rum event: $rumEvent")
            val eventBaseMap = eventBase.asMap()
            val enriched = deepCopy(rumEvent)
            // Keys listed by an earlier enrichment are restored with the placeholder value
            // "unknown"; non-string entries are dropped, and the field is removed so it can be
            // rebuilt at the end.
            val existingOverridden = enriched.optJSONArray("dt.support.api.overridden_fields")
            val overridden: MutableList<AttributeEntry> = if (existingOverridden == null) {
                ArrayList()
            } else {
                val restored = ArrayList<AttributeEntry>()
                for (i in 0 until existingOverridden.length()) {
                    if (existingOverridden.get(i) is String) {
                        restored.add(AttributeEntry(existingOverridden.getString(i), "unknown"))
                    } else {
                        DtLog.log("dtxEnrichment", "dropped existing overridden_key because it was no String: ${existingOverridden.get(i)}")
                    }
                }
                restored
            }
            enriched.remove("dt.support.api.overridden_fields")
            // Example: if the event already has a key with value "x" and the automatic value is
            // "y", then "x" is kept. The automatic entry is recorded only when the key is in
            // WebAction.stable, and it replaces any restored entry with the same key. An equal
            // value falls through and is simply written again.
            for ((key, value) in eventBaseMap) {
                val customValue = enriched.opt(key)
                if (customValue != null && customValue != value.value) {
                    DtLog.log("dtxEnrichment", "auto-enrichment value overwritten: $value is overwritten with custom value: $customValue")
                    if (key in WebAction.stable) {
                        val index = overridden.indexOfFirst { it.key == value.key }
                        if (index >= 0) {
                            DtLog.log("dtxEnrichment", "key '${value.key}' already in overridden keys list. Replacing it.")
                            overridden[index] = value
                        } else {
                            overridden.add(value)
                        }
                    }
                    continue
                }
                enriched.put(key, value.value)
            }
            // Unlike the loop above, no custom value survives here; an existing key is only logged
            // and then replaced.
            for ((key, value) in agentEnrichment.asMap()) {
                if (enriched.has(key)) {
                    DtLog.log("dtxEnrichment", "protected attribute integration: encountered key '$key' which is protected and will be overwritten with $value")
                }
                enriched.put(key, value.value)
            }
            // basicEvent is kept so that the overridden list from before modification can be
            // extended later; enrichedEvent becoming null marks the event as dropped.
            val basicEvent = EnrichedEvent(enriched, overridden)
            var enrichedEvent: EnrichedEvent? = basicEvent
            DtLog.log("dtxEnrichment", "rum event after basic enrichment: overridden attributes: $overridden; event: $enriched")
            if (modifiers.isNotEmpty()) {
                DtLog.log("dtxEnrichment", "apply modifications: with ${modifiers.size} modifier(s); context: ${context?.joinToString(", ", "[", "]") { it.toString() } ?: "null"}")
                // Seeds the loop so that a first modifier that throws still leaves a non-null
                // snapshot of the enriched event to merge.
                var modified: JSONObject? = deepCopy(enriched)
                var hadException = false
                // If a modifier throws, modified keeps its previous value and the next modifier
                // runs; the event is only flagged. A null result stops the loop and drops the
                // event.
                for (modifier in modifiers) {
                    try {
                        modified = modifier.modify()
                    } catch (e: Exception) {
                        DtLog.log("dtxEnrichment", "apply modifications: event modifier caused exception. EventModifier: ${modifier::class.simpleName}")
                        hadException = true
                    }
                    if (modified == null) {
                        DtLog.log("dtxEnrichment", "apply modifications: event dropped by event modifier. EventModifier: ${modifier::class.simpleName}")
                        break
                    }
                }
                if (modified == null) {
                    enrichedEvent = null
                } else {
                    // Session-property events may only touch the session_properties namespace and
                    // all other events only event_properties; the same choice drives the removal
                    // prefix below.
                    val hasSessionProperties = flagSet("characteristics.has_session_properties", enriched)
                    val overriddenAfter = basicEvent.overriddenAttributes.toMutableList()
                    val dropped = ArrayList<String>()
                    val namespaceRule = if (hasSessionProperties) {
                        WebAction.sessionPropertiesNamespace
                    } else {
                        WebAction.eventPropertiesNamespace
                    }
                    // Rules for replacing an existing value, which also allow the overwritable
                    // namespace; additions use a stricter set with the extra addition checks. Both
                    // sets cap values at 5000.
                    val overwriteRules = arrayOf<AttributeRule>(
                        NamespaceRuleSet(namespaceRule, WebAction.overwritableNamespace),
                        WebAction.valueRule,
                        MaxLengthRule(5000)
                    )
                    val additionRules = arrayOf<AttributeRule>(
                        NamespaceRuleSet(namespaceRule),
                        WebAction.additionRule,
                        WebAction.extraAdditionRule,
                        WebAction.valueRule,
                        MaxLengthRule(5000)
                    )
                    val removed = ArrayList<AttributeEntry>()
                    val removedKeys = ArrayList<String>()
                    // A key missing from the modified output counts as a removal only inside the
                    // allowed prefix; deleting any other key is ignored, and the key stays in the
                    // event.
                    val keys = enriched.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        if (modified.has(key)) {
                            continue
                        }
                        val removable = if (hasSessionProperties) {
                            key.startsWith("session_properties.")
                        } else {
                            key.startsWith("event_properties.")
                        }
                        if (removable) {
                            removed.add(AttributeEntry(key, enriched.get(key)))
                            removedKeys.add(key)
                            DtLog.log("dtxEnrichment", "merge modifications: attribute '$key' has been removed by event modifier")
                        } else {
                            DtLog.log("dtxEnrichment", "merge modifications: removing of protected attribute '$key' is not allowed and thus ignored")
                        }
                    }
                    // Keys are collected first and deleted after the loop so that the enriched key
                    // iterator is not changed while it is in use.
                    for (key in removedKeys) {
                        enriched.remove(key)
                    }
                    // Removed attributes go into the overridden list with their old values, so
                    // removals show up in overridden_fields just like replacements.
                    overriddenAfter.addAll(removed)
                    var added = 0
                    // Sorting makes the choice of which new keys fit under the cap independent of
                    // JSON key order.
                    for (key in modified.keys().asSequence().sorted()) {
                        val value = unwrapJsonValue(modified.get(key))
                        val candidate = AttributeCandidate(key, value)
                        if (!enriched.has(key)) {
                            // Only accepted additions count toward the cap. With 60 new keys of
                            // which 55 pass validation, the first 50 accepted in sorted order are
                            // added, and every later one is dropped without being validated.
                            if (added >= 50) {
                                DtLog.log("dtxEnrichment", "merge modifications: adding more than 50 attributes using event modifiers is not allowed; dropping: '$key'")
                                dropped.add(key)
                            } else {
                                val validated = AttributeValidator.validate(candidate, additionRules)
                                if (validated != null) {
                                    enriched.put(validated.key, validated.value)
                                    added++
                                } else {
                                    dropped.add(key)
                                }
                            }
                        } else if (enriched.get(key) != value) {
                            // these keys may only be overwritten with values no longer than the current one
                            val rules = if (WebAction.lengthLimitedKeys.any { it == key }) {
                                // Example: a current value that prints as "abcd" yields
                                // MaxLengthRule(4), so the replacement is checked against that
                                // length instead of 5000.
                                val currentLength = enriched.get(key).toString().length
                                arrayOf<AttributeRule>(
                                    NamespaceRuleSet(namespaceRule, WebAction.overwritableNamespace),
                                    WebAction.valueRule,
                                    MaxLengthRule(currentLength)
                                )
                            } else {
                                overwriteRules
                            }
                            val validated = AttributeValidator.validate(candidate, rules)
                            if (validated != null) {
                                val previous = AttributeEntry(key, enriched.get(key))
                                enriched.put(validated.key, validated.value)
                                overriddenAfter.add(previous)
                                DtLog.log("dtxEnrichment", "merge modifications: attribute '$key' is overwritten by $validated")
                            } else {
                                dropped.add(key)
                            }
                        }
                    }
                    // Reads the existing flag so that a flag already on the event stays set even
                    // when this pass drops nothing.
                    val hadDroppedProperties = enriched.optBoolean("dt.support.api.has_dropped_custom_properties")
                    if (dropped.isNotEmpty() || hadDroppedProperties) {
                        enriched.put("dt.support.api.has_dropped_custom_properties", true)
                    }
                    enrichedEvent = EnrichedEvent(enriched, overriddenAfter)
                    // Written after EnrichedEvent is built, but it still lands because
                    // EnrichedEvent holds the same enriched object.
                    if (hadException) {
                        enriched.put("dt.support.api.has_enrich_exception", true)
                    }
                }
            }
            var event: JSONObject? = null
            if (enrichedEvent != null) {
                var finalEvent = enrichedEvent.event
                val overriddenAttributes = enrichedEvent.overriddenAttributes
                DtLog.log("dtxEnrichment", "rum event after modifications: overridden attributes: $overriddenAttributes; event: $finalEvent")
                // Removes any overridden_fields a modifier managed to reintroduce, so the final
                // list comes only from the recorded entries.
                if (finalEvent.remove("dt.support.api.overridden_fields") != null) {
                    DtLog.log("dtxEnrichment", "protected attribute integration: encountered key 'dt.support.api.overridden_fields' which is protected and will be removed")
                }
                if (overriddenAttributes.isNotEmpty()) {
                    // Only the keys are serialized. A restored, replaced or removed attribute each
                    // contributes its key, and entries with the same key can appear more than
                    // once.
                    finalEvent = finalEvent.put("dt.support.api.overridden_fields", JSONArray(overriddenAttributes.map { it.key }))
                }
                // Keeps the characteristic in line with the event's actual properties: it is set
                // when properties exist and removed when none remain.
                if (hasEventProperties(finalEvent) && !flagSet("characteristics.has_event_properties", finalEvent)) {
                    finalEvent.put("characteristics.has_event_properties", true)
                } else if (flagSet("characteristics.has_event_properties", finalEvent) && !hasEventProperties(finalEvent)) {
                    finalEvent.remove("characteristics.has_event_properties")
                }
                DtLog.log("dtxEnrichment", "rum event after full enrichment: $finalEvent")
                event = finalEvent
            }
            if (event == null) {
                DtLog.log("dtxDispatchingEvents", "event has been dropped during enrichment")
            } else {
                val hasRequest = event.optBoolean("characteristics.has_request")
                val hasError = event.optBoolean("characteristics.has_error")
                val hasException = event.optBoolean("characteristics.has_exception")
                val hasFailedRequest = event.optBoolean("characteristics.has_failed_request")
                // A value of -1 means no status code, and it is never counted in the status-based
                // buckets.
                val statusCode = event.optInt("http.response.status_code", -1)
                // The crash flag is sticky for the session; one crash event keeps it true.
                metrics.hasCrash = metrics.hasCrash || event.optBoolean("characteristics.has_crash")
                if (hasException) {
                    metrics.exceptions++
                }
                if (hasError) {
                    metrics.errors++
                }
                // Buckets are exclusive and checked in order. A 404 counts as a client error, 503
                // as a server error, and 42 or 700 as other status. Any remaining request,
                // including status 200 or a missing code, counts as failed only when it is marked
                // failed or has an exception.
                if (hasRequest) {
                    if (statusCode in 400..499) {
                        metrics.clientErrors++
                    } else if (statusCode in 500..599) {
                        metrics.serverErrors++
                    } else if (statusCode >= 0 && statusCode < 100 || statusCode in 600..Int.MAX_VALUE) {
                        metrics.otherStatus++
                    } else if (hasFailedRequest || hasException) {
                        metrics.failedRequests++
                    }
                }
                // Classification and the allow decision happen under the throttler's lock, so
                // concurrent callers do not interleave between them.
                val allowed = throttler.lock.withLock {
                    throttler.allow(Throttler.classify(event, throttler.config))
                }
                if (!allowed) {
                    DtLog.log("dtxDispatchingEvents", "event is dropped by throttling")
                } else {
                    // Every branch below that accepts the event passes the byte size and the exact
                    // string that was measured.
                    val action = EventSubmitter(this, timestamp)
                    if (flagSet("characteristics.has_crash", event) || flagSet("characteristics.has_anr", event)) {
                        // leave room for the envelope the event is sent in
                        val envelopeSize = "{\"data_version\":1,\"data\":{\"events\":[".toByteArray(Charsets.UTF_8).size + "]}}".toByteArray(Charsets.UTF_8).size
                        // The envelope prefix and suffix are 36 and 3 UTF-8 bytes, so a 64 KB
                        // setting gives 65536 - 39 = 65497 bytes for the event itself.
                        val maxCrashSize = privacySettings.maxCrashSizeKb * 1024 - envelopeSize
                        if (event.has("exception.message")) {
                            val message = event.getString("exception.message")
                            val originalSize = message.length
                            // Cuts the message to 5000 characters before the event is measured, so
                            // the stack trace only has to absorb whatever excess remains.
                            if (originalSize > 5000) {
                                event.put("exception.message", message.take(5000))
                                DtLog.log("dtxDispatchingEvents", "trimmed exception message to 5000 characters")
                            }
                        }
                        val originalString = event.toString()
                        val eventBytes = originalString.toByteArray(Charsets.UTF_8)
                        val eventSizeInBytes = eventBytes.size
                        // A crash or ANR event without a stack trace is dropped even when it is
                        // small enough.
                        if (!event.has("exception.stack_trace")) {
                            DtLog.log("dtxDispatchingEvents", "encountered crash/anr event without stacktrace, dropping event")
                        } else if (eventSizeInBytes <= maxCrashSize) {
                            action(eventSizeInBytes, originalString)
                        } else {
                            // Cutting happens in UTF-8 bytes because the limit is in bytes;
                            // character counts would miss multi-byte characters.
                            val stacktrace = event.getString("exception.stack_trace")
                            val stacktraceBytes = stacktrace.toByteArray(Charsets.UTF_8)
                            val originalSize = stacktraceBytes.size
                            // Cuts exactly the number of bytes the event is over the limit from
                            // the end of the stack trace. For example, an event of 70,000 bytes
                            // with a limit of 65,500 removes 4,500 bytes. If the excess is larger
                            // than the stack trace itself, the stack trace is emptied.
                            val trimmedStacktraceBytes = stacktraceBytes.copyOfRange(0, (originalSize - (eventSizeInBytes - maxCrashSize)).coerceAtLeast(0))
                            val trimmedStacktrace = String(trimmedStacktraceBytes, Charsets.UTF_8)
                            // cutting the bytes may split a character, which decodes to replacement characters at the end
                            val value = trimmedStacktrace.trimEnd { it == '\uFFFD' }
                            // Because trailing replacement characters are stripped, the stored
                            // trace can be a few bytes shorter than the computed cut.
                            event.put("exception.stack_trace", value)
                            val trimmedSize = value.toByteArray(Charsets.UTF_8).size
                            DtLog.log("dtxDispatchingEvents", "trimmed stacktrace to a length of $trimmedSize bytes (original: $originalSize bytes)")
                            // The event is serialized again, and the size passed on is that of the
                            // trimmed string.
                            val trimmedEventString = event.toString()
                            val trimmedEventBytes = trimmedEventString.toByteArray(Charsets.UTF_8)
                            val trimmedEventSizeInBytes = trimmedEventBytes.size
                            action(trimmedEventSizeInBytes, trimmedEventString)
                        }
                    } else {
                        val eventString = event.toString()
                        val eventBytes = eventString.toByteArray(Charsets.UTF_8)
                        val eventSizeInBytes = eventBytes.size
                        // Ordinary events are never trimmed; with a 16 KB setting, anything above
                        // 16384 bytes is logged and discarded.
                        if (eventSizeInBytes <= privacySettings.maxEventSizeKb * 1024L) {
                            action(eventSizeInBytes, eventString)
                        } else {
                            DtLog.log("dtxDispatchingEvents", "event is dropped because it is too big: $eventSizeInBytes bytes (max: ${privacySettings.maxEventSizeKb * 1024L} bytes)")
                        }
                    }
                }
            }
        }
    }
}
