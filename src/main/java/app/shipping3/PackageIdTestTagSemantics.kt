/*
 * Passes its test tag and the semantics receiver to SemanticsHelper.i, and can be used wherever a
 * semantics lambda is expected.
 */
package app.shipping3

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class PackageIdTestTagSemantics(val testTag: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        SemanticsHelper.i(testTag, semantics)
    }
}
