/*
 * Records a failed premium API call on the current trace. Each of the three report methods opens a
 * named span, tags it with the error code as an integer and with the message, ends the span and
 * then finishes the whole trace. When TraceContext.current() is null, the safe calls skip every
 * step and nothing is recorded.
 */
package premiumupgrade2

import app.support.parseIntOrNull

import spanutils.setIntAttribute
import spanutils.setStringAttribute

import tracing.TraceContext

/**
 * Premium API Error Reporter
 * Utility for reporting premium API failures as spans on the current trace
 */
object PremiumApiErrorReporter {

    /**
     * Report Premium Upgrade Fees API failure
     */
    fun reportPremiumFeesApiFailure(errorCode: String?, message: String?) {
        val so = TraceContext.current()?.startSpan("Premium Upgrade Fees API Failure")
        // A null code, or one that parseIntOrNull turns into null, is recorded as -1.
        so?.setIntAttribute(errorCode?.parseIntOrNull() ?: -1, "Premium Fees API Error Code")
        // An empty message is recorded as "failed"; a null message stays null.
        so?.setStringAttribute(
            message?.ifEmpty { "failed" },
            "Premium Fees API Error Message"
        )
        so?.end()
        // The span is ended before the trace is finished, so it closes inside the trace it belongs
        // to.
        TraceContext.current()?.finish()
    }

    /**
     * Report Premium Submit API failure
     */
    fun reportPremiumSubmitApiFailure(errorCode: String?, message: String?) {
        val so = TraceContext.current()?.startSpan("Premium Upgrade Submit API Failure")
        so?.setIntAttribute(errorCode?.parseIntOrNull() ?: -1, "Premium Submit API Error Code")
        so?.setStringAttribute(
            message?.ifEmpty { "failed" },
            "Premium Submit API Error Message"
        )
        so?.end()
        TraceContext.current()?.finish()
    }

    /**
     * Report Premium Promo Code API failure
     */
    @JvmStatic
    fun reportPromoCodeApiFailure(errorCode: String?, message: String?) {
        val so = TraceContext.current()?.startSpan("Premium Promo Code API Failure")
        so?.setIntAttribute(errorCode?.parseIntOrNull() ?: -1, "Premium Promo Code API Error Code")
        so?.setStringAttribute(
            message?.ifEmpty { "failed" },
            "Premium Promo Code API Error Message"
        )
        so?.end()
        TraceContext.current()?.finish()
    }
}
