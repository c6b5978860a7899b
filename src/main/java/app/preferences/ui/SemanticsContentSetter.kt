package app.preferences.ui

import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// Variant 0 goes through the shared semantics call; the others set the tag directly.
class SemanticsContentSetter(@JvmField val testTag: String, @JvmField val variant: Int) : Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * Only variant 0 takes the extra arguments; every other value falls through to the direct tag
     * setter.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (variant) {
            // The escaped dollar keeps "$this$semantics" as a literal name rather than a string
            // template.
            0 -> assertScreenState(semantics, "\$this\$semantics", semantics, testTag, semantics)
            1 -> SemanticsHelper.i(testTag, semantics)
            else -> SemanticsHelper.i(testTag, semantics)
        }
    }
}
