/*
 * Holds a tag string and a variant code as a semantics lambda, and on each call passes the tag and
 * receiver to the aliased helper's i.
 */
package app.preferences.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Every variant applies the same tag to the semantics receiver.
class SemanticsTestTagSetter(@JvmField val testTag: String, @JvmField val variant: Int) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Variant 1 or 7 leads to the same call as variant 0.
        when (variant) {
            0 -> SemanticsHelper.i(testTag, semantics)
            1 -> SemanticsHelper.i(testTag, semantics)
            else -> SemanticsHelper.i(testTag, semantics)
        }
    }
}
