package app.screens

import uisemantics.SemanticsHelper
import uisemantics.SemanticsHelper2
import uisemantics.SemanticsScope

/**
 * Kind 0 applies the default semantics, kind 1 does nothing, and any other kind marks the node as
 * a heading.
 */
class SemanticsConfigurer(
    private val kind: Int,
) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        when (kind) {
            0 -> SemanticsHelper.setDefaults(scope)
            1 -> Unit
            else -> SemanticsHelper2.setHeading(scope)
        }
    }
}
