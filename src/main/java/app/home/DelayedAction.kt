/*
 * Hides the sheet of the wrapped SheetState, suspending until hiding completes.
 */
package app.home

internal class DelayedAction(
    private val delayer: androidx.compose.material3.SheetState
) {
    suspend operator fun invoke() {
        delayer.hide()
    }
}
