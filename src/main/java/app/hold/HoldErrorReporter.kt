/*
 * Holds nullable trace spans for delivery hold screens and requests, and reports request failures
 * into the current trace. Each report method follows one pattern with its own labels: set a
 * numeric error code, record the message as a Throwable, then end the span the caller passes in.
 * The fields are only storage. No report method reads them, so a caller must pass the right span
 * itself. TraceContext.current() is fetched anew at each step, and a step is skipped whenever it
 * is null.
 */
package app.hold

import app.nav.TraceSpan
import app.support.parseDigits
import tracing.TraceContext

object HoldErrorReporter {
    /** The trace of the delivery hold's redirect locations list, while that list is shown. */
    @JvmField
    var listTrace: TraceSpan? = null
    @JvmField
    var errorSink1: TraceSpan? = null
    /** The trace of the hold's options screen (Delivery Hold Options Screen), while it is shown. */
    @JvmField
    var errorSink: TraceSpan? = null
    /** The traces of the redirect checkout, for a hold not yet saved and for a saved one. */
    @JvmField
    var redirectErrorSink: TraceSpan? = null
    @JvmField
    var savedRedirectErrorSink: TraceSpan? = null
    /** The trace of the saved hold's screen (Delivery Hold Reschedule Saved Screen), while it is shown. */
    @JvmField
    var span: TraceSpan? = null
    @JvmField
    var errorSink2: TraceSpan? = null
    @JvmField
    var errorSink3: TraceSpan? = null
    @JvmField
    var errorSink4: TraceSpan? = null
    @JvmField
    var errorSink5: TraceSpan? = null
    @JvmField
    var errorSink6: TraceSpan? = null
    @JvmField
    var errorSink7: TraceSpan? = null
    @JvmField
    var errorSink8: TraceSpan? = null

    /**
     * The code's digits become the error code, or -1 when parseDigits gives null. An empty message
     * is recorded as "FAILED", so message "" yields Throwable("FAILED").
     */
    @JvmStatic
    fun reportObbeDorChargesError(span: TraceSpan?, code: String, message: String) {
        TraceContext.current()?.setErrorCode(
            code.parseDigits() ?: -1,
            "Get Vacation Hold Charges Error Code",
        )
        TraceContext.current()?.recordError(
            "Get Vacation Hold Charges Error Message",
            Throwable(message.ifEmpty { "failed".uppercase() }),
        )
        // The span is ended only while a current trace context exists. With none, this call leaves
        // the span it was given unended.
        TraceContext.current()?.let {
            TraceContext.endSpan(span)
        }
    }

    /**
     * Same three steps as the charges report, under the delivery hold options request labels.
     */
    @JvmStatic
    fun reportDalleNorOptionsError(span: TraceSpan?, code: String, message: String) {
        TraceContext.current()?.setErrorCode(
            code.parseDigits() ?: -1,
            "Get Delivery Hold Options Request Error Code",
        )
        TraceContext.current()?.recordError(
            "Get Delivery Hold Options Request Error Message",
            Throwable(message.ifEmpty { "failed".uppercase() }),
        )
        TraceContext.current()?.let {
            TraceContext.endSpan(span)
        }
    }

    /**
     * Same steps, under the labels for removing a delivery hold.
     */
    @JvmStatic
    fun reportRemoveDalleNorError(span: TraceSpan?, code: String, message: String) {
        TraceContext.current()?.setErrorCode(
            code.parseDigits() ?: -1,
            "Remove Delivery Hold Options Request Error Code",
        )
        TraceContext.current()?.recordError(
            "Remove Delivery Hold Options Request Error Message",
            Throwable(message.ifEmpty { "failed".uppercase() }),
        )
        TraceContext.current()?.let {
            TraceContext.endSpan(span)
        }
    }

    /**
     * Same steps, under the labels for saving a reschedule redirect.
     */
    @JvmStatic
    fun reportRescheduleRedirectError(span: TraceSpan?, code: String, message: String) {
        TraceContext.current()?.setErrorCode(
            code.parseDigits() ?: -1,
            "Save Reschedule Redirect Error Code",
        )
        TraceContext.current()?.recordError(
            "Save Reschedule Redirect Error Message",
            Throwable(message.ifEmpty { "failed".uppercase() }),
        )
        TraceContext.current()?.let {
            TraceContext.endSpan(span)
        }
    }

    /**
     * Same steps, under the labels for saving a reschedule request.
     */
    @JvmStatic
    fun reportRescheduleRequestError(span: TraceSpan?, code: String, message: String) {
        TraceContext.current()?.setErrorCode(
            code.parseDigits() ?: -1,
            "Save Reschedule Request Error Code",
        )
        TraceContext.current()?.recordError(
            "Save Reschedule Request Error Message",
            Throwable(message.ifEmpty { "failed".uppercase() }),
        )
        TraceContext.current()?.let {
            TraceContext.endSpan(span)
        }
    }
}
