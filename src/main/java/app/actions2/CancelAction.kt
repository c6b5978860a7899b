/*
 * A callback that switches on kind. With 0 it opens payload as a link, using extra as the context.
 * Otherwise it clears a radio-selection flag, logs a cancel event, finishes the logger and pops
 * the back stack.
 */
package app.actions2

import android.content.Context
import app.support.ExternalLinkOpener
import tracing.TraceContext

class CancelAction(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                ExternalLinkOpener.open(extra as Context, payload as String?)
            }
            else -> {
                val updateSelectedRadio = payload as androidx.compose.runtime.MutableState<Boolean>
                val navController = extra as androidx.navigation.NavController

                updateSelectedRadio.value = false
                // The holder may return null; then logging and finishing are skipped, but the flag
                // is still cleared and navigation still happens.
                val s = TraceContext.AnalyticsLoggerHolder.getInstance()
                s?.logEvent("Cancel Button Clicked")
                s?.finish()
                navController.popBackStack()
            }
        }
    }


}
