package app.membership3

import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope

/**
 * Sets the content description to label for every kind; kinds 0, 1 and any other behave alike.
 */
class SemanticsLabelSetter(
    private val label: String,
    private val kind: Int
) : (SemanticsScope) -> Unit {
    override fun invoke(semanticsScope: SemanticsScope): Unit = when (kind) {
        0 -> {
            SemanticsHelper.setContentDescription(label, semanticsScope)
        }
        1 -> {
            SemanticsHelper.setContentDescription(label, semanticsScope)
        }
        else -> {
            SemanticsHelper.setContentDescription(label, semanticsScope)
        }
    }
}
