package app.ui.delivery

import semantics.SemanticsHelper
import semantics.SemanticsScope
import unnamed.SemanticsOutline

/**
 * The kind selects the semantics action; any kind other than 2 sets the tag.
 */
class SemanticsPropertyLambda(val tag: String, val kind: Int) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        when (kind) {
            0 -> SemanticsHelper.setTag(tag, scope)
            1 -> SemanticsHelper.setTag(tag, scope)
            // Kind 2 passes the scope three times, plus a fixed receiver-name string, to
            // SemanticsOutline.setValue.
            2 -> SemanticsOutline.setValue(scope, "\$this\$semantics", scope, tag, scope)
            else -> SemanticsHelper.setTag(tag, scope)
        }
    }
}
