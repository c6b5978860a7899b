package app.suspension

import app.ui.dispatch.ChangeDeliveryNavHelpers
import x2.Y_2
import x2.a0_2

/**
 * Runs with a zero argument to Y_2; the only work is the suspending call in c.
 */
internal class SuspendingComposable(private val enabled: Boolean) : Y_2(0) {
    // Hands the content to the host and suspends for good; it never returns normally.
    override suspend fun c(): Nothing = a0_2.a { ChangeDeliveryNavHelpers(enabled) }

}
