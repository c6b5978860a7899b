package app.preferences.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Lambda used to set semantics properties on Composables.
 *
 * @property tag Tag to register for automation
 */
internal class TestTagSemanticsLambda(
    private val tag: String
) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * Applies test tag to the node.
     *
     * @param expr Semantics scope to configure
     */
    override fun invoke(expr: SemanticsPropertyReceiver) {
        // Every invocation sets the same tag captured at construction.
        SemanticsHelper.i(tag, expr)
    }
}
