package app.preferences.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Lambda used to set semantics properties on Composables.
 *
 * @property tag Test tag to register
 * @property value Selector; every value sets the test tag
 */
internal class SemanticsStringLambda(
    private val tag: String,
    private val value: Int
) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * Applies test tag to the node.
     *
     * @param expr Semantics scope to configure
     */
    override fun invoke(expr: SemanticsPropertyReceiver) {
        // Both branches set the test tag, so the selector value has no effect on the result.
        when (value) {
            0 -> SemanticsHelper.i(tag, expr)
            else -> SemanticsHelper.i(tag, expr)
        }
    }
}
