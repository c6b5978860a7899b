package app.shipping3

import app.ui.semantics.SemanticsHelper
import app.ui.semantics.SemanticsScope

/**
 * Same behaviour as TestTagSemantics, typed through Function1 instead.
 */
class PackageIdTestTagSemantics(val testTag: String) : Function1<SemanticsScope, Unit> {
    override fun invoke(semantics: SemanticsScope) {
        SemanticsHelper.setTestTag(testTag, semantics)
    }
}
