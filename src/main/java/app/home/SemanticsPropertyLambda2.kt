package app.home

import o1.E_2 as SemanticsHelper2
import semantics.SemanticsKeys
import semantics.SemanticsOption
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/** Applies the semantics property selected by [modifier]. */
class SemanticsPropertyLambda2(val modifier: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // arg must be a SemanticsPropertyReceiver for every modifier, so the cast is done before branching.
        val scope = arg as SemanticsPropertyReceiver
        when (modifier) {
            0 -> SemanticsHelper2.d(scope)
            else -> scope.set(SemanticsKeys.optionKey, SemanticsOption.Default)
        }
    }
}
