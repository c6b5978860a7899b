/*
 * A one-argument function whose id picks the result: a new Payment, a disposer around a child
 * trace span, the cause of a Throwable, or Unit.
 */
package app.checkout3

import app.ship.ui.TraceDisposer
import app.support.Logger2
import com.galberio.mobile.android.payment.checkout.model.Payment
import kotlin.Throwable
import tracing.TraceContext
import app.nav.NoopTraceSpan
import app.nav.TraceConfig
import app.nav.TraceFactory

internal class WelviNixFunction1(private val `$id`: Int) :
  Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any? {
    return  when (`$id`) {
      0 -> Payment()
      1 -> {
        // The argument is ignored here; with no trace context or no parent trace, the disposer
        // receives null.
        val tracerData = TraceContext.getInstance()

        val repo = if (tracerData != null) {
          val tag = TraceContext.TAG
          Logger2.debug(tag, "Parent Trace = ${tracerData.parentTrace}${tag}Trace Item With Parent = All Box Custom Screen")
          val trace = tracerData.parentTrace
          if (trace != null) {
            // A child span named All Box Custom Screen starts only when tracing is enabled and the
            // parent is a real span; otherwise the shared no-op span is used.
            if (TraceConfig.enabled.get() && trace !is NoopTraceSpan) {
              TraceFactory.startChild("All Box Custom Screen", trace)
            } else {
              NoopTraceSpan.INSTANCE
            }
          } else null
        } else null

        TraceDisposer(repo)
      }
      // Throws ClassCastException unless the argument is a Throwable.
      2 -> (it as Throwable).cause
      else -> Unit
    }
  }
}
