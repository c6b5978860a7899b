package app.pass

import semantics.SemanticsHelper
import semantics.SemanticsScope
import app.support.AutomationStrings

class SemanticsTextAction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = (p1 as SemanticsScope)

                return (SemanticsHelper.clearSemantics(scope));
            }
            else -> {
                // The test tag is built by joinWithUnderscore from an empty string.
                return (SemanticsHelper.setTestTag(
                    AutomationStrings.joinWithUnderscore(""),
                    (p1 as SemanticsScope)
                ));
            }
        }
    }
}
