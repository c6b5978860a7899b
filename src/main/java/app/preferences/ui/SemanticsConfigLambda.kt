package app.preferences.ui

import o1.E_2 as SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Lambda used to set semantics properties on Composables.
 *
 * @property mode Selector for the semantics configuration; modes 0 and 1
 *          leave the node unchanged, any other mode applies the defaults.
 */
internal class SemanticsConfigLambda(
    private val mode: Int
) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * Applies semantics configuration to the node.
     *
     * @param expr Semantics scope to configure
     */
    override fun invoke(expr: SemanticsPropertyReceiver) {
        // Modes 0 and 1 are deliberate no-ops; only an unlisted mode applies the defaults, so
        // adding a new mode value changes behaviour unless it gets its own branch.
        when (mode) {
            0 -> Unit
            1 -> Unit
            else -> SemanticsHelper2.d(expr)
        }
    }
}
