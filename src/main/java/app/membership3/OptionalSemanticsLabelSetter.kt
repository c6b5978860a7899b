package app.membership3

import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope

/**
 * Sets the content description to label; both kinds do the same thing.
 */
class OptionalSemanticsLabelSetter(
    private val label: String,
    private val kind: Int
) : (SemanticsScope) -> Unit {
    override fun invoke(semanticsScope: SemanticsScope): Unit = when (kind) {
        0 -> {
            SemanticsHelper.setContentDescription(label, semanticsScope)
        }
        else -> {
            SemanticsHelper.setContentDescription(label, semanticsScope)
        }
    }
}
