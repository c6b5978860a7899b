package app.preferences.ui

import semantics.SemanticsHelper
import semantics.SemanticsScope

// Every variant applies the same tag to the semantics receiver.
class SemanticsTestTagSetter(@JvmField val testTag: String, @JvmField val variant: Int) : Function1<SemanticsScope, Unit> {

    /**
     * The tag is passed through unchanged, so an empty string is set as an empty tag.
     */
    override fun invoke(semantics: SemanticsScope) {
        // The branches are identical, so the variant value does not change the result.
        when (variant) {
            0 -> SemanticsHelper.setTestTag(testTag, semantics)
            1 -> SemanticsHelper.setTestTag(testTag, semantics)
            else -> SemanticsHelper.setTestTag(testTag, semantics)
        }
    }
}
