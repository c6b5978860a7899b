package app.login.ui3

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Sets tag as the node's test tag so UI tests can find it.
 */
internal fun TestTagSemantics(tag: String): (SemanticsScope) -> Unit = {
    SemanticsHelper.setTestTag(tag, it)
}
