/*
 * Holds two reusable lambdas for the checkout screen. The first is a DisposableEffect body: when a
 * trace context with a parent span exists, it logs that parent and chooses either a child span
 * named "Checkout Screen" or a no-op span. It then returns AlertListLambda built with that span as
 * the effect result. The second configures popUpTo so the target destination stays on the back
 * stack.
 */
package app.payment.ui

import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory
import app.nav.TraceSpan
import app.nav.Logger2
import app.ui.styleables.logPair
import tracing.TraceContext
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.PopUpToBuilder

internal object ScreenCallbacks {
    val checkoutTraceEffect: DisposableEffectScope.() -> DisposableEffectResult = {
        val currentTrace = TraceContext.current()

        var checkoutTraceSpan: TraceSpan? = null
        if (currentTrace != null) {
            val tag = TraceContext.TAG
            Logger2.e(
                tag,
                logPair(
                    "Parent Trace = ",
                    currentTrace.parentSpan,
                    tag,
                    "Trace Item With Parent = ",
                    "Checkout Screen"
                )
            )
            val parentSpan = currentTrace.parentSpan
            if (parentSpan != null) {
                // A real child span is created only when tracing is enabled and the parent is not
                // itself a no-op; a missing context or parent leaves the span null.
                checkoutTraceSpan = if (TraceConfig.enabled.get() && parentSpan !is NoopTraceSpan) {
                    TraceFactory.create("Checkout Screen", parentSpan)
                } else {
                    NoopTraceSpan.INSTANCE
                }
            }
        }
        AlertListLambda(checkoutTraceSpan)
    }

    val popUpToExclusive: PopUpToBuilder.() -> Unit = {
        this.inclusive = false
    }
}
