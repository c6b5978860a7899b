/*
 * Generic logging interface whose methods all default to doing nothing, so implementers override
 * only what they need.
 */
package logger

import kotlin.jvm.JvmField

/**
 * Generic logging abstraction.
 */
interface Logger2< INFO> {
    fun setTag(span: String) {}
    fun log(event: Any?, timestamp : String) {}

    fun logEvent(name: String, data: LogRecord) {}
    fun logWithData(beginSegmentName: String, endSegmentName: Any?, options: LogRecord) {}
    fun logError(name: String, exception: Throwable, data: LogRecord) {}
    fun logTyped(name: String, info: INFO, data: LogRecord) {}

    /**
     * The fields are JvmField, so Java reads them as plain public fields, and all start null.
     */
    class LogRecord {
        @JvmField
        var tags: Map<String, Any>? = null
        @JvmField
        var attributes: Map<String, Any>? = null
        @JvmField
        var metrics: Map<String, Any>? = null
        @JvmField
        var stats: Map<String, Any>? = null
        @JvmField
        var payload: Any? = null
    }
}
