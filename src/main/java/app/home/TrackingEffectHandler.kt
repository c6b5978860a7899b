/*
 * Kind 0 starts the "ToMe tab Screen" trace span, stores it in AppState and returns a
 * DismissCallback as the effect result. Any other kind logs a SafeTech session ID and the current
 * DDC status.
 */
package app.home

import app.analytics3.AppState
import app.di.LogHelper
import app.nav.Tracing
import app.safetech.SafeTechSession
import kotlin.Unit

class TrackingEffectHandler(
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                AppState.toMeTabSpan = Tracing.begin("ToMe tab Screen")
                return DismissCallback()
            }
            else -> {
                LogHelper.logMessage("SafeTech: Success SessionID: ", p as String)
                // Logs null as the status name when SafeTechSession.ddcStatus is null.
                LogHelper.logMessage("SafeTech: Success DDC STATUS: ", SafeTechSession.ddcStatus?.name)
                return Unit
            }
        }
    }
}
