/*
 * Passes a string and the receiver cast from arg to the same helper call. Modifier 1 first runs
 * viewModel through AutomationStrings.joinWithUnderscore, while 0 and every other value use
 * viewModel unchanged.
 */
package app.home

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.AutomationStrings

/** Sets the semantics text from [viewModel], transformed when [modifier] is 1. */
class SemanticsTextLambda(val viewModel: String, val modifier: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) = when (modifier) {
        0 -> SemanticsHelper.i(viewModel, arg as SemanticsPropertyReceiver)
        1 -> SemanticsHelper.i(AutomationStrings.joinWithUnderscore(viewModel), arg as SemanticsPropertyReceiver)
        else -> SemanticsHelper.i(viewModel, arg as SemanticsPropertyReceiver)
    }
}
