package app.address

import app.support.AutomationStrings
import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Kind 1 sets the text joined by underscores; every other kind sets it unchanged.
 */
class SemanticsCallback(private val text: String, private val kind: Int) : (SemanticsScope) -> Unit {
    override fun invoke(it: SemanticsScope) {
        when (kind) {
            0 -> SemanticsHelper.setText(text, it)
            1 -> SemanticsHelper.setText(AutomationStrings.joinWithUnderscore(text), it)
            else -> SemanticsHelper.setText(text, it)
        }
    }
}
