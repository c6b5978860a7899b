package app.ui.delivery

import createclaim.ui.DamageDetailsKt
import runtime.MutableState2
import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Kinds 0 and 1 set a content description; any other kind hides the error by setting the state
 * false.
 */
class ErrorDismissCallback(
    val captured: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 1 -> SemanticsHelper.setContentDescription(captured as String, p1 as SemanticsScope)
            else -> DamageDetailsKt.setVisible(captured as MutableState2<Boolean?>, false)
        }
    }
}
