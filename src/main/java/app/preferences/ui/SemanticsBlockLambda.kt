/*
 * Applies the helper's d call to the semantics receiver it is invoked with.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
class SemanticsBlockLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        SemanticsHelper.d(p1 as SemanticsPropertyReceiver)
    }
}
