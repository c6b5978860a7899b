package app.home

import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope
import unnamed.BannerSemanticsHelper

class StringSemanticsSetter3(val text: String, val kind: Int) : (SemanticsScope) -> Unit {
    override fun invoke(receiver: SemanticsScope) {
        when (kind) {
            // Kind 0 passes the receiver three times along with the receiver name string. Any
            // other kind sets the text as the label, so kinds 1 and above behave the same.
            0 -> BannerSemanticsHelper.applyWithCheck(receiver, "\$this\$semantics", receiver, text, receiver)
            1 -> SemanticsHelper.applyLabel(text, receiver)
            else -> SemanticsHelper.applyLabel(text, receiver)
        }
    }
}
