package tracing

import app.nav.TraceFactory
import app.nav.TraceSpan

/**
 * The user journey being traced: its root action, under which screens and requests start their
 * own child actions. One journey is active at a time.
 */
class TraceContext(val span: TraceSpan) {
    val trace: TraceSpan get() = span
    val parentSpan: TraceSpan get() = span
    val parentTrace: TraceSpan get() = span
    val parent: TraceSpan get() = span

    /** Marks a point in the journey: an action under the root that ends at once. */
    fun trackEvent(name: String) {
        TraceFactory.enterAction(name, span).leaveAction()
    }

    fun addEvent(name: String) = trackEvent(name)

    fun logError(name: String, error: Throwable?) {
        span.reportError(name, error)
    }

    /** Reports a failed call by its [message] under the call's [name]. */
    fun logError(message: String, name: String) = logError(name, RuntimeException(message))

    /** The id the journey was started under. */
    var journeyId: String? = null

    /** The journey's name, and the name and id of the journey it replaced (restored once this one closes). */
    var name: String? = null
    var parentName: String? = null
    var parentKey: String? = null

    fun close() = end()

    /** [journeyId] under the name that the alternate location flows log it by. */
    val compositeKey: String? get() = journeyId

    fun log(name: String) = trackEvent(name)

    fun logEvent(name: String) = trackEvent(name)

    fun trackAction(name: String) = trackEvent(name)

    fun record(name: String) = trackEvent(name)

    fun reportEvent(name: String) = trackEvent(name)

    fun recordEvent(name: String) = trackEvent(name)

    fun recordError(name: String, error: Throwable?) = logError(name, error)

    fun recordException(name: String, error: Throwable?) = logError(name, error)

    fun logException(name: String, error: Throwable?) = logError(name, error)

    fun reportException(name: String, error: Throwable?) = logError(name, error)

    /** Reports an error code on the journey's root action. */
    fun reportError(code: Int, name: String) {
        span.reportStatus(code, name)
    }

    fun setErrorCode(code: Int, name: String) = reportError(code, name)

    fun putAttribute(key: String, value: String?) {
        span.addTag(key, value)
    }

    fun setAttribute(key: String, value: String?) = putAttribute(key, value)

    fun addAttribute(key: String, value: String?) = putAttribute(key, value)

    /** A number on the journey (its text under [key]); [increment] adds [by] to one counted so far. */
    fun setValue(key: String, value: Double) = putAttribute(key, value.toString())

    private val counts = HashMap<String, Int>()

    fun increment(key: String, by: Int) = putAttribute(key, ((counts[key] ?: 0) + by).also { counts[key] = it }.toString())

    fun log(key: String, value: String?) = putAttribute(key, value)

    /** Starts an action under the journey's root, which the caller ends. */
    fun startSpan(name: String): TraceSpan = TraceFactory.enterAction(name, span)

    fun startChildTrace(name: String): TraceSpan = startSpan(name)

    fun finish() = end()

    fun complete() = end()

    fun endTrace() = end()

    fun stop() = end()

    /** Sends the journey: its root action ends. */
    fun send() = end()

    fun flush() = end()

    /** Ends the journey and its open actions. */
    fun end() {
        span.leaveAction()
        if (activeTrace === this) {
            activeTrace = null
        }
    }

    /** Starts journeys for the flows' view models, which reach it as analyticsTracker. */
    object FlowTracker {
        /** Starts the journey [name] under [journeyId], ending the active one. */
        @JvmStatic
        fun trackFlow(name: String, journeyId: String): TraceContext = start(name, journeyId)
    }

    /** The active journey, for callers that reach it through the holder. */
    object AnalyticsLoggerHolder {
        @JvmStatic
        fun instance(): TraceContext? = activeTrace

        @JvmStatic
        fun getInstance(): TraceContext? = activeTrace

        @JvmStatic
        fun get(): TraceContext? = activeTrace

        @JvmStatic
        fun current(): TraceContext? = activeTrace

        @JvmStatic
        fun currentTrace(): TraceContext? = activeTrace

        /** Starts the journey [name] under the id [journeyId], as the delivery window's view model logs its flow. */
        @JvmStatic
        fun log(name: String, journeyId: String): TraceContext = start(name, journeyId)
    }

    companion object {
        @JvmField
        val holder = AnalyticsLoggerHolder

        @JvmField
        val analyticsLoggerHolder = AnalyticsLoggerHolder

        @JvmField
        val tracker = AnalyticsLoggerHolder

        @JvmField
        val loggerHolder = AnalyticsLoggerHolder

        @JvmField
        val analyticsTracker = FlowTracker

        const val TAG = "TraceContext"
        const val tag = TAG
        const val traceTag = TAG
        const val logTag = TAG

        @JvmStatic
        var activeTrace: TraceContext? = null

        /** Ends the active journey, if any, and starts a new one under the given id. */
        /** [start] under the names the delivery instructions' view models call it by. */
        @JvmStatic
        fun recordFlow(name: String, journeyId: String): TraceContext = start(name, journeyId)

        @JvmStatic
        fun startTrace(name: String, journeyId: String): TraceContext = start(name, journeyId)

        @JvmStatic
        fun startFlow(name: String, journeyId: String): TraceContext = start(name, journeyId)

        @JvmStatic
        fun start(name: String, journeyId: String?): TraceContext {
            val parent = activeTrace
            activeTrace?.end()
            val root = TraceFactory.enterAction(name, null)
            root.addTag("journeyId", journeyId)
            return TraceContext(root).also {
                it.journeyId = journeyId
                it.name = name
                it.parentName = parent?.name
                it.parentKey = parent?.journeyId
                activeTrace = it
            }
        }

        @JvmStatic
        fun current(): TraceContext? = activeTrace

        @JvmStatic
        fun getInstance(): TraceContext? = activeTrace

        @JvmStatic
        fun currentContext(): TraceContext? = activeTrace

        @JvmStatic
        fun active(): TraceContext? = activeTrace

        @JvmStatic
        fun endTrace(span: TraceSpan?) {
            span?.leaveAction()
        }

        @JvmStatic
        fun endSpan(span: TraceSpan?) = endTrace(span)

        @JvmStatic
        fun end(span: TraceSpan?) = endTrace(span)

        @JvmStatic
        fun finish(span: TraceSpan?) = endTrace(span)

        @JvmStatic
        fun completeTrace(span: TraceSpan?) = endTrace(span)

        /** Notes on the active journey that the flow [tag] ran under the journey [compositeKey]. */
        fun log(tag: String, compositeKey: String?) {
            activeTrace?.putAttribute(tag, compositeKey)
        }

        @JvmStatic
        fun stopTrace(span: TraceSpan?) = endTrace(span)

        /** Ends [span], an action of the active journey, before the journey closes. */
        @JvmStatic
        fun attach(span: TraceSpan?) = endTrace(span)

        /** Starts again the journey [name] that a closed one had replaced, under its id [key]. */
        @JvmStatic
        fun restore(key: String, name: String?): TraceContext = start(name.orEmpty(), key)
    }
}
