package app.preferences.ui

import app.nav.Logger2
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.analytics3.AppState

/**
 * Shared handler for three one-argument lambdas, chosen by [priorityLevel]:
 *
 *   0:    stores AppState.screenLog = Logger2.logScreen("Membership Details Screen")
 *         and returns a [MembershipScreenDisposable]
 *   1:    Long arg, no further work
 *   else: SemanticsPropertyReceiver, applies SemanticsHelper.d(scope)
 */
private class ScreenActionHandler(
    private val priorityLevel: Int
) : Function1<Any, Any> {
    /**
     * The meaning of input depends on priorityLevel; passing the wrong type throws
     * ClassCastException.
     */
    override fun invoke(input: Any): Any = when (priorityLevel) {
        0 -> {
            // Overwrites any earlier screen log each time the branch runs.
            AppState.screenLog = Logger2.logScreen("Membership Details Screen")
            MembershipScreenDisposable()
        }
        1 -> {
            // The cast checks the argument is a Long; the value itself is not used.
            val longValue = input as Long
            Unit
        }
        else -> {
            val scope = input as SemanticsPropertyReceiver
            SemanticsHelper.d(scope)
            Unit
        }
    }
}
